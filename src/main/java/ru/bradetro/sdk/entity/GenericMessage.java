package ru.bradetro.sdk.entity;

/**
 * A message of the dialog, whoever wrote it.
 */
public interface GenericMessage {
    Creator getCreator();

    void setCreator(Creator creator);
}
