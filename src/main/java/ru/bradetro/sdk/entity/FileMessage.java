/*
 * A file in the dialog, made from an upload's url and name; createdAt is set to the moment of
 * construction, while id and creator stay null until set.
 */
package ru.bradetro.sdk.entity;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class FileMessage extends BaseEntity implements GenericMessage {
    @SerializedName("id")
    public String id;
    @SerializedName("url")
    public String url;
    @SerializedName("name")
    public String name;
    @SerializedName("createdAt")
    public Date createdAt = new Date();
    @SerializedName("creator")
    public Creator creator;

    /**
     * file must not be null, as its url and name are read straight away.
     */
    public FileMessage(FileUploadedResponse file) {
        this.url = file.url;
        this.name = file.name;
    }

    @Override
    public String getType() {
        return "FileMessage";
    }

    @Override
    public Creator getCreator() {
        return creator;
    }

    @Override
    public void setCreator(Creator creator) {
        this.creator = creator;
    }
}
