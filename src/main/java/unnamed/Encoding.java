package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names an encoding; {@code "binary"} unless set.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Encoding {
    /**
     * RUNTIME retention keeps this value readable through reflection.
     */
    String encoding() default "binary";
}
