package ru.bradetro.sdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Who wrote a message: the visitor, a bot or an employee.
 */
public abstract class Creator {
    @SerializedName("type")
    public String type = getType();

    public abstract String getType();
}
