/*
 * A single two-argument function object whose behavior is chosen by caseId, which is set by
 * whichever constructor was used. invoke casts target, value and the two call arguments to the
 * types that case expects. Case 0 wires insets, click listeners and a top margin onto an order
 * pharmacy binding. Case 5 first asks the Composer whether to run. Every other case forwards a
 * Composer and changed flags to a composable call. Each case returns Unit, and a target or value
 * of the wrong type fails with ClassCastException only when invoke runs.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.core.view.ViewCompat
import ru.talvira.api.model.ApiPharmacy
import ru.talvira.app.screens.order.AnOrderDetailScreen

class MultiCaseLambda : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke; the first constructor fixes it at 0 and the fourth at 5, while
     * the other two take it from the caller.
     */
    private val caseId: Int
    /**
     * Untyped; its real type depends on caseId, for example the screen in case 0 or a
     * ProvidedValue in case 4.
     */
    private val target: Any?
    private val param: Int
    private val value: Any?

    constructor(param: Int, pharmacy: ApiPharmacy, screen: AnOrderDetailScreen) {
        caseId = 0
        this.param = param
        target = screen
        value = pharmacy
    }

    constructor(slot: ComposableSlot, param: Int, value: Any?, unusedFlags: Int, caseId: Int) {
        this.caseId = caseId
        target = slot
        this.param = param
        this.value = value
    }

    constructor(target: Any?, param: Int, caseId: Int, value: Any?) {
        this.caseId = caseId
        this.target = target
        this.value = value
        this.param = param
    }

    constructor(param: Int, slot: ComposableSlot, value: Any?) {
        caseId = 5
        target = slot
        this.param = param
        this.value = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            0 -> {
                val screen = target as AnOrderDetailScreen
                val pharmacy = value as ApiPharmacy
                val binding = p1 as OrderPharmacyBinding
                val pharmacyItem = p2 as OrderPharmacyItem
                val root = binding.root
                ViewCompat.setOnApplyWindowInsetsListener(root, InsetsLambda(param, 2, binding))
                applyInsetsWhenAttached(root)
                binding.primaryAction.setOnClickListener(OrderPharmacyClickListener(screen, pharmacyItem, 0))
                binding.secondaryAction.setOnClickListener(OrderPharmacyClickListener(screen, pharmacyItem, 1))
                val addressBlock = binding.addressBlock
                addressBlock.setOnClickListener(ScreenClickListener(screen, pharmacy, pharmacyItem, 16))
                val params = addressBlock.layoutParams as ViewGroup.MarginLayoutParams
                // param is used twice in this case: once as the value handed to InsetsLambda and
                // once as the address block's top margin in pixels.
                params.topMargin = param
                // Assigning layoutParams back makes the view request a new layout, so the changed
                // margin takes effect.
                addressBlock.layoutParams = params
            }
            1 -> {
                val state = target as PharmacyItemsState
                val list = value as List<*>
                val composer = p1 as Composer
                // The second argument is cast only to check that it is an Int; its value is not
                // used, because the flags come from param.
                p2 as Int
                ItemsContent(state, list, composer, updateChangedFlags(param or 1))
            }
            2 -> {
                val lambda = target as ComposableLambda
                val composer = p1 as Composer
                p2 as Int
                // Here the low bit is set after updateChangedFlags, whereas cases 1, 3, 4 and the
                // last branch set it on param before the call.
                lambda.invoke(value, composer, updateChangedFlags(param) or 1)
            }
            3 -> {
                val values = target as Array<ProvidedValue<*>>
                val content = value as Function2<Composer, Int, Unit>
                val composer = p1 as Composer
                p2 as Int
                values.provideAll(content, composer, updateChangedFlags(param or 1))
            }
            4 -> {
                val providedValue = target as ProvidedValue<*>
                val content = value as ComposableLambda
                val composer = p1 as Composer
                p2 as Int
                providedValue.provideLocal(content, composer, updateChangedFlags(param or 1))
            }
            5 -> {
                val slot = target as ComposableSlot
                val composer = p1 as Composer
                val flags = p2 as Int
                // Example: flags 2 gives flags and 3 == 2, so false is passed with low bit 0; when
                // shouldExecute returns false the whole group is skipped instead of rendered.
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    slot.renderItem(param, value, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val provider = target as ListItemProvider
                val composer = p1 as Composer
                p2 as Int
                // Cases 6 and 7 ignore p2 and build the flags from the constant 1; param is passed
                // only as the first argument to renderItem.
                provider.renderItem(param, value, composer, updateChangedFlags(1))
            }
            7 -> {
                val provider = target as LazyItemProvider
                val composer = p1 as Composer
                p2 as Int
                provider.renderItem(param, value, composer, updateChangedFlags(1))
            }
            else -> {
                // Every caseId outside 0 to 7 ends up here, casting target to AnimationTransition.
                val transition = target as AnimationTransition
                val flag = value as Boolean?
                val composer = p1 as Composer
                p2 as Int
                transition.animateBoolean(flag, composer, updateChangedFlags(param or 1))
            }
        }
        return Unit
    }
}
