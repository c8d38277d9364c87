/*
 * Creator of type "employee" that also carries the employee's name.
 */
package ru.bradetro.sdk.entity;

import com.google.gson.annotations.SerializedName;

public class Employee extends Creator {
    @SerializedName("name")
    public String name;

    @Override
    public String getType() {
        return "employee";
    }
}
