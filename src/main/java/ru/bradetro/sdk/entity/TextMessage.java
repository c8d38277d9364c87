/*
 * A text message of the dialog, with an optional button keyboard and the creator who wrote it;
 * createdAt is set when the object is made.
 */
package ru.bradetro.sdk.entity;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class TextMessage extends BaseEntity implements GenericMessage {
    @SerializedName("id")
    public String id;
    @SerializedName("content")
    public String content;
    @SerializedName("createdAt")
    public Date createdAt = new Date();
    @SerializedName("creator")
    public Creator creator;
    @SerializedName("keyboard")
    public KeyboardEntity keyboard;

    /**
     * Only content is given; id, creator and keyboard stay null until set or read from JSON.
     */
    public TextMessage(String content) {
        this.content = content;
    }

    @Override
    public String getType() {
        return "TextMessage";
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
