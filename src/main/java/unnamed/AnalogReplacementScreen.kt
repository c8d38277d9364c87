/*
 * Shows a bottom sheet offering to swap one product for an analogue. setupView binds the source
 * and replacement rows through bindAnalogItem, picks the reason text from the analogue's kind, and
 * gives the close, decline and confirm buttons an AnalogClickListener with codes 0, 1 and 2. The
 * analog value is read from the fragment's argument store, so the arguments must be set before
 * onAttach, which passes both product ids to setParams. onStart and onConfigurationChanged apply
 * the same half-width layout to the confirm and decline buttons, and cancelling the sheet logs an
 * event.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View

import ru.talvira.app.App

class AnalogReplacementScreen : BaseBottomSheetFragment(
    AnalogDialogBinding::class.java,
    "Replace with analogue"
) {
    class AnalogTypeToken : GenericTypeHolder<ProductAnalog>()

    /**
     * Delegated property: each read goes through ArgumentDelegate, which gets the argument store
     * and an AnalogTypeToken carrying the generic ProductAnalog type.
     */
    val analog: ProductAnalog by ArgumentDelegate(argumentStore(), AnalogTypeToken())

    override fun setupView(viewBinding: ScreenBinding, savedInstanceState: Bundle?) {
        /**
         * Smart cast so the views below can be reached; any binding of another type throws
         * ClassCastException here.
         */
        viewBinding as AnalogDialogBinding
        viewBinding.closeButton.setOnClickListener(AnalogClickListener(this, 0))
        viewBinding.declineButton.setOnClickListener(AnalogClickListener(this, 1))

        bindAnalogItem(viewBinding.sourceItem, analog.source)
        bindAnalogItem(viewBinding.analogItem, analog.replacement)

        viewBinding.reasonText.setText(
            when (analog.kind.ordinal) {
                0 -> 2131953434
                1 -> 2131953435
                else -> 2131953436
            }
        )

        viewBinding.confirmButton.setOnClickListener(AnalogClickListener(this, 2))
    }

    override fun onAttach(context: Context) {
        // setParams runs before super.onAttach and reads analog, so the arguments must already
        // hold it at attach time.
        setParams(
            "source_product" to analog.source.product.id,
            "product_id" to analog.replacement.product.id,
        )
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        (binding as AnalogDialogBinding).run {
            val maxWidth = 24.dp
            setHalfWidthLayout(confirmButton, declineButton, maxWidth)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (binding as AnalogDialogBinding).run {
            // The layout is applied again after a configuration change because the available width
            // may differ, for example after rotation.
            val maxWidth = 24.dp
            setHalfWidthLayout(confirmButton, declineButton, maxWidth)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        logEvent("cancel replacement with analog")
        super.onCancel(dialog)
    }

    companion object {
        @JvmStatic
        fun bindAnalogItem(view: AnalogItemBinding, item: AnalogItem) {
            val product = item.product
            val offersCount = item.offersCount
            val priceInfo = item.price
            val available = priceInfo.isAvailable()
            App.loadListing(ImageRequests.current(), view.image, product.productImage, null, null, 60)

            view.image.alpha = if (!available) 0.3f else 1f
            view.image.imageTintMode = PorterDuff.Mode.MULTIPLY
            view.image.imageTintList = ColorResolver.colorStateList(2131100772, view.image.context)
            view.title.text = product.bareTitle
            view.description.text = product.oldStyledDescription
            view.unavailableLabel.visibility = if (!available) View.VISIBLE else View.GONE
            view.availableGroup.visibility = if (available) View.VISIBLE else View.GONE

            view.price.setTextOrHide(PriceFormatter.format(view.price.context, priceInfo), true)

            // The offer-count line shows only for an available item with at least two offers. For
            // example, offersCount 3 on an available item gives the formatted string with 3, while
            // 1 offer or an unavailable item hides it.
            val addressesText = when {
                offersCount == 0 -> null
                offersCount == 1 -> null
                !available -> null
                else -> view.pharmaciesText.context.getString(2131951842, offersCount)
            }
            view.pharmaciesText.setTextOrHide(addressesText, true)

            // The indicator depends only on the count, so an unavailable item with 2 offers still
            // shows it while its count text stays hidden.
            view.moreIndicator.visibility = if (offersCount > 1) View.VISIBLE else View.GONE
        }
    }
}
