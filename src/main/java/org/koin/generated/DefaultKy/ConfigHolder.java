/*
 * Holds one ConfigWrapper reference, fixed at construction and never reassigned.
 */
package org.koin.generated.DefaultKy;

public final class ConfigHolder {
    public final ConfigWrapper wrapper;

    public ConfigHolder(ConfigWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
