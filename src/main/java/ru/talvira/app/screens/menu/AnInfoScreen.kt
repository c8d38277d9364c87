/*
 * Base for menu screens that show a loaded text page in a WebView, with a title, pull-to-refresh
 * and a tap-to-retry error panel. Each subclass passes its title and screen id and supplies the
 * view model. setupBinding wires the views, and onBindingReady observes the model's state,
 * switching among the loading, error and page views. A reload is requested on start, on deferred
 * resume, on refresh and on an error tap.
 */
package ru.talvira.app.screens.menu

import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.applyBottomPadding
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.R
import ru.talvira.app.screens.menu.AnInfoScreenViewModel as CallResultViewModel
import unnamed.InfoScreenBinding
import unnamed.ScreenGroup
import unnamed.ScreenId

abstract class AnInfoScreen(
    private val titleRes: Int,
    screenId: ScreenId
) : AppScreen<InfoScreenBinding>(
    InfoScreenBinding::class.java,
    screenId,
    false,
    false,
    ScreenGroup.Menu,
) {
    /**
     * Subclasses return their own loader; every reload and the observed state go through it.
     */
    protected abstract val infoViewModel: CallResultViewModel
    /**
     * Called last in setupBinding, after the defaults are applied, so a subclass can change them.
     */
    protected open fun onViewBound(ui: InfoScreenBinding) { }

    override fun setupBinding(theBinding: InfoScreenBinding, inflater: LayoutInflater) {
        with(theBinding) {
            appBar.applyUiPaddingToView(activity as MainUI?)
            contentView.applyBottomPadding()
            titleText.setText(titleRes)

            errorLayout.root.setOnClickListener {
                infoViewModel.reload()
            }

            // Pages are shown with JavaScript, file access and content access turned off and Safe
            // Browsing on.
            with(webView.settings) {
                defaultFontSize = 14
                displayZoomControls = false
                javaScriptEnabled = false
                allowFileAccess = false
                allowContentAccess = false
                safeBrowsingEnabled = true
            }

            refreshLayout.setOnRefreshListener { infoViewModel.reload() }
            onViewBound(this)
        }
    }

    override fun onBindingReady(theBinding: InfoScreenBinding, savedInstanceState: Bundle?) {
        with(theBinding) {
            // Any new state ends the pull-to-refresh spinner, whatever its kind.
            infoViewModel.getState().observe(viewLifecycleOwner) { callResult ->
                refreshLayout.isRefreshing = false
                onLoadingStatus(callResult)
            }
        }
    }

    override fun onDeferredResume() {
        infoViewModel.reload()
    }

    override fun onStart() {
        super.onStart()

        // Reloads on every start; deferred resume reloads again.
        infoViewModel.reload()
    }

    /**
     * Shows the loading widget, the error text or the loaded page, one at a time.
     */
    private fun InfoScreenBinding.onLoadingStatus(state: InfoScreenState) {
        loadingLayout.root.isVisible = state is InfoScreenState.Loading
        errorLayout.root.isVisible = state is InfoScreenState.Error
        webView.isVisible = state is InfoScreenState.Data
        when (state) {
            is InfoScreenState.Data -> loadHtmlText(webView, state.text)
            is InfoScreenState.Error -> errorLayout.errorText.setText(state.messageRes)
            InfoScreenState.Loading -> Unit
        }
    }

    sealed interface InfoScreenState {
        data object Loading : InfoScreenState
        data class Data(val text: String) : InfoScreenState
        data class Error(@StringRes val messageRes: Int) : InfoScreenState
    }

    /**
     * Error falls back to the generic info_load_error message when no resource is given.
     */
    sealed interface Result {
        data class Success(val value: String) : Result
        data class Error(@StringRes val messageRes: Int = R.string.info_load_error) : Result
    }
}
