/*
 * Holds an order's partner, pharmacy, delivery method, city and optional id as an OrderSpec, and
 * prints itself under the name Pharmacy.
 */
package unnamed

import ru.talvira.api.model.ApiCity
import ru.talvira.api.model.ApiPartnerSummary
import ru.talvira.api.model.ApiPharmacy

data class PharmacyOrder(
	val partner: ApiPartnerSummary?, val pharmacy: ApiPharmacy?,
	val orderType: DeliveryMethod, val city: ApiCity, val orderId: Long?
): OrderSpec {

	override fun toString(): String =
		"Pharmacy(partner=$partner, pharmacy=$pharmacy, orderType=$orderType, city=$city, orderId=$orderId)"
}
