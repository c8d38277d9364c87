/*
 * Earlier dialog messages; BradetroGenericMessageDeserializer turns each element into a
 * TextMessage or FileMessage by its type.
 */
package ru.bradetro.sdk.entity;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HistoryEntity extends BaseEntity {
    @SerializedName("messages")
    public List<GenericMessage> messages = new ArrayList<>();

    @Override
    public String getType() {
        return "History";
    }
}
