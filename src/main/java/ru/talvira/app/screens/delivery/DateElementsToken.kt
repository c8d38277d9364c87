/*
 * Gson type token that keeps List<DeliveryFilterElement<LocalDate>>, which erasure would otherwise
 * lose at runtime.
 */
package ru.talvira.app.screens.delivery

import ru.talvira.app.model.storable.DeliveryFilterElement
import java.time.LocalDate
import com.google.gson.reflect.TypeToken

class DateElementsToken: TypeToken<List<DeliveryFilterElement<LocalDate>>>()
