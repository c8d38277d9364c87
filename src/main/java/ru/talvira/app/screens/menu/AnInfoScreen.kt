package ru.talvira.app.screens.menu

import android.os.Bundle
import android.view.LayoutInflater
import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen
import unnamed.CallResultViewModel
import unnamed.InfoScreenBinding
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.prepareView
import unnamed.setupAppBar

/**
 * Base for menu screens that show text loaded by infoViewModel under a fixed title.
 */
abstract class AnInfoScreen(
    private val titleRes: Int,
    screenId: ScreenId
) : AppScreen<InfoScreenBinding>(
    clazz = InfoScreenBinding::class.java,
    screenId = screenId,
    false,
    false,
    screenGroup = ScreenGroup.Menu,
) {
    protected abstract val infoViewModel: CallResultViewModel
    /**
     * Hook for subclasses, called after the base setup of the binding.
     */
    protected open fun onViewBound(ui: InfoScreenBinding) { }

    override fun setupBinding(theBinding: InfoScreenBinding, inflater: LayoutInflater) {
        with(theBinding) {
            setupAppBar(appBar, activity as MainUI?)
            prepareView(contentView)
            titleText.setText(titleRes)

            // Tapping the error view retries the load.
            errorLayout.root.setOnClickListener {
                infoViewModel.refresh()
            }

            // The web view only renders content: JavaScript, file access and content access are
            // off.
            with(webView.settings) {
                defaultFontSize = 14
                displayZoomControls = false
                javaScriptEnabled = false
                allowFileAccess = false
                allowContentAccess = false
                safeBrowsingEnabled = true
            }

            refreshLayout.setOnRefreshListener { reset(false) }
            onViewBound(this)
        }
    }

    override fun onBindingReady(theBinding: InfoScreenBinding, savedInstanceState: Bundle?) {
        with(theBinding) {
            infoViewModel.resultState.observe(viewLifecycleOwner) { callResult ->
                refreshLayout.isRefreshing = false
                onLoadingStatus(callResult)
            }
        }
    }

    override fun onDeferredResume() {
        infoViewModel.refresh()
    }

    override fun onStart() {
        super.onStart()

        // Marks the model attached and reloads on every start; deferred resume reloads again.
        infoViewModel.isAttached = true
        infoViewModel.refresh()
    }
}
