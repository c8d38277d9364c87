/*
 * Pairs a context holder with a settings holder in two final fields set once by the constructor.
 */
package org.koin.generated.DefaultKy;

public final class ConfigPair {

    public final ContextHolder config;

    public final SettingsHolder settings;

    public ConfigPair(ContextHolder config, SettingsHolder settings) {
        this.config = config;
        this.settings = settings;
    }
}
