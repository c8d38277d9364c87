/*
 * Sends the visitor's name, phone, email and a free string-to-string attribute map, each under the
 * JSON key shown.
 */
package ru.bradetro.sdk.entity;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class AttributesEntity extends BaseEntity {
    @SerializedName("name")
    public String name;
    @SerializedName("phone")
    public String phone;
    @SerializedName("email")
    public String email;
    @SerializedName("attributes")
    public Map<String, String> attributes;

    public AttributesEntity(String name, String phone, String email, Map<String, String> attributes) {
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.attributes = attributes;
    }

    @Override
    public String getType() {
        // entityClass in class a maps this exact string back to AttributesEntity.
        return "Attributes";
    }
}
