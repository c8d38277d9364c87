/*
 * Holds a configuration response with meta, profile and data parts, which Gson maps from the JSON
 * keys named in each SerializedName annotation.
 */
package org.koin.generated.DefaultKy;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class ConfigPayload {

    @SerializedName("meta")
    private final ConfigMeta meta;

    @SerializedName("profile")
    private final ConfigProfile profile;

    @SerializedName("data")
    private final List<ConfigEntry> data;

    /**
     * The list is stored as given and is raw-typed, so its elements are not checked to be
     * ConfigEntry.
     */
    public ConfigPayload(ConfigMeta meta, ConfigProfile profile, List data) {
        this.meta = meta;
        this.profile = profile;
        this.data = data;
    }
}
