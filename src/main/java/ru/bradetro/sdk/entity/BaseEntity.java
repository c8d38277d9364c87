package ru.bradetro.sdk.entity;

import java.util.List;
import java.util.UUID;

import unnamed.v3a;

public abstract class BaseEntity {
    @v3a("errors")
    public List<BradeTroError> error;
    @v3a("correlationId")
    public String correlationId = UUID.randomUUID().toString();

    @v3a("type")
    public String type = getType();

    public abstract String getType();
}
