package ru.bradetro.sdk.entity;

/**
 * The service asks for the visitor's attributes.
 */
public class AttributesRequest extends BaseEntity {
    @Override
    public String getType() {
        return "AttributesRequest";
    }
}
