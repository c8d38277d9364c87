/*
 * Carries a text string under the key "text", sent with type "TypingEvent".
 */
package ru.bradetro.sdk.entity;

import com.google.gson.annotations.SerializedName;

public class TypingEvent extends BaseEntity {
    @SerializedName("text")
    public String text;

    public TypingEvent(String text) {
        this.text = text;
    }

    @Override
    public String getType() {
        return "TypingEvent";
    }
}
