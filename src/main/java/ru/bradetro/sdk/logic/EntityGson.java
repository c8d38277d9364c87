package ru.bradetro.sdk.logic;

import ru.bradetro.sdk.entity.BaseEntity;
import ru.bradetro.sdk.entity.Creator;
import ru.bradetro.sdk.entity.DialogState;
import ru.bradetro.sdk.entity.GenericMessage;

import unnamed.pq4;

public final class EntityGson {
    public static final com.google.gson.a gson;

    static {
        // The instance is built once, when the class loads.
        pq4 builder = new pq4();
        builder.c(BaseEntity.class, new EntityMapper$BradetroTypeModelDeserializer());
        builder.c(GenericMessage.class, new EntityMapper$BradetroGenericMessageDeserializer());
        builder.c(Creator.class, new EntityMapper$BradetroCreatorDeserializer());
        builder.c(DialogState.class, new EntityMapper$BradetroDialogStateDeserializer());
        // All four type registrations must come before this line, because the instance is built
        // from the builder's state at this point.
        gson = new com.google.gson.a(builder);
    }
}
