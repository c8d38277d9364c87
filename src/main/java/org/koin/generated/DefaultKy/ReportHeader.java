/*
 * Holds one key/value pair that Gson serializes under the names "key" and "value"; a null argument
 * fails construction with a NullPointerException.
 */
package org.koin.generated.DefaultKy;

import com.google.gson.annotations.SerializedName;

public final class ReportHeader {

    @SerializedName("key")
    private final String key;
    @SerializedName("value")
    private final String value;

    public ReportHeader(String key, String value) {
        key.getClass();
        value.getClass();
        this.key = key;
        this.value = value;
    }
}
