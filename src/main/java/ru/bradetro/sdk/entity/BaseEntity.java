/*
 * Abstract Gson-mapped base giving each entity an errors list, a random UUID correlationId and a
 * serialized type.
 */
package ru.bradetro.sdk.entity;

import java.util.List;
import java.util.UUID;

import com.google.gson.annotations.SerializedName;
public abstract class BaseEntity {
    @SerializedName("errors")
    public List<BradeTroError> error;
    @SerializedName("correlationId")
    public String correlationId = UUID.randomUUID().toString();

    @SerializedName("type")
    public String type = getType();

    public abstract String getType();
}
