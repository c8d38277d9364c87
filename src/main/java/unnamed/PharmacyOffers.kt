/*
 * Holds one pharmacy's display texts, favourite flags, pickup group and its list of offers, whose
 * element type is unchecked.
 */
package unnamed

import ru.talvira.app.model.local.Text

data class PharmacyOffers(
    val pharmacyId: Long,
    val title: Text,
    val address: Text,
    val worktime: Text?,
    val logo: String?,
    val distance: Text?,
    val favorite: Boolean?,
    val canChangeFavorite: Boolean,
    val pickupType: PickupGroup,
    val offers: List<*>,
)
