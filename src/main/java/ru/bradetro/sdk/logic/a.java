/*
 * Writes entities to JSON with EntityGson.gson and reads them back; the deserializers here choose
 * the concrete class from the JSON's type key, through entityClass for entities and messages and
 * by hand for creators. A missing or unknown entity type throws JsonParseException, an unknown
 * creator type quietly becomes a Visitor, and DialogState is filled key by key.
 */
package ru.bradetro.sdk.logic;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import ru.bradetro.sdk.entity.AttributesEntity;
import ru.bradetro.sdk.entity.AttributesRequest;
import ru.bradetro.sdk.entity.BaseEntity;
import ru.bradetro.sdk.entity.Bot;
import ru.bradetro.sdk.entity.ButtonPressedEvent;
import ru.bradetro.sdk.entity.Creator;
import ru.bradetro.sdk.entity.Department;
import ru.bradetro.sdk.entity.DepartmentRequestEntity;
import ru.bradetro.sdk.entity.DialogState;
import ru.bradetro.sdk.entity.Employee;
import ru.bradetro.sdk.entity.FileMessage;
import ru.bradetro.sdk.entity.GenericMessage;
import ru.bradetro.sdk.entity.HistoryEntity;
import ru.bradetro.sdk.entity.ResponseEntity;
import ru.bradetro.sdk.entity.TextMessage;
import ru.bradetro.sdk.entity.TypingEvent;
import ru.bradetro.sdk.entity.Visitor;

/**
 * Entity mapper: entities to the JSON the service takes, and the service's JSON back to entities by their "type".
 */
public final class a {
    /**
     * Shared instance; the class keeps no state of its own, so one serves every caller.
     */
    public static final a a = new a();

    public String j(BaseEntity entity) {
        return EntityGson.gson.toJson(entity);
    }

    /**
     * BaseEntity is only the declared target; a subclass comes back through a deserializer such as
     * BradetroTypeModelDeserializer below.
     */
    public BaseEntity k(String json) {
        return EntityGson.gson.fromJson(json, BaseEntity.class);
    }

    /**
     * Matching is exact and case-sensitive: null throws "No entity type", and anything unlisted,
     * for example "textMessage" or a creator type such as "bot", throws "Unknown entity type bot".
     */
    static Class<? extends BaseEntity> entityClass(String type) {
        if (type == null) throw new JsonParseException("No entity type");
        switch (type) {
            case "TextMessage": return TextMessage.class;
            case "FileMessage": return FileMessage.class;
            case "ButtonPressedEvent": return ButtonPressedEvent.class;
            case "TypingEvent": return TypingEvent.class;
            case "Department": return Department.class;
            case "DepartmentRequest": return DepartmentRequestEntity.class;
            case "AttributesRequest": return AttributesRequest.class;
            case "Attributes": return AttributesEntity.class;
            case "History": return HistoryEntity.class;
            case "Response": return ResponseEntity.class;
            case "DialogState": return DialogState.class;
            default: throw new JsonParseException("Unknown entity type " + type);
        }
    }

    /**
     * Needs a JSON object, as getAsJsonObject throws on anything else; returns null when type is
     * absent or JSON null, so entityClass then reports "No entity type".
     */
    static String typeOf(JsonElement json) {
        JsonElement type = json.getAsJsonObject().get("type");
        return type == null || type.isJsonNull() ? null : type.getAsString();
    }

    public static final class BradetroTypeModelDeserializer implements JsonDeserializer<BaseEntity> {
        @Override
        public BaseEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Example: {"type":"Response", ...} gives ResponseEntity.class, and the same JSON is
            // then deserialized as that class.
            Class<? extends BaseEntity> cls = entityClass(typeOf(json));
            // DialogState has its own deserializer; the others are read field by field.
            return context.deserialize(json, cls);
        }
    }

    public static final class BradetroGenericMessageDeserializer implements JsonDeserializer<GenericMessage> {
        @Override
        public GenericMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            Class<? extends BaseEntity> cls = entityClass(typeOf(json));
            // Another known entity type, such as "Department", fails here with "Not a message:
            // Department" instead of returning a non-message.
            if (cls != TextMessage.class && cls != FileMessage.class) {
                throw new JsonParseException("Not a message: " + typeOf(json));
            }
            return (GenericMessage) context.deserialize(json, cls);
        }
    }

    public static final class BradetroCreatorDeserializer implements JsonDeserializer<Creator> {
        @Override
        public Creator deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Example: "bot" gives Bot, "employee" gives Employee, and a missing or any other type
            // gives Visitor without error.
            String type = typeOf(json);
            if ("bot".equals(type)) return context.deserialize(json, Bot.class);
            if ("employee".equals(type)) return context.deserialize(json, Employee.class);
            return context.deserialize(json, Visitor.class);
        }
    }

    public static final class BradetroDialogStateDeserializer implements JsonDeserializer<DialogState> {
        @Override
        public DialogState deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject o = json.getAsJsonObject();
            DialogState state = new DialogState();
            // correlationId is copied by hand too, since this deserializer builds the object
            // itself and fills no field automatically.
            state.correlationId = string(o, "correlationId");
            state.status = string(o, "status");
            state.employeeStatus = string(o, "employeeStatus");
            JsonElement showInput = o.get("showInput");
            // Kept as a Boolean so that an absent or null showInput stays null rather than false.
            state.showInput = showInput == null || showInput.isJsonNull() ? null : showInput.getAsBoolean();
            JsonElement employee = o.get("employee");
            state.employee = employee == null || employee.isJsonNull() ? null : context.deserialize(employee, Employee.class);
            return state;
        }

        private static String string(JsonObject o, String name) {
            JsonElement e = o.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }
}
