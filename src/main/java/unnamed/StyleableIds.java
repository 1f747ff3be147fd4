/*
 * Two static integer arrays of attribute ids, holding two and seven entries respectively.
 */
package unnamed;

public abstract class StyleableIds {
    public static final int[] primaryAttrs = {
            2130903626,
            2130904006
    };

    public static final int[] secondaryAttrs = {
            16842931,
            2130903639,
            2130903640,
            2130903641,
            2130903686,
            2130903695,
            2130903696
    };
}
