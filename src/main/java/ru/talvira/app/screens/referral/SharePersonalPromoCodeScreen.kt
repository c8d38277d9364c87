/*
 * Shows the user's personal referral promo code with share and learn-more actions. promocode holds
 * ShareNotLoaded during the request, and afterwards the ApiPersonalReferral or the null that the
 * request returns. showPromocode maps these states to the loading view, the code views or an error
 * notice. The share and rules actions read the current value and do nothing until a referral has
 * loaded.
 */
package ru.talvira.app.screens.referral

import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import ru.talvira.api.model.ApiPersonalReferral
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.ui.ExternalImage
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.shareUrl
import ru.talvira.app.screens.ScreenGroup
import unnamed.MainTab
import unnamed.Screen
import unnamed.SharePromoCodeViews as ShareBinding
import unnamed.ShareNotLoaded
import unnamed.launchTask

class SharePersonalPromoCodeScreen : AppScreen<ShareBinding>(
    ShareBinding::class.java,
    Screen.SharePromoCode,
    group = ScreenGroup.Menu
) {
    override val presentationMode: MainTab = MainTab.Menu

    val promocode = MutableLiveData<Any>()

    override fun setupBinding(binding: ShareBinding, inflater: LayoutInflater) {
        binding.tbToolbar.applyUiPaddingToView(activity as MainUI?)
        binding.flBack.root.setOnClickListener { goBack() }
        binding.btnLearnMore.setOnClickListener { openRules() }
        binding.btnShareCode.setOnClickListener { sharePromocode() }

        promocode.observe(viewLifecycleOwner) { showPromocode(binding, it) }

        ExternalImage.SharePromocode.loadInto(binding.ivImage)
    }

    override fun onStart() {
        super.onStart()
        val state = promocode
        // Loads only once per screen instance
        if (state.isInitialized) return
        // Because ShareNotLoaded is set first, a later null answer still leaves the LiveData
        // initialized, so onStart makes no new request for this instance.
        state.value = ShareNotLoaded
        launchTask(launchScope()) {
            // A failed request answers null: an error is shown and the actions stay hidden.
            promocode.value = App.rpc.getPersonalPromocode()
        }
    }

    private fun showPromocode(binding: ShareBinding, state: Any?) {
        val referral = state as? ApiPersonalReferral
        // Loading shows only for ShareNotLoaded, compared by identity. Any other value that isn't
        // a referral, null included, hides everything and raises the error notice.
        binding.vlLoading.isVisible = state === ShareNotLoaded
        binding.tvTitle.isVisible = referral != null
        binding.tvPromocode.isVisible = referral != null
        binding.btnShareCode.isVisible = referral != null
        // Learn more appears only when the referral has non-blank rules, which openRules passes on
        // to the rules screen.
        binding.btnLearnMore.isVisible = referral != null && referral.rules.isNotBlank()
        if (referral == null) {
            if (state !== ShareNotLoaded) showErrorNotification()
            return
        }
        binding.tvTitle.text = referral.title
        binding.tvPromocode.text = referral.promocode
    }

    private fun sharePromocode() {
        val referral = promocode.value as? ApiPersonalReferral ?: return
        logEvent("share referral promocode", "promocode" to referral.promocode)
        shareUrl(requireActivity(), referral.shareText)
    }

    private fun openRules() {
        val referral = promocode.value as? ApiPersonalReferral ?: return
        logEvent("read conditions", "source_button" to "text")
        navigateTo(TargetScreen.ReferralPromoRules(referral.rules), null)
    }

}
