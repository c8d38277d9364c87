/*
 * Shows a saved loyalty card's code as an image. The card is read from the "card" argument and
 * handed to the view model at the end of setupBinding, after the state observer is registered.
 * Each state fills the title and one image and text pair, BarcodeData the ready pair and
 * QRCodeData the loaded pair, while the other pair keeps its layout visibility. setBarcodeImage
 * draws the bitmap without smoothing, or the placeholder when there is none.
 */
package ru.talvira.app.screens.loyalty_cards

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import ru.talvira.api.model.ApiDiscountCard
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.getObjectFromBundleByClass
import ru.talvira.app.utils.hideKeyboardFromFragment
import unnamed.LoyaltyCardBarcodeViews
import unnamed.MainTab
import unnamed.ScreenGroup
import unnamed.ScreenId

class LoyaltyCardBarcodeScreen : AppScreen<LoyaltyCardBarcodeViews>(
    LoyaltyCardBarcodeViews::class.java, ScreenId.LoyaltyCardBarcode, group = ScreenGroup.Home
) {
    override val presentationMode = MainTab.None
    /**
     * The card the screen was opened with (TargetScreen.LoyaltyCardBarcode puts it as "card").
     */
    private val cardInfo: ApiDiscountCard by lazy {
        // Fails with an exception if the screen has no arguments or no "card" object, so it cannot
        // open without a card.
        requireNotNull(requireArguments().getObjectFromBundleByClass("card", ApiDiscountCard::class.java))
    }
    private val model: LoyaltyCardBarcodeScreenViewModel by viewModels()

    override fun setupBinding(vb: LoyaltyCardBarcodeViews, inflater: LayoutInflater) {
        hideKeyboardFromFragment()
        // QR codes go to the square image, other formats to the wide one; the other pair stays
        // hidden.
        model.codeState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LoyaltyCardCodeScreenState.BarcodeData -> {
                    vb.titleText.text = state.cardTitle
                    vb.readyBarcodeImage.setBarcodeImage(state.bitmap)
                    vb.readyBarcodeImage.visibility = View.VISIBLE
                    vb.readyCodeText.text = state.cardCode
                    vb.readyCodeText.visibility = View.VISIBLE
                }
                is LoyaltyCardCodeScreenState.QRCodeData -> {
                    vb.titleText.text = state.cardTitle
                    vb.loadedBarcodeImage.setBarcodeImage(state.bitmap)
                    vb.loadedBarcodeImage.visibility = View.VISIBLE
                    vb.loadedCodeText.text = state.cardCode
                    vb.loadedCodeText.visibility = View.VISIBLE
                }
            }
        }
        vb.back.setOnClickListener { goBack() }
        // Called on every view setup, so a recreated view sets the card on the view model again.
        model.setCardInfo(cardInfo)
    }

    companion object {
        // Barcodes are drawn without smoothing so that thin bars stay sharp
        @JvmStatic
        fun ImageView.setBarcodeImage(bitmap: Bitmap?) {
            // A null bitmap shows the placeholder drawable instead.
            if (bitmap == null) {
                setImageResource(R.drawable.loyalty_card_placeholder)
                return
            }
            setImageDrawable(BitmapDrawable(resources, bitmap).apply {
                setAntiAlias(false)
                isFilterBitmap = false
            })
        }
    }
}
