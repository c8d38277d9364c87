/*
 * Two rating kinds, written by Gson as doublePoint and fivePoint.
 */
package ru.bradetro.sdk.entity;

import com.google.gson.annotations.SerializedName;
public enum DialogRatingType {
    @SerializedName("doublePoint")
    DOUBLE_POINT,
    @SerializedName("fivePoint")
    FIVE_POINT
}
