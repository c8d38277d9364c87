package ru.bradetro.sdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A department of the support service; sent back on its own, it selects that department.
 */
public class Department extends BaseEntity {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;

    public Department(String id) {
        this.id = id;
    }

    @Override
    public String getType() {
        return "Department";
    }
}
