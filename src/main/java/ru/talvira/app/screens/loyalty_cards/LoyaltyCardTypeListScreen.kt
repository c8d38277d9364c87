/*
 * Lets the user pick a loyalty card type before adding a card. The user can either tap a known
 * partner from the list the view model loads, or switch to search mode, type a name and have the
 * backend check it. Two LiveData streams from the screen-scoped view model drive the screen: the
 * type list state and the validation state. setSearchMode switches between the list layout and the
 * search layout and stores the mode in isSearchMode. setEmptyStateVisible and onBackPressed read
 * that stored mode to restore the layout or decide what back does.
 */
package ru.talvira.app.screens.loyalty_cards

import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import ru.talvira.api.model.ApiPartnerSummary
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.CardFormat
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.hideKeyboardFromFragment
import ru.talvira.app.utils.showKeyboardFromFragment
import unnamed.LoyaltyCardActionViews
import unnamed.LoyaltyCardTypeItemViews
import unnamed.MainTab
import unnamed.ScreenContentBinding
import unnamed.ScreenGroup
import unnamed.ScreenId

class LoyaltyCardTypeListScreen : AppScreen<ScreenContentBinding>(
    ScreenContentBinding::class.java,
    ScreenId.ChooseLoyaltyCardType, false,
    group = ScreenGroup.Home
) {

    override val presentationMode = MainTab.Home

    /**
     * TypeItem rows show the partner's title and logo and call onTypeTap when tapped. The
     * AddNewTypeItem row's button switches to search mode and hides the footer.
     */
    private val typeAdapter by lazy {
        ListRecyclerViewAdapter<LoyaltyCardTypeItem>(
            CommonRecyclerViewAdapter.presenterOf<LoyaltyCardTypeItem.TypeItem, LoyaltyCardTypeItemViews> { _, _, item ->
                val partner = item.partner
                title.text = partner.title
                App.imageHelper.loadImage(logo, partner.squareImage)
                root.setOnClickListener { onTypeTap(partner) }
            },
            CommonRecyclerViewAdapter.presenterOf<LoyaltyCardTypeItem.AddNewTypeItem, LoyaltyCardActionViews> { _, _, _ ->
                message.setText(R.string.loyalty_card_types_title)
                addButton.setOnClickListener {
                    setSearchMode(true)
                    setEmptyStateVisible(false)
                }
            }
        )
    }

    // View model scoped to this screen, created on first access
    private val viewModel: LoyaltyCardTypeListScreenViewModel by viewModels()

    /**
     * Returns the same screen-scoped view model, so every observer and call in the screen shares
     * one state.
     */
    fun getTypeViewModel(): LoyaltyCardTypeListScreenViewModel = viewModel

    /**
     * Starts in list mode. It is kept up to date only by setSearchMode.
     */
    private var isSearchMode: Boolean = false

    override fun setupBinding(binding: ScreenContentBinding, inflater: LayoutInflater) {

        binding.backButton.setOnClickListener { goBack() }

        binding.searchField.setHint(R.string.loyalty_card_types_search_hint)
        // Each change in the list's filter field is logged and forwarded as the query, and null
        // text is sent as "". searchField is a separate view from searchInput, which the check
        // button reads.
        binding.searchField.doAfterTextChanged { text ->
            val query = text?.toString().orEmpty()
            logEvent("search network", "query" to query)
            getTypeViewModel().onQueryChanged(query)
        }

        binding.searchInput.doAfterTextChanged { binding.searchWrapper.error = null }

        binding.recyclerView.adapter = typeAdapter

        // Checks the typed card type with the backend; an accepted one opens the card form.
        binding.primaryButton.setOnClickListener {
            val query = binding.searchInput.text?.toString()
            // A missing or empty name never starts a check; the field shows an error instead.
            if (query.isNullOrEmpty()) {
                binding.searchWrapper.error = getString(R.string.search_query_invalid)
                return@setOnClickListener
            }
            logEvent("go to scan", "card name" to query)
            // The check is sent with the QRCode format, and its result arrives through the
            // validation state observed below.
            getTypeViewModel().validateCardType("", query, CardFormat.QRCode)
        }

        // Back to the list of known types.
        binding.secondaryButton.setOnClickListener {
            setSearchMode(false)
            getTypeViewModel().resetValidation()
        }

        // Success hides the keyboard, resets validation and opens the add form with the type
        // returned by the check. AlreadyExists sets a field error and Error shows a general
        // notification. Init and InProgress change only whether the button is enabled.
        getTypeViewModel().getValidationState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is TypeValidationResult.Success -> {
                    hideKeyboardFromFragment()
                    getTypeViewModel().resetValidation()
                    navigateTo(TargetScreen.LoyaltyCardAdd(state.validatedType), null)
                }
                TypeValidationResult.AlreadyExists -> binding.searchWrapper.error = getString(R.string.search_validation_error)
                TypeValidationResult.Error -> showErrorNotification()
                TypeValidationResult.Init, TypeValidationResult.InProgress -> Unit
            }
            // The check button stays disabled while a check runs.
            binding.primaryButton.isEnabled = state != TypeValidationResult.InProgress
        }

        // Loading shows the footer. Data hides it and fills the list. An empty list switches
        // straight to search mode, and an error closes the screen.
        getTypeViewModel().getTypesState().observe(viewLifecycleOwner) { state ->
            when (state) {
                LoyaltyCardState.Loading -> setEmptyStateVisible(true)
                is LoyaltyCardState.Data -> {
                    setEmptyStateVisible(false)
                    typeAdapter.setData(state.items)
                }
                // No known types: the user types a card type himself.
                LoyaltyCardState.EmptyList -> {
                    setSearchMode(true)
                    setEmptyStateVisible(false)
                }
                LoyaltyCardState.Error -> {
                    setEmptyStateVisible(false)
                    goBack()
                }
            }
        }
    }

    override fun onDeferredResume() {
        getTypeViewModel().reloadTypes()
    }

    /**
     * A known type is handed to the add form by its partner title, with no backend check.
     */
    private fun onTypeTap(partner: ApiPartnerSummary) {
        logEvent(
            "network tap",
            "network" to partner.partnerId,
            "network name" to partner.title
        )
        hideKeyboardFromFragment()
        navigateTo(TargetScreen.LoyaltyCardAdd(partner.title), null)
    }

    /**
     * Scrolls only when the adapter holds two or more items, so a list of 0 or 1 item is left
     * alone. The scroll is posted so that it runs after any pending layout.
     */
    fun scrollListToTop() {

        val recyclerView = binding.recyclerView
        val adapter = recyclerView.adapter
        if (adapter != null) {
            val itemCount = adapter.itemCount
            if (itemCount != 0 && itemCount != 1) {
                recyclerView.post { recyclerView.scrollToPosition(0) }
            }
        }
    }

    /**
     * The two layouts are never visible together. The keyboard opens only if searchInput actually
     * takes focus.
     */
    fun setSearchMode(isSearchMode: Boolean) {

        this.isSearchMode = isSearchMode

        binding.coordinatorLayout.visibility = if (!isSearchMode) View.VISIBLE else View.GONE
        binding.contentLayout.visibility = if (isSearchMode) View.VISIBLE else View.GONE

        if (isSearchMode) {
            val searchInput: View = binding.searchInput
            if (searchInput.requestFocus()) {
                showKeyboardFromFragment(searchInput)
            }
        }
    }


    /**
     * Hiding the footer calls setSearchMode again with the stored mode so the matching layout
     * becomes visible. Showing the footer leaves both layouts as they are.
     */
    fun setEmptyStateVisible(isEmptyState: Boolean) {
        binding.footerLayout.visibility = if (isEmptyState) View.VISIBLE else View.GONE
        if (!isEmptyState) {
            setSearchMode(isSearchMode)
        }
    }

    /**
     * Returns true when the press was used here. In search mode the press is used only if the type
     * list already holds data: the filter is cleared, list mode restored and the list scrolled up.
     * While the list is loading, empty or failed, the keyboard is hidden and false is returned. In
     * list mode a non-blank filter is cleared first.
     */
    override fun onBackPressed(): Boolean {

        if (isSearchMode) {

            // Reads the current value without observing it. Before the first emission this is
            // null, which is not Data.
            val state = getTypeViewModel().getTypesState().value

            // Leave search mode only once the list is loaded
            if (state is LoyaltyCardState.Data) {

                binding.searchField.text = null
                setSearchMode(false)
                scrollListToTop()

                return true
            }
            hideKeyboardFromFragment()
        } else {

            val textString: String = binding.searchField.text.toString()
            // A non-blank query is cleared first
            if (textString.isNotBlank()) {

                binding.searchField.text = null
                scrollListToTop()
                return true
            }
            hideKeyboardFromFragment()
        }
        return false
    }

    sealed interface LoyaltyCardTypeItem {
        data class TypeItem(val partner: ApiPartnerSummary) : LoyaltyCardTypeItem
        data object AddNewTypeItem : LoyaltyCardTypeItem
    }
}
