/*
 * Contract for finding a suggested location, which is null when none is produced.
 */
package ru.talvira.app.service.location

import ru.talvira.app.model.storable.LocationSuggestion

interface ISuggestGeoLocationUseCase {

    suspend fun detectLocation(): LocationSuggestion?
}
