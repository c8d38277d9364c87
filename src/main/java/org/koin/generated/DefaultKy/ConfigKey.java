/*
 * Declares two configuration keys, each constructed with a string label.
 */
package org.koin.generated.DefaultKy;

public enum ConfigKey {
    BLACKLIST("blocked"),
    SDK_VERSION("version");

    ConfigKey(String key) {}
}
