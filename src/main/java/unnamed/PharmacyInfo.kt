/*
 * Pairs a pharmacy from the API with optional display text.
 */
package unnamed

import ru.talvira.api.model.ApiPharmacy

data class PharmacyInfo(
    val pharmacy: ApiPharmacy,
    val infoText: String?
) : Displayable
