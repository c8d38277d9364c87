/*
 * Read key by key in BradetroDialogStateDeserializer, so any absent or JSON-null key, showInput
 * included, leaves its field null.
 */
package ru.bradetro.sdk.entity;

import com.google.gson.annotations.SerializedName;

public class DialogState extends BaseEntity {
    @SerializedName("status")
    public String status;
    @SerializedName("employeeStatus")
    public String employeeStatus;
    @SerializedName("showInput")
    public Boolean showInput;
    @SerializedName("employee")
    public Employee employee;

    @Override
    public String getType() {
        return "DialogState";
    }
}
