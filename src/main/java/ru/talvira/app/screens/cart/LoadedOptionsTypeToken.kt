package ru.talvira.app.screens.cart

import com.google.gson.reflect.TypeToken

import ru.talvira.app.model.storable.DeliveryOption

/**
 * Gson type token that keeps the full generic type List<DeliveryOption> for deserialization.
 */
private class LoadedOptionsTypeToken : TypeToken<List<DeliveryOption>>()
