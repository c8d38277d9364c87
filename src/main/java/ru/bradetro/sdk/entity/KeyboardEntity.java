package ru.bradetro.sdk.entity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Buttons under a bot message; pressed is set once one of them was pressed.
 */
public class KeyboardEntity {
    @SerializedName("buttons")
    public List<Button> buttons;
    @SerializedName("pressed")
    public boolean pressed;

    public static class Button {
        @SerializedName("label")
        public String label;
        @SerializedName("payload")
        public String payload;
    }
}
