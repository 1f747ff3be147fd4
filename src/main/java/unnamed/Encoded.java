/*
 * Runtime-retained annotation carrying an encoding name, which defaults to "binary", and an
 * optional value string.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Encoded {

    String encoding() default "binary";

    String value() default "";
}
