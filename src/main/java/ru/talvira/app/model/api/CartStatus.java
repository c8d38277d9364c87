/*
 * Lists a cart's states: empty, or how far delivery is available.
 */
package ru.talvira.app.model.api;

public enum CartStatus {
    Empty,
    DeliveryAvailable,
    DeliveryPartiallyAvailable,
    DeliveryNotAvailable,
}
