package ru.bradetro.sdk.entity;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a sent entity, matched to it by correlationId; sentMessage is the message as stored.
 */
public class ResponseEntity extends BaseEntity {
    @SerializedName("sentMessage")
    public SentMessage sentMessage;

    public static class SentMessage {
        @SerializedName("id")
        public String id;
        @SerializedName("createdAt")
        public Date createdAt;

        public SentMessage(String id, Date createdAt) {
            this.id = id;
            this.createdAt = createdAt;
        }
    }

    @Override
    public String getType() {
        return "Response";
    }
}
