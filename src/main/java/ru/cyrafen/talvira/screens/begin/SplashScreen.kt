package ru.cyrafen.talvira.screens.begin

import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import com.appsflyer.AppsFlyerLib
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.screens.profile.OrderDetailScreen
import ru.cyrafen.talvira.screens.search.SearchScreen
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.utils.get
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.postDelayed

/**
 * Shown without the bottom bar; once the splash animation's duration has passed, it navigates to
 * exactly one next screen.
 */
class SplashScreen : AppScreen(showBottomBar = false) {
    private val TAG = "SplashScreen"
    /**
     * Null unless with() is called before the view is created, because createView reads it only
     * once.
     */
    private var orderId: Int? = null


    /**
     * Returns this so the order can be set while building the screen, e.g.
     * SplashScreen().with(42).
     */
    fun with(orderId: Int): SplashScreen {
        this.orderId = orderId
        return this
    }

    override fun onResume() {
        super.onResume()
        // Hides the internet-problem banner on each resume, not just when the view is first built.
        mainUI?.hideInternetProblems()
    }

    override fun createView(): View {
        val context = requireActivity()

        val view = inflate(context, R.layout.screen_splash)
        mainUI?.hideInternetProblems()
        val splashAnim = AnimationUtils.loadAnimation(
            activity,
            R.anim.splash_text_animation
        )
        get(view, R.id.splash_img).setAnimation(splashAnim)
        get(view, R.id.splash_img).animate().start()



        // The analytics and device tracking run only while an activity is attached.
        activity?.let { ac ->
            AppsFlyerLib.getInstance().trackEvent(ac, "Приложение было открыто", emptyMap())
            App.data.trackDevice(ac)
        }

        // No city chosen yet means the app is started for the first time
        val firstRun = App.data.selectedCityId == -1L
        if (firstRun) {
            activity?.let { ac ->
                AppsFlyerLib.getInstance().trackEvent(ac, "Приложение было открыто первый раз", emptyMap())
            }
        }

        // This local copy lets the delayed branch smart-cast orderId to non-null, which the
        // mutable property does not allow.
        val orderId: Int? = orderId

        // The delay matches the animation's declared duration, so navigation happens as the
        // animation ends.
        Handler().postDelayed(splashAnim.duration) {
            // First run takes priority. With selectedCityId -1 and orderId 5, PromoScreen opens,
            // not the order.
            if (firstRun) {
                goTo(PromoScreen())
            } else if (orderId != null) {
                goTo(OrderDetailScreen().with(orderId))
            } else goTo(SearchScreen())
        }
        return view
    }

}
