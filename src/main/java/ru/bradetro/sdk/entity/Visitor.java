/*
 * Creator of type "visitor"; BradetroCreatorDeserializer also falls back to it for any other type.
 */
package ru.bradetro.sdk.entity;

public class Visitor extends Creator {
    @Override
    public String getType() {
        return "visitor";
    }
}
