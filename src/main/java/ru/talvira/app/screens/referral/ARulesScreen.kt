/*
 * Base for screens that show rules text as HTML in a WebView under a fixed title. The text comes
 * from saved state through restoreState, or else from the "rules" argument. It is saved under the
 * separate "Rules" key, and both sources fall back to an empty string.
 */
package ru.talvira.app.screens.referral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.ScreenGroup
import unnamed.MainTab
import unnamed.RulesBinding
import unnamed.Screen
import ru.talvira.app.utils.applyUiPaddingToView

abstract class ARulesScreen(
    screen: Screen
) : AppScreen<RulesBinding>(
    RulesBinding::class.java,
    screen,
    false,
    false,
    ScreenGroup.Menu
) {
    lateinit var rulesText: String

    final override val presentationMode: MainTab = MainTab.Menu

    final override fun setupBinding(binding: RulesBinding, inflater: LayoutInflater) {
        binding.tbToolbar.applyUiPaddingToView(activity as MainUI?)
        binding.tvTitle.setText(R.string.promocode_rules_title)
        binding.flBack.setOnClickListener { goBack() }
        // Skipped when restoreState has already set the text, so saved state wins over the
        // argument.
        if (!::rulesText.isInitialized) {
            // TargetScreen.ReferralPromoRules puts the text as "rules".
            rulesText = arguments?.getString("rules").orEmpty()
        }
        val webView = binding.wvWebView
        val settings = webView.settings
        // The text is static, so scripts and file and content access are switched off.
        settings.defaultFontSize = 14
        settings.displayZoomControls = false
        settings.javaScriptEnabled = false
        settings.allowFileAccess = false
        settings.allowContentAccess = false
        settings.safeBrowsingEnabled = true
        // There is nothing to reload, so a pull just hides the spinner at once.
        binding.srlRefresh.setOnRefreshListener { binding.srlRefresh.isRefreshing = false }
        loadHtmlText(webView, rulesText)
        binding.vbsError.visibility = View.GONE
        binding.flContent.visibility = View.VISIBLE
    }

    final override fun restoreState(bundle: Bundle) {
        rulesText = bundle.getString("Rules", "")
    }

    final override fun saveState(): Bundle {
        val bundle = Bundle()
        bundle.putString("Rules", rulesText)
        return bundle
    }
}
