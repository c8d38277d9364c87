/*
 * Shows one saved loyalty card: its partner badge, title, code, an optional warning and a rendered
 * barcode or QR image, with a delete action. setupBinding reads the card from the fragment
 * arguments and fills the views. It then attaches observers for the view model's code image and
 * removal status, and only after that hands the card to the view model. Deleting goes through a
 * confirmation dialog, logs an event and asks the view model to remove the card. A successful
 * removal closes the screen.
 */
package ru.talvira.app.screens.loyalty_cards

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import ru.talvira.api.model.ApiDiscountCard
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.getObjectFromBundleByClass
import unnamed.LoyaltyCardDetailsViews
import unnamed.MainTab
import unnamed.ScreenGroup
import unnamed.ScreenId

class LoyaltyCardDetailsScreen : AppScreen<LoyaltyCardDetailsViews>(
    LoyaltyCardDetailsViews::class.java,
    ScreenId.LoyaltyCardDetails,
    false,
    group = ScreenGroup.Home,
) {
    override val presentationMode = MainTab.Home

    /**
     * The card the screen was opened with (TargetScreen.LoyaltyCardDetails puts it as "card").
     */
    val cardInfo: ApiDiscountCard by lazy {
        // requireNotNull throws if the "card" argument is absent or unreadable, so the screen
        // cannot open without one; lazy defers the read until setupBinding first touches it.
        requireNotNull(requireArguments().getObjectFromBundleByClass("card", ApiDiscountCard::class.java))
    }

    val viewModel: LoyaltyCardDetailsScreenViewModel by viewModels()

    override fun setupBinding(theBinding: LoyaltyCardDetailsViews, inflater: LayoutInflater) {
        with(theBinding) {
            backButton.setOnClickListener { goBack() }
            deleteButton.setOnClickListener { confirmDelete() }

            val partner = cardInfo.partner

            // A null or blank partner color skips parsing and falls back to the app's primary
            // color; a value that Color.parseColor rejects is logged and falls back the same way.
            val textColor = runCatching {
                partner?.color?.takeIf { it.isNotBlank() }?.let(LoyaltyCardListScreen::normalizeColor)?.let { Color.parseColor(it) }
            }.onFailure { e ->
                android.util.Log.w("LoyaltyCardDetails", "Failed to parse color for loyalty card ${partner?.title}/${partner?.alias}", e)
            }.getOrNull() ?: requireContext().getColor(R.color.primary)
            // The badge tint and the initials text share this color.
            badgeImage.imageTintList = ColorStateList.valueOf(textColor)

            val squareImage = partner?.squareImage
            // Exactly one of the partner image and the initials text is visible.
            if (squareImage != null && squareImage.isNotBlank()) {
                subtitleText.visibility = View.GONE
                statusImage.visibility = View.VISIBLE

                App.imageHelper.loadImage(statusImage, squareImage)
            } else {
                statusImage.visibility = View.GONE
                subtitleText.visibility = View.VISIBLE

                // The badge text keeps only letters and digits, uppercased, capped at two. The card
                // title is used when the partner or its title is null.
                subtitleText.text = LoyaltyCardListScreen.initialsOf(partner?.title ?: cardInfo.title)
                subtitleText.setTextColor(textColor)
            }

            actionText.text = cardInfo.title
            // The code opens full screen for the cashier's scanner.
            contentLayout.setOnClickListener { navigateTo(TargetScreen.LoyaltyCardBarcode(cardInfo), null) }

            titleText.text = cardInfo.code
            // The warning row appears only for a non-blank warning, but the text is assigned
            // either way.
            detailsLayout.visibility = if (!cardInfo.warning.isNullOrBlank()) View.VISIBLE else View.GONE
            priceText.text = cardInfo.warning

            // Both code states carry a bitmap, and setBarcodeImage is reached through the
            // LoyaltyCardBarcodeScreen scope opened by with.
            viewModel.codeState.observe(viewLifecycleOwner) { state ->
                val bitmap = when (state) {
                    is LoyaltyCardDetailsCodeState.BarcodeData -> state.bitmap
                    is LoyaltyCardDetailsCodeState.QRCodeData -> state.bitmap
                }
                with(LoyaltyCardBarcodeScreen) { barcodeImage.setBarcodeImage(bitmap) }
            }

            viewModel.removeStatus.observe(viewLifecycleOwner) { status ->
                when (status) {
                    RemoveCardStatus.ValidStatus -> goBack()
                    // Both failure kinds show the same error message, and the screen stays open.
                    RemoveCardStatus.RemovingError, RemoveCardStatus.StatusError -> showErrorNotification(R.string.loyalty_card_remove_error)
                }
            }
            // The observers are attached before the card is handed to the view model.
            viewModel.setCardInfo(cardInfo)
        }
    }

    /**
     * Asks first; the delete request runs only after the confirmation.
     */
    private fun confirmDelete() {
        showConfirmDialog(getText(R.string.loyalty_card_delete_confirm)) {
            val partner = cardInfo.partner
            // A card without a partner is logged with its own title under a custom key.
            val card: Any = partner?.title ?: mapOf("custom" to cardInfo.title)
            logEvent("delete", "discount_card" to card)
            // The outcome comes back through removeStatus, observed in setupBinding.
            viewModel.doRemoveCard(cardInfo.id)
        }
    }
}
