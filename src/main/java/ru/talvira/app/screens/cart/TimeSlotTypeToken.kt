package ru.talvira.app.screens.cart

import com.google.gson.reflect.TypeToken

import ru.talvira.api.model.ApiDeliveryTimeSlotOption

/**
 * Gson takes the ApiDeliveryTimeSlotOption type from this subclass's generic supertype.
 */
private class TimeSlotTypeToken : TypeToken<ApiDeliveryTimeSlotOption>()
