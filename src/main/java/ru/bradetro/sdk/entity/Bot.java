/*
 * Creator for bot-written messages; BradetroCreatorDeserializer picks it when type is "bot".
 */
package ru.bradetro.sdk.entity;

public class Bot extends Creator {
    @Override
    public String getType() {
        return "bot";
    }
}
