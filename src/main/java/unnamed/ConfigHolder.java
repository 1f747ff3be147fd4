/*
 * Builds the shared defaultConfig once, at class initialization, from DefaultSettings.DEFAULT.
 */
package unnamed;

public abstract class ConfigHolder {
    public static final ConfigStore defaultConfig;

    static {
        DefaultSettings settings = DefaultSettings.DEFAULT;
        defaultConfig = new ConfigStore(settings);
    }
}
