/*
 * Sends back the payload of a pressed keyboard button; entityClass maps "ButtonPressedEvent" to
 * this class.
 */
package ru.bradetro.sdk.entity;

import com.google.gson.annotations.SerializedName;

public class ButtonPressedEvent extends BaseEntity {
    @SerializedName("payload")
    public String payload;

    public ButtonPressedEvent(String payload) {
        this.payload = payload;
    }

    @Override
    public String getType() {
        return "ButtonPressedEvent";
    }
}
