/*
 * Builds one shared Gson once at class load, with custom deserializers for BaseEntity,
 * GenericMessage, Creator and DialogState.
 */
package ru.bradetro.sdk.logic;

import ru.bradetro.sdk.entity.BaseEntity;
import ru.bradetro.sdk.entity.Creator;
import ru.bradetro.sdk.entity.DialogState;
import ru.bradetro.sdk.entity.GenericMessage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class EntityGson {
    public static final Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();
        // registerTypeAdapter binds to the exact class, so this deserializer runs only when
        // BaseEntity itself is the requested type, not for its subclasses.
        builder.registerTypeAdapter(BaseEntity.class, new a.BradetroTypeModelDeserializer());
        builder.registerTypeAdapter(GenericMessage.class, new a.BradetroGenericMessageDeserializer());
        builder.registerTypeAdapter(Creator.class, new a.BradetroCreatorDeserializer());
        builder.registerTypeAdapter(DialogState.class, new a.BradetroDialogStateDeserializer());
        gson = builder.create();
    }
}
