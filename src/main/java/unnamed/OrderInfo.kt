/*
 * Bundles an order with its banners, content, product lists and onboarding status as OrderDetails.
 */
package unnamed

import ru.talvira.api.model.ApiOrder

data class OrderInfo(
    val order: ApiOrder,
    val banners: List<Any?>?,
    val content: List<Any>,
    val availableProducts: List<Any>,
    val absentProducts: List<Any?>?,
    val showOnboardingStatus: OnboardingStatus
) : OrderDetails
