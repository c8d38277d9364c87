/*
 * Storable value of a Long id and an optional Int orderNumber.
 */
package ru.talvira.app.dialog.announce

import ru.talvira.app.model.storable.Storable

data class AnnounceId(
    val id: Long,
    val orderNumber: Int?
) : Storable
