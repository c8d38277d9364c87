/*
 * Shows the user's saved loyalty cards and sends them on to adding or viewing a card. In
 * setupBinding the screen-scoped view model's getCards LiveData drives everything: loading shows
 * the progress view, data fills the adapter, an empty result opens the card type list and an error
 * leaves the screen. onDeferredResume asks the view model to reload, so the list is refreshed each
 * time that hook runs. Every card row is filled by bindCard, which works out the row's colour and
 * whether it shows an image or initials, using the companion helpers.
 */
package ru.talvira.app.screens.loyalty_cards

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import java.util.Locale
import ru.talvira.api.model.ApiDiscountCard
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import unnamed.LoyaltyCardActionViews
import unnamed.LoyaltyCardListViews
import unnamed.LoyaltyCardViewHolder
import unnamed.MainTab
import unnamed.ScreenGroup
import unnamed.ScreenId

class LoyaltyCardListScreen : AppScreen<LoyaltyCardListViews>(
    LoyaltyCardListViews::class.java,
    ScreenId.LoyaltyCardList, false, group = ScreenGroup.Home
) {

    override val presentationMode = MainTab.Home

    /**
     * Built on first access in setupBinding and has one presenter per item subtype: CardItem rows
     * go through bindCard, and the AddMoreItem row shows the empty-list message with a button that
     * opens the type list.
     */
    private val cardAdapter by lazy {
        ListRecyclerViewAdapter<LoyaltyCardListItem>(
            CommonRecyclerViewAdapter.presenterOf<LoyaltyCardListItem.CardItem, LoyaltyCardViewHolder> { _, _, item ->
                bindCard(this, item.card)
            },
            CommonRecyclerViewAdapter.presenterOf<LoyaltyCardListItem.AddMoreItem, LoyaltyCardActionViews> { _, _, _ ->
                message.setText(R.string.loyalty_cards_list_empty)
                addButton.setOnClickListener { navigateTo(TargetScreen.LoyaltyCardTypeList, null) }
            }
        )
    }

    // View model scoped to this screen, created on first access
    private val viewModel: LoyaltyCardListScreenViewModel by viewModels()

    override fun setupBinding(binding: LoyaltyCardListViews, inflater: LayoutInflater) {

        binding.backButton.setOnClickListener { goBack() }

        // The scan button and the add row open the type list with null, while the empty-list state
        // passes true.
        binding.scanButton.setOnClickListener { navigateTo(TargetScreen.LoyaltyCardTypeList, null) }

        binding.recyclerView.adapter = cardAdapter

        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed
        // and re-added by the next setupBinding.
        viewModel.getCards().observe(viewLifecycleOwner) { state ->
            when (state) {
                LoyaltyCardState.Loading -> setLoadingVisible(true)
                is LoyaltyCardState.Data -> {
                    setLoadingVisible(false)
                    cardAdapter.setData(state.items)
                }
                // No cards yet: the user is taken to choosing a card type.
                LoyaltyCardState.EmptyList -> {
                    setLoadingVisible(false)
                    navigateTo(TargetScreen.LoyaltyCardTypeList, true)
                }
                // A failed load hides the progress view and closes the screen instead of showing
                // an error.
                LoyaltyCardState.Error -> {
                    setLoadingVisible(false)
                    goBack()
                }
            }
        }
    }

    override fun onDeferredResume() {
        // Loading is posted before the request, so observers see the loading state first on every
        // deferred resume.
        viewModel.reloadCards()
    }

    /**
     * Toggles only the progress view and leaves the list contents as they are.
     */
    fun setLoadingVisible(isLoading: Boolean) {

        binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * The colour comes from the partner's colour with "#" added, e.g. "ff0000" becomes "#ff0000".
     * A null or blank colour or a missing partner falls back to R.color.primary. The colour tints
     * the row background, and it is also used for the initials text.
     */
    private fun bindCard(row: LoyaltyCardViewHolder, card: ApiDiscountCard) {
        val partner = card.partner
        // A bad partner colour is logged and treated like a missing one.
        val color = runCatching { partner?.color?.takeIf { it.isNotBlank() }?.let { Color.parseColor(normalizeColor(it)) } }
            .onFailure { android.util.Log.w("LoyaltyCardList", "Failed to parse color for loyalty card ${partner?.title}/${partner?.alias}", it) }
            .getOrNull() ?: row.root.context.getColor(R.color.primary)
        row.background.imageTintList = ColorStateList.valueOf(color)
        val squareImage = partner?.squareImage
        if (squareImage.isNullOrBlank()) {
            row.photo.visibility = View.GONE
            row.initials.visibility = View.VISIBLE
            // Uses the partner title if there is one, otherwise the card title; "Apteka 36" gives
            // "AP".
            row.initials.text = initialsOf(partner?.title ?: card.title)
            row.initials.setTextColor(color)
        } else {
            row.photo.visibility = View.VISIBLE
            row.initials.visibility = View.GONE
            App.imageHelper.loadImage(row.photo, squareImage)
        }
        row.title.text = card.title
        // The tap logs the partner id and the card title, then opens the details of this card.
        row.root.setOnClickListener {
            logEvent(
                "Discount card details tap",
                "network" to partner?.partnerId,
                "network_name" to card.title
            )
            navigateTo(TargetScreen.LoyaltyCardDetails(card), null)
        }
    }

    sealed interface LoyaltyCardListItem {
        data class CardItem(val card: ApiDiscountCard) : LoyaltyCardListItem
        data object AddMoreItem : LoyaltyCardListItem
    }

    companion object {
        /**
         * "#" is added when missing, so "ff0000" and "#ff0000" parse alike.
         */
        fun normalizeColor(color: String): String = if (color.startsWith("#")) color else "#$color"

        /**
         * Only letters and digits are kept, uppercased, at most two: "my pharm 24" gives "MY";
         * "-" when nothing is left.
         */
        fun initialsOf(title: String): String {
            // The default locale decides how letters are uppercased. A title made only of spaces
            // or punctuation keeps nothing and gives "-". A single kept character such as "7" is
            // returned as is.
            val kept = title.filter { it.isLetterOrDigit() }.uppercase(Locale.getDefault())
            return when {
                kept.isBlank() -> "-"
                kept.length > 1 -> kept.substring(0, 2)
                else -> kept
            }
        }
    }
}
