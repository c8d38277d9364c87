/*
 * Shows a promo code banner with its header, code and description. The banner is loaded once per
 * instance, unless promocodeBanner was set beforehand. promocode holds PromoCodeNotLoaded while
 * loading, and ApiPromocodeLoaded with a banner or with null once the request ends. showPromocode
 * turns these states into the loading view, the reload button or the banner views. onStart picks
 * the first state, and the reload button sets the loading state again and repeats the request.
 */
package ru.talvira.app.screens.referral

import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import ru.talvira.api.model.ApiPromocodeBanner
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.ui.ExternalImage
import ru.talvira.app.utils.applyUiPaddingToView
import unnamed.ApiPromocodeLoaded
import ru.talvira.app.screens.ScreenGroup
import unnamed.MainTab
import unnamed.PromoCodeNotLoaded
import unnamed.Screen
import unnamed.PromoCodeViews
import unnamed.launchTask

class PromoCodeScreen : AppScreen<PromoCodeViews>(
    PromoCodeViews::class.java,
    Screen.PromoCode,
    false,
    group = ScreenGroup.Menu
) {
    /**
     * When this is set before the first onStart, the banner is shown directly and no request is
     * made.
     */
    var promocodeBanner: ApiPromocodeBanner? = null

    override val presentationMode: MainTab = MainTab.Home

    val promocode = MutableLiveData<Any>()

    override fun setupBinding(binding: PromoCodeViews, inflater: LayoutInflater) {
        binding.tbToolbar.applyUiPaddingToView(activity as MainUI?)
        binding.btnOnline.root.setOnClickListener { onReloadClick() }
        binding.cvClose.setOnClickListener { goBack() }

        val referralActive = App.localData.shouldShowReferralBanner
        val title = binding.tvTitle
        // The title text depends on whether the referral banner is due.
        if (referralActive) {
            title.setText(R.string.banner_referral_late)
        } else {
            title.setText(R.string.banner_promotion_title)
        }

        promocode.observe(viewLifecycleOwner) { showPromocode(binding, it) }

        ExternalImage.SharePromocode.loadInto(binding.ivImage)
    }

    override fun onStart() {
        super.onStart()
        val state = promocode
        // Loads only once per screen instance
        if (state.isInitialized) return
        val banner = promocodeBanner
        if (banner == null) {
            state.value = PromoCodeNotLoaded
            load()
            return
        }
        state.value = ApiPromocodeLoaded(banner)
    }

    private fun load() {
        launchTask(launchScope()) {
            // A failed request answers null: ApiPromocodeLoaded(null) offers the reload button.
            promocode.value = ApiPromocodeLoaded(App.rpc.getPromocodeBanner())
        }
    }

    private fun onReloadClick() {
        promocode.value = PromoCodeNotLoaded
        load()
    }

    private fun showPromocode(binding: PromoCodeViews, state: Any?) {
        val loaded = state as? ApiPromocodeLoaded
        val banner = loaded?.banner
        // Loading shows for any state other than ApiPromocodeLoaded. The reload button shows only
        // for a finished load with no banner, and the banner views only when there is a banner.
        binding.vlLoading.isVisible = loaded == null
        binding.btnOnline.root.isVisible = loaded != null && banner == null
        binding.ivImage.isVisible = banner != null
        binding.tvHeader.isVisible = banner != null
        binding.tvPromocode.isVisible = banner != null
        binding.tvDescription.isVisible = banner != null
        // With no banner the texts are left as they are, since their views are hidden.
        if (banner == null) return
        binding.tvHeader.text = banner.header
        binding.tvPromocode.text = banner.promocode
        binding.tvDescription.text = banner.description
    }
}
