/*
 * Exposes a singleton INSTANCE and static aliases set once at class initialisation. primaryShape
 * points to gk.w, and four secondary tokens point to StyleToken's emphasized, standard, subdued
 * and disabled constants.
 */
package unnamed;

public final class StyleTokens {
    public static final StyleTokens INSTANCE = new StyleTokens();

    public static final gk primaryShape = gk.w;

    public static final StyleToken secondaryTokenA = StyleToken.emphasized;
    public static final StyleToken secondaryTokenB = StyleToken.standard;
    public static final StyleToken secondaryTokenC = StyleToken.subdued;
    public static final StyleToken secondaryTokenD = StyleToken.disabled;
}
