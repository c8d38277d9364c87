/*
 * Exposes a delivery date text, declared non-null, plus time-from and time-to strings.
 */
package ru.talvira.app.model.api;

import org.jetbrains.annotations.NotNull;

public interface DeliveryDatable {
    @NotNull
    String getDeliveryDateText();

    String getDeliveryTimeFrom();

    String getDeliveryTimeTo();
}
