package ru.talvira.app.screens.loyalty_cards

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.fragment.app.viewModels
import ru.talvira.api.model.ApiDiscountCard
import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen
import unnamed.BarcodeObserver
import unnamed.LoyaltyCardBarcodeViewModel
import unnamed.LoyaltyCardBarcodeViews
import unnamed.PresentationMode
import unnamed.ScreenClickAction
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.TypeReference
import unnamed.TypedArgumentDelegate
import unnamed.fitToActivity
import unnamed.hideKeyboard

class LoyaltyCardBarcodeScreen : AppScreen<LoyaltyCardBarcodeViews>(
    LoyaltyCardBarcodeViews::class.java, ScreenId.LoyaltyCardBarcode, screenGroup = ScreenGroup.Home
) {
    override val presentationMode = PresentationMode.None
    /**
     * CardInfoType keeps ApiDiscountCard as its type argument so the stored card is read back with
     * that type.
     */
    private var cardInfo: ApiDiscountCard by TypedArgumentDelegate(argumentsStore(), CardInfoType())
    private val model: LoyaltyCardBarcodeViewModel by viewModels(
        factoryProducer = LoyaltyCardBarcodeViewModel.Companion::Factory
    )

    override fun onSetupUI(vb: LoyaltyCardBarcodeViews, inflater: LayoutInflater) {
        fitToActivity(vb.loyaltyCard, activity as MainUI?)
        vb.root.hideKeyboard()
        model.barcode.observe(viewLifecycleOwner, BarcodeObserver(vb, this))
        vb.back.root.setOnClickListener(ScreenClickAction(this, 14))
    }

    /**
     * The subclass exists so the generic type survives erasure at runtime.
     */
    class CardInfoType : TypeReference<ApiDiscountCard>()

    companion object {
        // Barcodes are drawn without smoothing so that thin bars stay sharp
        @JvmStatic
        fun ImageView.setBarcodeImage(bitmap: Bitmap?) {
            if (bitmap == null) {
                // A null bitmap shows a fixed placeholder drawable instead of keeping the previous
                // image.
                setImageResource(2131232032)
                return
            }
            // Passing resources makes the drawable scale by the screen density rather than by the
            // bitmap's own density.
            setImageDrawable(BitmapDrawable(resources, bitmap).apply {
                setAntiAlias(false)
                isFilterBitmap = false
            })
        }
    }
}
