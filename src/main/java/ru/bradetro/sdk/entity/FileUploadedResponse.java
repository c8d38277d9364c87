package ru.bradetro.sdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Where an uploaded file can be read back.
 */
public class FileUploadedResponse {
    @SerializedName("url")
    public String url;
    @SerializedName("name")
    public String name;

    public FileUploadedResponse(String url, String name) {
        this.url = url;
        this.name = name;
    }
}
