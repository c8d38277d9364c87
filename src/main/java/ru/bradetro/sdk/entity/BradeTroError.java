/*
 * Gson reads and writes these constants by the camelCase names given in SerializedName.
 */
package ru.bradetro.sdk.entity;

import com.google.gson.annotations.SerializedName;

public enum BradeTroError {
    @SerializedName("invalidDepartment")
    INVALID_DEPARTMENT,
    @SerializedName("invalidMessage")
    INVALID_MESSAGE
}
