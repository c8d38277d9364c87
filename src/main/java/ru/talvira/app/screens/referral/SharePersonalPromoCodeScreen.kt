package ru.talvira.app.screens.referral

import android.view.LayoutInflater
import androidx.lifecycle.MutableLiveData
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen
import unnamed.ButtonKind
import unnamed.EventKind
import unnamed.MainTab
import unnamed.Screen
import unnamed.ShareBinding
import unnamed.ShareNotLoaded
import unnamed.launchSafely
import unnamed.services
import unnamed.setupWith

/**
 * Shows the personal promo code, with share and rules actions.
 */
class SharePersonalPromoCodeScreen : AppScreen<ShareBinding>(
    ShareBinding::class.java,
    Screen.SharePromoCode,
    buttonKind = ButtonKind.Menu
) {
    override val presentationMode: MainTab = MainTab.Menu

    /**
     * Holds ShareNotLoaded while the request runs, then the API result.
     */
    val promocode = MutableLiveData<Any>()

    override fun setupBinding(binding: ShareBinding, inflater: LayoutInflater) {
        binding.tbToolbar.setupWith(activity as MainUI?)
        binding.flBack.root.setOnClickListener { back() }
        binding.btnLearnMore.setOnClickListener { open(Screen.ReferralPromoRules) }
        binding.btnShareCode.setOnClickListener { sharePromocode() }

        promocode.observe(viewLifecycleOwner) { showPromocode(binding, it) }

        EventKind.SharePromocode.applyTo(App.services, binding.tvPromocode)
    }

    override fun onStart() {
        super.onStart()
        val state = promocode
        // Loads only once per screen instance
        if (state.isInitialized) return
        // Set before launching, so a restart during loading sends no second request.
        state.value = ShareNotLoaded
        launchSafely(screenScope()) {
            // If the request throws, the value stays ShareNotLoaded.
            promocode.value = api.getPersonalPromocode()
        }
    }

}
