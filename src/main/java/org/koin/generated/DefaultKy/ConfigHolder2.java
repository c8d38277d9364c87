/*
 * Holds one Config and rejects null at construction through getClass().
 */
package org.koin.generated.DefaultKy;

public final class ConfigHolder2 {
    public final Config config;

    public ConfigHolder2(Config config) {
        config.getClass();
        this.config = config;
    }
}
