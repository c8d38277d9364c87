/*
 * Supplies a text line for the add-pharmacy-review screen from its params, chosen by kind. Kind 0
 * gives an address line and any other kind gives a title line. Each switches to a formatted string
 * resource when the pickup is extended.
 */
package unnamed

import android.content.Context
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.catalog.AddPharmacyReviewScreen

class PharmacyReviewText(
    private val screen: AddPharmacyReviewScreen,
    private val kind: Int,
) : (Context) -> String? {
    override fun invoke(context: Context): String? = when (kind) {
        0 -> {
            // A plain pickup returns the raw address; an extended pickup formats the address and
            // the title into a string resource.
            if (!screen.params.isExtendedPickup) {
                screen.params.pharmacyAddress
            }
            else {
                context.getString(
                    2131953218,
                    screen.params.pharmacyAddress,
                    screen.params.pharmacyTitle
                )
            }
        }
        else -> {
            if (!screen.params.isExtendedPickup) {
                val pharmacyTitle = screen.params.pharmacyTitle
                context.getStringIfNotBlank(2131953241, pharmacyTitle)
            } else {
                // A null extendedPickupTitle yields null without calling getStringIfNotBlank.
                screen.params.extendedPickupTitle?.let {
                    context.getStringIfNotBlank(
                        2131953239,
                        it
                    )
                }
            }
        }
    }
}
