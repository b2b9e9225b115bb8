/*
 * Holds one shared default SettingsConfig and one shared default StyleConfig, both created when
 * the class loads.
 */
package unnamed;

public abstract class SharedConstants {

    public static final SettingsConfig defaultSettings = new SettingsConfig();
    public static final StyleConfig defaultStyle = new StyleConfig();
}
