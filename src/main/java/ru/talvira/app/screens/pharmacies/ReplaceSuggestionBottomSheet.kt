/*
 * Shows a bottom sheet that sets a cart item beside a suggested analog and lets the user confirm
 * the replacement. bind fills the target card from productSummary and mapCartItem. Only when the
 * cart entry has an analog does it fill the second card, both recipe markers, the reason line and
 * the confirm action. Confirming passes the old product, its cart item and the analog product to
 * onReplace, then closes the sheet.
 */
package ru.talvira.app.screens.pharmacies

import androidx.core.view.isVisible
import ru.talvira.api.model.ApiCartAnalogItem
import ru.talvira.api.model.ApiMapCartItem
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.app.R
import ru.talvira.app.ui.bottomsheet.ABottomSheet
import ru.talvira.app.ui.bottomsheet.ABottomSheetHost as BottomSheet
import unnamed.ActionFunction
import unnamed.AnalogItemMapper.Companion.toAnalogType
import unnamed.AnalogType
import unnamed.ReplaceSuggestionBinding
import unnamed.bindCartItem

class ReplaceSuggestionBottomSheet(
    private val isSelectable: Boolean,
    private val productSummary: ApiProductSummary?,
    private val mapCartItem: ApiMapCartItem,
    private val cartAnalogItem: ApiCartAnalogItem,
    private val onReplace: ((ApiProductSummary, ApiMapCartItem, ApiProductSummary, Int?) -> Unit)?,
) : ABottomSheet<ReplaceSuggestionBinding>(
    ReplaceSuggestionBinding::class.java,
    "Replace with analogue",
    { ActionFunction(2, mapCartItem, cartAnalogItem)() as Array<out Pair<String, Any?>> },
    3
) {

    override fun bind(binding: ReplaceSuggestionBinding, sheet: BottomSheet) = with(binding) {
        header.backIcon.setOnClickListener { bottomSheetPane.close() }
        // The checkbox forwards to confirm, so either control runs the same replacement path.
        confirmCheckbox.setOnClickListener { confirm.performClick() }

        // productSummary must be non-null by the time bind runs, since it is asserted with !! here
        // and again for the recipe marker.
        replaceTarget.bindCartItem(
            isSelectable,
            productSummary!!,
            mapCartItem,
            mapCartItem.count
        )

        // Without an analog, bind stops here: the second card stays unbound and confirm gets no
        // click listener, so the forwarding checkbox does nothing either.
        val analog = cartAnalogItem.analog ?: return@with

        // The analog has no cart item of its own, so one is built from its product id, count and
        // price. This card gets 0 as its last argument, where the target card gets
        // mapCartItem.count.
        replaceWith.bindCartItem(
            isSelectable,
            analog.product,
            ApiMapCartItem(
                analog.product.productId,
                analog.count,
                analog.price,
                0.0f,
                false,
                null,
            ),
            0
        )


        replaceTarget.cardHeader.recipeInfo.isVisible = productSummary!!.hasRecipe
        replaceWith.cardHeader.recipeInfo.isVisible = analog.product.hasRecipe

        replacementReason.apply {
            val replacementType = cartAnalogItem.toAnalogType()
            // Only Cheap and Available show a reason; any other type hides the line.
            when (replacementType) {
                AnalogType.Cheap -> {
                    isVisible = true
                    setText(R.string.UniversalBottomSheet_Title_SameProduct)
                }

                AnalogType.Available -> {
                    isVisible = true
                    setText(R.string.UniversalBottomSheet_Title_SimilarProduct)
                }

                else -> isVisible = false
            }
        }

        confirm.setOnClickListener {
            val selectedItem = cartAnalogItem.analog ?: return@setOnClickListener
            val oldProduct = productSummary ?: return@setOnClickListener

            // onReplace may be null; the sheet still closes. The analog carries no vendor branch id
            // (ApiCartAnalogProduct holds product, count, price), so the last argument is null.
            onReplace?.invoke(oldProduct, mapCartItem, selectedItem.product, null)
            bottomSheetPane.close()
        }
    }
}
