/*
 * Abstract base holding one integer code, fixed at construction.
 */
package unnamed;

public abstract class CodedBase {
    public final int code;

    public CodedBase(int i) {
        this.code = i;
    }
}
