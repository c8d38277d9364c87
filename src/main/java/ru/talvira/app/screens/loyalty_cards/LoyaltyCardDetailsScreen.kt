package ru.talvira.app.screens.loyalty_cards

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelLazy
import java.util.Locale
import ru.talvira.api.model.ApiDiscountCard
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen
import unnamed.ArgumentDelegate
import unnamed.BadgeFormatter
import unnamed.DiscountCardViewModel
import unnamed.ImageRequestOptions
import unnamed.ImageTransformation
import unnamed.MainTab
import unnamed.OrderDetailBinding
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.TypeReference
import unnamed.imageHelper
import unnamed.logWarning
import unnamed.setupAppBar

class LoyaltyCardDetailsScreen : AppScreen<OrderDetailBinding>(
    clazz = OrderDetailBinding::class.java,
    screenId = ScreenId.LoyaltyCardDetails,
    false,
    screenGroup = ScreenGroup.Home,
) {
    override val presentationMode = MainTab.Home

    class CardInfoProperty : TypeReference<ApiDiscountCard>()
    private val cardInfo: ApiDiscountCard by ArgumentDelegate(screenArguments(), CardInfoProperty())

    /**
     * The view model is created in this screen's own ViewModelStore, so each card screen gets its
     * own instance.
     */
    private val viewModel: DiscountCardViewModel by run {
        val owner by lazy(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
            DiscountCardViewModel::class,
            { owner.viewModelStore },
            DiscountCardViewModel.Companion::Factory,
            { defaultViewModelCreationExtras },
        )
    }

    override fun setupBinding(theBinding: OrderDetailBinding, inflater: LayoutInflater) {
        with(theBinding) {
            setupAppBar(appBar, activity as MainUI?)

            val partner = cardInfo.partner

            // Falls back to R.color.primary when the partner or its color is missing, or when
            // normalizing or parsing throws; parse failures are logged with the partner's title
            // and alias.
            val textColor = runCatching {
                partner?.color?.let(BadgeFormatter::normalizeHex)?.let { Color.parseColor(it) }
            }.onFailure { e ->
                e.logWarning("Failed to parse color for loyalty card %s/%s", partner?.title, partner?.alias)
            }.getOrNull() ?: requireContext().getColor(R.color.primary)
            badgeImage.imageTintList = ColorStateList.valueOf(textColor)

            val squareImage = partner?.squareImage
            // A non-blank square image replaces the text badge; exactly one of the two views is
            // visible.
            if (squareImage != null && squareImage.isNotBlank()) {
                subtitleText.visibility = View.GONE
                statusImage.visibility = View.VISIBLE

                imageHelper.loadUrlIntoView(
                    statusImage,
                    squareImage,
                    0,
                    0,
                    ImageRequestOptions().transform(ImageTransformation()) as ImageRequestOptions,
                )
            } else {
                statusImage.visibility = View.GONE
                subtitleText.visibility = View.VISIBLE

                // The badge text keeps only letters and digits, uppercased, capped at two: "my
                // pharm 24" gives "MY". The card title is used when the partner or its title is
                // null.
                subtitleText.text = (partner?.title ?: cardInfo.title)
                    .filter {
                        it.isLetterOrDigit()
                    }.uppercase(Locale.getDefault())
                    .let {
                        when {
                            // "-" is shown when the title has no letters or digits.
                            it.isBlank() -> "-"
                            it.length > 1 -> it.substring(0..1)
                            else -> it
                        }
                    }
                subtitleText.setTextColor(textColor)
            }

            // An empty listener makes the view clickable, so taps on it are consumed and do
            // nothing.
            headerBinding.rootView.setOnClickListener { }
            footerBinding.rootView.setOnClickListener { }

            actionText.text = cardInfo.title
            contentLayout.setOnClickListener { }

            titleText.text = cardInfo.code
            // The warning block shows only for a non-blank warning.
            detailsLayout.visibility = if (!cardInfo.warning.isNullOrBlank()) View.VISIBLE else View.GONE
            priceText.text = cardInfo.warning

            // The observers are tied to the view lifecycle, so updates stop when the view is
            // destroyed.
            viewModel.barcodeLive.observe(viewLifecycleOwner) { barcode ->
                barcodeImage.setImageBitmap(barcode)
            }

            viewModel.stateLive.observe(viewLifecycleOwner) { result ->
                onLoadingStatus(result)
            }
        }
    }
}
