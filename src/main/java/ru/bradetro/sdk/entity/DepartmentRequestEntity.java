/*
 * The list starts empty, so an instance made here, or read from JSON without a departments key,
 * has no departments rather than null.
 */
package ru.bradetro.sdk.entity;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The departments the visitor may choose from.
 */
public class DepartmentRequestEntity extends BaseEntity {
    @SerializedName("departments")
    public List<Department> departments = new ArrayList<>();

    @Override
    public String getType() {
        return "DepartmentRequest";
    }
}
