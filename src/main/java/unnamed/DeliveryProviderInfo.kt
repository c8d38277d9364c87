/*
 * Immutable data value pairing a pharmacy network and partner with optional info text and terms.
 */
package unnamed

import ru.talvira.api.model.ApiPartner
import ru.talvira.api.model.ApiPharmacyNetwork

data class DeliveryProviderInfo(
    val provider: ApiPharmacyNetwork,
    val partner: ApiPartner,
    val infoText: String?,
    val terms: String,
) : Displayable
