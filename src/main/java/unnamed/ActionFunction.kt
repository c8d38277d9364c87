package unnamed

import kotlin.Pair
import kotlin.Unit

import ru.talvira.api.model.ApiCartAnalogItem
import ru.talvira.api.model.ApiMapCartItem

@Suppress("NAME_SHADOWING", "ASSIGNED_BUT_NEVER_READ_VALUE", "CAST_NEVER_SUCCEEDS", "USELESS_CAST", "KotlinConstantConditions")
class ActionFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {

    // The (y0b, o60, s30) constructor selected kind 8 (Compose UI link opening: the library's own UriHandler); cut with that kind.

    override fun invoke(): Any? {
        when (kind) {
            // 0: ReminderDetailsScreen's load by a String id (ReminderDetailsJob exists nowhere; nothing creates the kind); the body lives in ReminderDetailsScreen.loadReminder.
            // 1: reminder/ReminderSearchScreen's delayed query search (copy out of the build); the program's reminder search is search/ReminderSearchScreen on ASearchV2Screen.
            2 -> {
                val product = first as ApiMapCartItem
                val analog = second as ApiCartAnalogItem
                // Analytics parameters. product_id is null when the analog carries no product.
                return arrayOf("source_product" to product.productId, "product_id" to analog.analog?.product?.productId)
            }
            // 3: RestorePasswordScreen's submit (nothing creates the kind); the body lives in RestorePasswordScreen, which validates the phone and navigates itself.
            // 4: favorites/SelectPharmMapScreen's delayed address search (out of the build; only TextChangeWatcher's default creates it).
            // 5: WorkManager's NetworkRequestConstraintController shared-callback removal (library code).
            // 6: AppUpdater selection (AppUpdaterSelector, AppUpdater exist nowhere; nothing creates the kind).
            // 7: session list combining (CombineSource, ListCombiner exist nowhere; nothing creates the kind).
            // 8: Compose UI link opening (library code, with the cut (y0b, o60, s30) constructor).
            // 9: item callback dispatch (ItemCallback, CallbackTarget exist nowhere; nothing creates the kind).
            // else was VK ID's own VKID.c(VKIDDeps, VKID) (library code).
            else -> ErrorReporter.report()
        }
    }
}
