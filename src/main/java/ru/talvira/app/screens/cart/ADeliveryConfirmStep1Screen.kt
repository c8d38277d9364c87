/*
 * Runs the first delivery checkout step, where the user picks a street address with a house
 * number. There are two modes: a main view showing the address in secondInput, and a search block
 * where typing in addressField asks for suggestions after a delay and also shows saved addresses.
 * Editing or focusing the main field enters search mode. Choosing a suggestion that has a house
 * number writes it into currentDeliveryAddress and returns to the main view. updateContent is the
 * one place that switches modes and decides which text watcher is attached. enterAddressMode
 * records the mode for back, close and resume handling.
 */
package ru.talvira.app.screens.cart

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView

import kotlinx.coroutines.isActive

import ru.talvira.api.model.ApiDeliveryAddress
import ru.talvira.api.model.ApiSuggestAddressDelivery
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.databinding.BlockOrderProductListCollapsibleBinding
import ru.talvira.app.databinding.ItemAddressHistoryElementBinding
import ru.talvira.app.databinding.ItemAddressSuggestionBinding
import ru.talvira.app.databinding.ScreenProceedDeliveryStep1Binding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.storable.DeliveryFilter
import ru.talvira.app.screens.Screen
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.recyclerview.addSpaceDivider
import ru.talvira.app.utils.applyBottomPaddingSystemInsets
import ru.talvira.app.utils.applyHorizontalMargins
import ru.talvira.app.utils.applyHorizontalPadding
import ru.talvira.app.utils.applyPaddingExceptBottom
import ru.talvira.app.utils.applyPaddingExceptTop
import unnamed.dpToPx
import unnamed.launchTask
import ru.talvira.app.utils.hideKeyboardFromFragment
import ru.talvira.app.utils.scrollToCenter
import ru.talvira.app.utils.setTextFromContext
import ru.talvira.app.utils.showKeyboardFromFragment

/**
 * Subclasses supply only deliveryTarget; totalSteps is used just to fill the subtitle.
 */
abstract class ADeliveryConfirmStep1Screen(
    private val totalSteps: Int,
) : ADeliveryConfirmStepScreen<ScreenProceedDeliveryStep1Binding>(
    ScreenProceedDeliveryStep1Binding::class.java,
    Screen.DeliveryConfirmStep1,
) {

    /**
     * True while the search block is shown; it is written only at the end of updateContent.
     */
    private var enterAddressMode = false

    /**
     * Last text typed in addressField; onResume uses it to refill the search field when the screen
     * comes back in search mode.
     */
    private var currentQuery = ""

    abstract val deliveryTarget: TargetScreen.Delivery

    override val cartBlock: BlockOrderProductListCollapsibleBinding get() = binding.productListBlock

    override val backButton: View get() = binding.startToolbarButton.root

    override val closeButton: View get() = binding.endToolbarButton.root

    override val scrollView: NestedScrollView get() = binding.mainScrollView

    override val primaryButton: View get() = binding.anchorBlock

    override val secondaryButton: View get() = binding.buttonBottomBlock

    override val leftOptionButton: TextView get() = binding.buttonProceed

    override val rightOptionButton: TextView get() = binding.buttonProceed2

    private val suggestionAdapter = ListRecyclerViewAdapter<ApiSuggestAddressDelivery>(CommonRecyclerViewAdapter.presenterOf<ApiSuggestAddressDelivery, ItemAddressSuggestionBinding> { _, _, item ->
        primaryText.text = item.title
        secondaryText.text = item.subtitle
        root.setOnClickListener {
            // The same suggestion tapped again for the typed query is accepted as is
            if (item.fullTitle.trim() == currentQuery.trim()) {
                applySuggestion(item)
                return@setOnClickListener
            }

            // A suggestion with a house number completes the address and leaves search mode; one
            // without a number only refills the field.
            if (item.number.isNotBlank()) {
                applySuggestion(item)
            } else {
                // No house number yet: keep typing after the street
                val newText = "${item.fullTitle} "
                // addressSearchWatcher is still attached here, so this setText starts a new
                // delayed search for the street plus the trailing space.
                binding.addressField.setText(newText)
                binding.addressField.setSelection(newText.length)
            }

            // Runs for every branch, including the ones that switch back to the main view.
            clearFieldErrors()
        }
    })

    private val historyAdapter = ListRecyclerViewAdapter<ApiDeliveryAddress>(CommonRecyclerViewAdapter.presenterOf<ApiDeliveryAddress, ItemAddressHistoryElementBinding> { _, _, item ->
        addressText.text = item.title
        root.setOnClickListener {
            logEvent("select from history", "address" to item.address)
            currentDeliveryAddress = item
            setParams("source" to "AddressSearch")
            // mainAddressWatcher is detached around the setText so this programmatic edit does not
            // switch into search mode; it is attached again right after.
            binding.addressField.removeTextChangedListener(addressSearchWatcher)
            binding.secondInput.removeTextChangedListener(mainAddressWatcher)
            binding.secondInput.setText(item.address)
            binding.secondInput.setSelection(item.address.length)
            binding.secondInput.addTextChangedListener(mainAddressWatcher)
            updateButtonVisibility()
            hideKeyboardFromFragment()
            clearFieldErrors()
        }
    })

    private val addressSearchWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Each keystroke records the query and reschedules the search.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val text = s?.toString().orEmpty()
            currentQuery = text
            setQueryAndSchedule(text)
        }
    }

    private fun setQueryAndSchedule(query: String) {
        // Mirrors the query into the main field. In search mode mainAddressWatcher is detached, so
        // the mirror does not bounce back into the mode switch.
        binding.secondInput.setText(query)
        clearFieldErrors()

        // Debounced search while the user is typing
        postDelayed("AddressSearch", 700) {
            // The captured query is used, not whatever the field holds when the delay ends.
            doAddressSearch(query)
        }
    }

    private val mainAddressWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (!enterAddressMode) {
                // Only the address text changes; title, street and number keep their previous
                // values until a suggestion is applied.
                currentDeliveryAddress = currentDeliveryAddress.copy(
                    address = s?.toString().orEmpty(),
                )

                updateContent(enterAddressMode = true)

                // Focus and keyboard are requested in a launched task so they run after the search
                // block has been made visible.
                launchTask(launchScope()) {
                    binding.addressField.requestFocus()
                    showKeyboardFromFragment(binding.addressField)
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    override fun ScreenProceedDeliveryStep1Binding.prepareView() {
        toolbar.applyPaddingExceptBottom()
        buttonBottomBlock.applyPaddingExceptTop()
        mainScrollView.applyBottomPaddingSystemInsets()

        addressSuggestion.applyPaddingExceptTop()
        addressLayout.applyHorizontalPadding()
        greyBlock.applyHorizontalPadding()
        anchorBlock.applyHorizontalPadding()
        productListBlock.root.applyHorizontalMargins()

        // The subtitle shows the total number of steps in this checkout flow.
        subTitle.setTextFromContext { it.getString(R.string.delivery_step_subtitle, totalSteps) }

        addressField.setText(currentDeliveryAddress.address)

        // Search from the keyboard picks the first suggestion
        addressField.setOnEditorActionListener { view, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = addressField.text.toString()
                if (query.isNotBlank()) {
                    doAddressSearch(query, autoSelect = true)
                }

                // Returning true consumes the search action even for a blank query, which starts
                // no request.
                true
            } else {
                false
            }
        }

        addressLayout.setErrorEnabled(false)

        // Focusing the main field opens search mode without validation; posting delays the focus
        // change until after the views switch.
        addressLayoutMain.setEditorOnFocusChangeListener { _, _ ->
            if (!enterAddressMode) {
                updateContent(enterAddressMode = true, checkAddress = false)
                addressLayoutMain.post {
                    binding.addressField.requestFocus()
                    showKeyboardFromFragment(binding.addressField)
                }
            }
        }

        secondInput.setText(currentDeliveryAddress.address)

        addressSuggestion.adapter = suggestionAdapter
        firstList.adapter = historyAdapter
        // The guard keeps repeated prepareView calls from stacking extra dividers.
        if (firstList.itemDecorationCount == 0) {
            firstList.addSpaceDivider(dpToPx(8))
        }
    }

    override fun onPause() {
        super.onPause()
        // Both watchers are detached while paused; onResume's updateContent attaches the one for
        // the current mode again.
        binding.secondInput.removeTextChangedListener(mainAddressWatcher)
        binding.addressField.removeTextChangedListener(addressSearchWatcher)
    }

    override fun onResume() {
        super.onResume()

        // Every resume resets the delivery filter to its default.
        App.localData.deliveryFilter = DeliveryFilter.DEFAULT

        // The main mode shows the saved address. In search mode, a blank or whitespace-only query
        // falls back to the saved address. For example, "  "
        // restores the stored address rather than an empty field.
        val currentText = if (!enterAddressMode) currentDeliveryAddress.address else currentQuery.trim().ifEmpty {
            currentDeliveryAddress.address
        }
        // checkAddress is false, so coming back to the screen never shows validation errors.
        updateContent(enterAddressMode, checkAddress = false, address = currentText)

        // Saved addresses are reloaded on each resume. A null result is treated as a failed
        // request and leaves the current list unchanged; the isActive check skips UI work once the
        // scope is cancelled.
        launchTask(launchScope()) {
            val addresses = App.rpc.fetchDeliveryAddresses()
            if (!isActive) return@launchTask
            if (addresses == null) {
                showErrorNotification()
                return@launchTask
            }
            historyAdapter.setData(addresses)
        }
    }

    override fun onBackPressed(): Boolean {
        // In search mode, back returns to the main view with validation instead of leaving the
        // screen.
        if (enterAddressMode) {
            updateContent(false)
            return true
        }

        return super.onBackPressed()
    }

    private fun doAddressSearch(query: String, autoSelect: Boolean = false) {
        // A blank query clears the suggestions without a request.
        if (query.isBlank()) {
            suggestionAdapter.setData(listOf())
            return
        }

        logEvent("type in")

        launchTask(launchScope()) {
            val results = App.rpc.suggestAddresses(query)
            if (!isActive) return@launchTask
            if (results == null) {
                showErrorNotification()
                return@launchTask
            }
            // An empty result sets the not-found error on both fields and empties the list.
            if (results.isEmpty()) {
                binding.addressLayoutMain.error = getString(R.string.delivery_address_not_found)
                binding.addressLayout.error = getString(R.string.delivery_address_not_found)
                suggestionAdapter.setData(listOf())
                return@launchTask
            }

            // With autoSelect, only the first result is used. Without a house number it just fills
            // the field, and the attached search watcher then searches again.
            if (autoSelect) {
                val suggestion = results.first()
                if (suggestion.number.isNotBlank()) {
                    applySuggestion(suggestion)
                } else {
                    binding.addressField.setText(suggestion.fullTitle)
                    binding.addressField.setSelection(suggestion.fullTitle.length)
                }
            } else {
                suggestionAdapter.setData(results)
            }
        }
    }

    private fun applySuggestion(item: ApiSuggestAddressDelivery) {
        // The suggestion replaces title, address, street and number; other fields of the address
        // are kept by copy.
        currentDeliveryAddress = currentDeliveryAddress.copy(
            title = item.title,
            address = item.fullTitle,
            street = item.street,
            number = item.number,
        )

        // Returning with validation means a suggestion without a number shows the house-number
        // error.
        updateContent(enterAddressMode = false)
    }

    /** Switches between the address search block and the main content. */
    private fun updateContent(
        enterAddressMode: Boolean,
        checkAddress: Boolean = true,
        address: String = currentDeliveryAddress.address,
    ) {
        if (enterAddressMode) {
            scrollView.isVisible = false
            binding.addressBlock.isVisible = true

            // addressSearchWatcher is removed and added around setText, so the programmatic text
            // does not fire it and it ends up attached once; setQueryAndSchedule then starts the
            // search itself.
            binding.secondInput.removeTextChangedListener(mainAddressWatcher)
            with(binding.addressField) {
                removeTextChangedListener(addressSearchWatcher)
                setText(address)
                setSelection(address.length)
                addTextChangedListener(addressSearchWatcher)
            }

            setQueryAndSchedule(address)

            updateButtonVisibility(true)
        } else {
            setParams("source" to "AddressSearch")
            // mainAddressWatcher is added only after setText, so restoring the text does not
            // immediately re-enter search mode.
            binding.addressField.removeTextChangedListener(addressSearchWatcher)
            with(binding.secondInput) {
                setText(address)
                setSelection(address.length)
                addTextChangedListener(mainAddressWatcher)
            }

            // Blank address is checked before a missing number. For example, "" gives the
            // address-required error, while "Main St" with a blank number gives the house-number
            // error.
            if (checkAddress) {
                if (address.isBlank()) {
                    binding.addressLayoutMain.error = getString(R.string.delivery_address_required)
                    binding.addressLayout.error = getString(R.string.delivery_address_required)
                    scrollView.scrollToCenter(binding.addressLayoutMain)
                } else if (currentDeliveryAddress.number.isBlank()) {
                    binding.addressLayoutMain.error = getString(R.string.delivery_house_number_required)
                    binding.addressLayout.error = getString(R.string.delivery_house_number_required)
                    scrollView.scrollToCenter(binding.addressLayoutMain)
                }
            }

            scrollView.isVisible = true
            binding.addressBlock.isVisible = false

            updateButtonVisibility()
            hideKeyboardFromFragment()
        }

        // Set last, after the views have switched; the parameter shadows the field, hence this.
        this.enterAddressMode = enterAddressMode
    }

    override fun closeDelivery() {
        // Close in search mode behaves like back: it returns to the main view with validation.
        if (enterAddressMode) {
            updateContent(enterAddressMode = false)
            return
        }

        return super.closeDelivery()
    }

    override fun onProceedClick() {
        // These are the same checks as updateContent, but they read the stored address rather than
        // the field text, and a failed check stops navigation.
        if (currentDeliveryAddress.address.isBlank()) {
            binding.addressLayoutMain.error = getString(R.string.delivery_address_required)
            binding.addressLayout.error = getString(R.string.delivery_address_required)
            scrollView.scrollToCenter(binding.addressLayoutMain)

            return
        }

        if (currentDeliveryAddress.number.isBlank()) {
            binding.addressLayoutMain.error = getString(R.string.delivery_house_number_required)
            binding.addressLayout.error = getString(R.string.delivery_house_number_required)
            scrollView.scrollToCenter(binding.addressLayoutMain)

            return
        }

        hideKeyboardFromFragment()
        logEvent("DeliveryTwo tap")
        navigateTo(deliveryTarget, null)
    }

    private fun clearFieldErrors() {
        // Disabling errors clears any message on both address layouts.
        binding.addressLayoutMain.setErrorEnabled(false)
        binding.addressLayout.setErrorEnabled(false)
    }

    companion object
}
