/*
 * Describes the home screen's list content as nested types. Header entries carry a name, event
 * parameters, a title and a click action. Blocks and items carry vertical margins computed once
 * through dpToPx. Only EntryPointHeader has behaviour beyond storing values: its secondary
 * constructors turn a title resource and an optional counter into the primary form.
 */
package ru.talvira.app.screens

import adapters.ItemsAdapter
import android.content.Context
import contracts.ScreenBehavior
import contracts.ScreenCallbacks
import databinding.HomeScreenBinding
import items.AdapterItem
import resources.Drawables
import ru.talvira.api.model.ApiPromotionSummary
import utils.dpToPx

class HomeScreen :
    AHomeScreen<HomeScreenBinding>(),
    ScreenBehavior,
    ScreenCallbacks {
    companion object {}

    /**
     * Margins default to dpToPx(8) above and dpToPx(16) below; as a data class, two instances are
     * equal whenever their margins match.
     */
    private data class AdvertPagerBlockBlock(
        override val topMargin: Int = dpToPx(8),
        override val bottomMargin: Int = dpToPx(16),
    ) : ItemSpacing

    interface Header {
        val name: String
    }

    /**
     * The title is kept as a function of Context, so text is resolved only when a Context is
     * supplied. Equality includes onClick, and lambdas compare by reference, so headers built with
     * separate lambdas are never equal.
     */
    data class EntryPointHeader(
        val id: Long,
        override val name: String,
        val eventParams: Map<String, Any>,
        val titleProvider: (Context) -> CharSequence,
        val iconResId: Int,
        val indicatorText: String?,
        val counterBackground: Int,
        val onClick: () -> Unit,
    ) : Header {

        /**
         * Converts the count to indicator text and delegates to the constructor below; for
         * example, counter 3 gives "3" and counter 0 gives null.
         */
        constructor(
            name: String,
            eventParams: Map<String, Any> = emptyMap(),
            titleResId: Int,
            iconResId: Int,
            counter: Int,
            counterBackground: Int = Drawables.counterBackground,
            onClick: () -> Unit
        ) : this(
            name,
            eventParams,
            titleResId,
            iconResId,
            toCounterText(counter),
            counterBackground,
            onClick
        )

        /**
         * Uses the title resource as the id, so headers sharing a title resource also share an id.
         */
        constructor(
            name: String,
            eventParams: Map<String, Any> = emptyMap(),
            titleResId: Int,
            iconResId: Int,
            indicatorText: String? = null,
            counterBackground: Int = Drawables.counterBackground,
            onClick: () -> Unit
        ) : this(
            titleResId.toLong(),
            name,
            eventParams,
            { context -> context.getText(titleResId) },
            iconResId,
            indicatorText,
            counterBackground,
            onClick
        )

        /**
         * Keeps every other field, including onClick; withCounter(0) removes the indicator.
         */
        fun withCounter(current: Int): EntryPointHeader = copy(
            indicatorText = toCounterText(current)
        )

        companion object {
            // A zero counter shows no indicator
            private fun toCounterText(counter: Int): String? = when (counter) {
                // A negative count still produces text, such as "-2".
                0 -> null
                else -> counter.toString()
            }
        }
    }

    data class ReferralHeader(
        override val name: String,
        val eventParams: Map<String, Any>,
        val titleResId: Int,
        val indicatorText: String,
        val onClick: () -> Unit
    ) : Header {
        /**
         * Declared in the body, so it takes no part in equals, hashCode or copy.
         */
        val id: Long = titleResId.toLong()
    }

    /**
     * Equality follows the onClick reference.
     */
    private data class MoreItem(val onClick: () -> Unit) : AdapterItem

    /**
     * Both margins are pixel values produced by dpToPx.
     */
    private interface ItemSpacing {
        val topMargin: Int
        val bottomMargin: Int
    }

    private class DefaultSpacingItem : ItemSpacing {
        override val topMargin = dpToPx(8)
        override val bottomMargin = dpToPx(16)
    }

    private class LargeSpacingItem : ItemSpacing {
        override val topMargin = dpToPx(8)
        override val bottomMargin = dpToPx(8)
    }

    private class DefaultMarginsItem : ItemSpacing {
        override val topMargin = dpToPx(8)
        override val bottomMargin = dpToPx(16)
    }

    /**
     * Not a data class, so instances compare by identity. Margins default to 0, the gap to
     * dpToPx(12) and onClick to null.
     */
    private class AdapterBlock(
        val itemId: Int,
        val adapter: ItemsAdapter,
        val gap: Int = dpToPx(12),
        override val topMargin: Int = 0,
        override val bottomMargin: Int = 0,
        val onClick: (() -> Unit)? = null
    ) : ItemSpacing

    private data class BannerReferralBlock(val text: CharSequence) :
        ItemSpacing {
        override val topMargin = dpToPx(8)
        override val bottomMargin = dpToPx(16)
    }

    private data class PromotionItem(val promotion: ApiPromotionSummary) : AdapterItem

}
