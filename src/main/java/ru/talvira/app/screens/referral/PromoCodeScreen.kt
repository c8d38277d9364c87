package ru.talvira.app.screens.referral

import android.view.LayoutInflater
import androidx.lifecycle.MutableLiveData
import ru.talvira.api.model.ApiPromocodeBanner
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen
import unnamed.ApiPromocodeLoaded
import unnamed.ButtonKind
import unnamed.EventKind
import unnamed.MainTab
import unnamed.PromoCodeNotLoaded
import unnamed.Screen
import unnamed.ScreenBinding2
import unnamed.launchSafely
import unnamed.referralFlag
import unnamed.services
import unnamed.setupWith

class PromoCodeScreen : AppScreen<ScreenBinding2>(
    ScreenBinding2::class.java,
    Screen.PromoCode,
    false,
    buttonKind = ButtonKind.Menu
) {
    /**
     * When set before onStart, it is shown directly and no request is made.
     */
    var promocodeBanner: ApiPromocodeBanner? = null

    override val presentationMode: MainTab = MainTab.Home

    /**
     * Holds PromoCodeNotLoaded while the request runs, then ApiPromocodeLoaded.
     */
    val promocode = MutableLiveData<Any>()

    override fun setupBinding(binding: ScreenBinding2, inflater: LayoutInflater) {
        binding.tbToolbar.setupWith(activity as MainUI?)
        binding.btnOnline.root.setOnClickListener { onReloadClick() }
        binding.cvClose.setOnClickListener { back() }

        // The title is chosen from the referral flag at binding time.
        val referralActive = App.referralFlag.isActive()
        val title = binding.tvTitle
        if (referralActive) {
            title.setText(R.string.banner_referral_late)
        } else {
            title.setText(R.string.banner_promotion_title)
        }

        promocode.observe(viewLifecycleOwner) { showPromocode(binding, it) }

        EventKind.SharePromocode.applyTo(App.services, binding.tvPromocode)
    }

    override fun onStart() {
        super.onStart()
        val state = promocode
        // Loads only once per screen instance
        if (state.isInitialized) return
        val banner = promocodeBanner
        if (banner == null) {
            // The placeholder is set first, so a restart during loading finds the state
            // initialized and sends no second request.
            state.value = PromoCodeNotLoaded
            launchSafely(screenScope()) {
                // If the request throws, the value stays PromoCodeNotLoaded.
                promocode.value = ApiPromocodeLoaded(api.getPromocodeBanner())
            }
            return
        }
        state.value = ApiPromocodeLoaded(banner)
    }
}
