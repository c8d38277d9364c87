/*
 * Lets the user switch push and email subscriptions one by one or all at once, saving each change
 * to the server. loadSettings runs on each resume. It picks a state from the login status and the
 * cached profile and puts it into subscriptionsState, whose observer calls bindSettings to rebuild
 * every switch and listener. saveSubscriptions caches the returned profile and passes it back
 * through onProfileLoaded, so the screen redraws from the server's answer. A push change made
 * while system notifications are off is parked in postUpdateSettings while the permission is
 * asked. onNotificationPermissionResult sends it once the answer arrives.
 */
package ru.talvira.app.screens.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch

import ru.talvira.api.model.ApiProfile
import ru.talvira.api.model.ApiProfileSubscriptions
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.APushNotificationAskingScreen
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.getObjectFromBundle
import ru.talvira.app.utils.putObjectToBundle

import unnamed.LoaderDialog
import unnamed.MutableState
import unnamed.NotAuthorizedState
import unnamed.NotificationSettingsBinding
import unnamed.NotificationsLoading
import unnamed.PostUpdate
import unnamed.ProfileContent
import unnamed.ProfileListener
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.isAllEmailEnabled
import unnamed.isAllPushEnabled
import unnamed.isNotificationsEnabled

@Suppress("LeakingThis")
class NotificationsSettingsScreen : APushNotificationAskingScreen<NotificationSettingsBinding>(
    NotificationSettingsBinding::class.java,
    screen = ScreenId.SettingsNotification,
    screenTag = ScreenGroup.Menu
), ProfileListener {

    /**
     * Holds NotAuthorizedState, NotificationsLoading or ProfileContent; only ProfileContent is
     * bound, and any other value, not-authorized included, shows the loading view.
     */
    private val subscriptionsState = MutableState<Any>()
    /**
     * A push change waiting for the permission answer; it is kept across save and restore under
     * the "PostUpdateSettings" key.
     */
    private var postUpdateSettings: PostUpdate? = null
    override val botMenuItem: BotMenuItem = BotMenuItem.Menu

    override fun setupBinding(binding: NotificationSettingsBinding, inflater: LayoutInflater) {
        binding.appBar.applyUiPaddingToView(activity as MainUI)
        binding.toolbar.root.setOnClickListener { goBack() }
        // An empty listener makes the hint clickable, so taps on it are consumed there.
        binding.hintView.setOnClickListener { }

        subscriptionsState.observe(viewLifecycleOwner) { state ->
            if (state is ProfileContent) {
                bindSettings(binding, state)
            } else {
                binding.loadingView.root.visibility = View.VISIBLE
            }
        }
    }

    override fun restoreState(bundle: Bundle) {
        // The TypeToken gives Gson the full type to rebuild the parked PostUpdate; with no saved
        // entry the field is expected to stay null.
        postUpdateSettings = bundle.getObjectFromBundle("PostUpdateSettings", object : TypeToken<PostUpdate>() {})
    }

    override fun saveState(): Bundle {
        return Bundle().also { bundle ->
            val pending = postUpdateSettings
            if (pending != null) {
                bundle.putObjectToBundle("PostUpdateSettings", pending)
            }
        }
    }

    /**
     * The second flag is true when system notifications are off, the same rule buildSettingsState
     * uses for the cached profile.
     */
    override fun onProfileLoaded(profile: ApiProfile) {
        subscriptionsState.update(
            ProfileContent(profile.subscriptions, !isNotificationsEnabled())
        )
    }

    /**
     * Both resume paths reload, so a permission toggled in system settings is picked up on return.
     */
    override fun onDeferredResume() {
        loadSettings()
    }

    override fun onResume() {
        super.onResume()
        loadSettings()
    }

    /**
     * Without a parked change the screen simply reloads. Otherwise the remembered subscriptions
     * are sent for the view found by its saved id, whatever the answer was. The parked change is
     * cleared in both cases.
     */
    override fun onNotificationPermissionResult(granted: Boolean) {
        logEvent(if (granted) "allow" else "don't allow")
        val pending = postUpdateSettings
        if (pending == null) {
            loadSettings()
        } else {
            val target = binding.root.findViewById<View>(pending.viewId)!!
            saveSubscriptions(target, pending.subscriptions)
        }
        postUpdateSettings = null
    }

    /**
     * Disables the tapped control for the length of the request. A non-null result is cached and
     * rebound through onProfileLoaded. On a null result the dialog is dropped and the control
     * re-enabled, and the switches keep their current positions.
     */
    fun saveSubscriptions(target: View, subscriptions: ApiProfileSubscriptions) {
        // The loader appears only when the request takes longer than 500 ms. If the answer comes
        // after 300 ms, hideDelayedDialog cancels the pending show and no dialog flashes.
        showDelayedDialog("Loader", 500L) { LoaderDialog() }
        target.isEnabled = false
        launchScope().launch {
            val profile = App.rpc.updateSubscriptions(subscriptions)?.result
            if (profile != null) {
                App.localData.userProfile = profile
            }
            hideDelayedDialog("Loader")
            target.isEnabled = true
            if (profile != null) {
                onProfileLoaded(profile)
            }
        }
    }

    fun loadSettings() {
        val profile = App.localData.userProfile
        // Three outcomes: not authorized, loading while the profile is refreshed, or settings
        // built from the cached profile. The refreshed profile comes back through onProfileLoaded.
        val state: Any = if (!App.localData.isLoggedIn) {
            NotAuthorizedState
        } else if (profile == null) {
            // The loading state is set at once below. It is replaced only when loadProfile returns
            // a profile, so a null result leaves the loading view on screen.
            launchScope().launch {
                App.rpc.loadProfile()?.let { loaded ->
                    App.localData.userProfile = loaded
                    onProfileLoaded(loaded)
                }
            }
            NotificationsLoading
        } else {
            buildSettingsState(profile)
        }
        subscriptionsState.update(state)
    }

    // Remembers the requested change and asks for the system permission; it is applied after the answer
    private fun askPermissionFor(view: View, requested: ApiProfileSubscriptions) {
        // The view's id is stored rather than the view, so the change can still be matched to a
        // control after the view is rebuilt or state is restored.
        postUpdateSettings = PostUpdate(view.id, requested)
        askNotificationPermission()
    }

    // Shows the dialog made by factory under tag when the work takes longer than delayMillis
    private fun showDelayedDialog(tag: String, delayMillis: Long, factory: () -> DialogFragment) {
        // Keyed by tag, so hideDelayedDialog with the same tag can cancel the show before it
        // fires.
        postDelayed(tag, delayMillis) { factory().show(childFragmentManager, tag) }
    }

    private fun hideDelayedDialog(tag: String) {
        // Dismissing with state loss allowed means the call also works when the fragment's state
        // is already saved.
        cancelPending(tag)
        (childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    /**
     * Rebuilds every control from content on each call. notificationsDisabled means the system
     * blocks notifications, and in that case every push switch is shown off.
     */
    fun bindSettings(binding: NotificationSettingsBinding, content: ProfileContent) {
        val pushAllButton = binding.pushAllButton
        val subscriptions = content.subscriptions
        val notificationsDisabled = content.systemNotificationsDisabled
        // When the system blocks notifications but the server still has all push enabled, all push
        // is switched off on the server. Once the returned profile no longer has all push enabled,
        // the rebind does not repeat this.
        if (notificationsDisabled && isAllPushEnabled(subscriptions)) {
            saveSubscriptions(pushAllButton, pushDisabledSubscriptions)
        }
        // For example, with the system allowing notifications and three of five push types on, the
        // button reads turn on and enables all five.
        val pushAllText = if (notificationsDisabled || !isAllPushEnabled(subscriptions)) {
            R.string.common_turn_on
        } else {
            R.string.common_turn_off
        }
        // When blocked, the button asks permission and parks the all-on set. Otherwise it flips
        // all push to the opposite of the current all-enabled state.
        val pushAllAction = if (notificationsDisabled) {
            View.OnClickListener { view -> askPermissionFor(view, pushEnabledSubscriptions) }
        } else if (isAllPushEnabled(subscriptions)) {
            View.OnClickListener { view -> saveSubscriptions(view, pushDisabledSubscriptions) }
        } else {
            View.OnClickListener { view -> saveSubscriptions(view, pushEnabledSubscriptions) }
        }

        val emailAllButton = binding.emailAllButton
        val emailArticlesSwitch = binding.emailArticlesSwitch
        val emailPromotionsSwitch = binding.emailPromotionsSwitch
        val emailMarketingSwitch = binding.emailMarketingSwitch
        val emailReviewsSwitch = binding.emailReviewsSwitch
        val emailOrdersSwitch = binding.emailOrdersSwitch
        val pushPromotionsSwitch = binding.pushPromotionsSwitch
        val pushMarketingSwitch = binding.pushMarketingSwitch
        val pushRemindersSwitch = binding.pushRemindersSwitch
        val pushReviewsSwitch = binding.pushReviewsSwitch
        val pushOrdersSwitch = binding.pushOrdersSwitch
        pushAllButton.setText(pushAllText)
        pushAllButton.setOnClickListener(pushAllAction)

        // The listener is removed before isChecked is set so the programmatic change does not
        // trigger a save, then a new listener is attached. The same order is used for every switch
        // below.
        pushOrdersSwitch.setOnCheckedChangeListener(null)
        // A null subscription value counts as off.
        pushOrdersSwitch.isChecked = !notificationsDisabled && subscriptions.pushOrders == true
        // While notifications are blocked, any toggle asks permission and parks a request to turn
        // this one type on, ignoring the new checked value.
        val pushOrdersListener = if (notificationsDisabled) {
            val requested = ApiProfileSubscriptions(pushOrders = true)
            CompoundButton.OnCheckedChangeListener { button, _ -> askPermissionFor(button, requested) }
        } else {
            CompoundButton.OnCheckedChangeListener { button, isChecked ->
                saveSubscriptions(button, ApiProfileSubscriptions(pushOrders = isChecked))
            }
        }
        pushOrdersSwitch.setOnCheckedChangeListener(pushOrdersListener)
        // Tapping the row toggles the switch, which fires the listener just attached. Each row
        // below works the same way.
        binding.pushOrdersContainer.setOnClickListener { binding.pushOrdersSwitch.toggle() }

        pushReviewsSwitch.setOnCheckedChangeListener(null)
        pushReviewsSwitch.isChecked = !notificationsDisabled && subscriptions.pushReviews == true
        val pushReviewsListener = if (notificationsDisabled) {
            val requested = ApiProfileSubscriptions(pushReviews = true)
            CompoundButton.OnCheckedChangeListener { button, _ -> askPermissionFor(button, requested) }
        } else {
            CompoundButton.OnCheckedChangeListener { button, isChecked ->
                saveSubscriptions(button, ApiProfileSubscriptions(pushReviews = isChecked))
            }
        }
        pushReviewsSwitch.setOnCheckedChangeListener(pushReviewsListener)
        binding.pushReviewsContainer.setOnClickListener { binding.pushReviewsSwitch.toggle() }

        pushRemindersSwitch.setOnCheckedChangeListener(null)
        pushRemindersSwitch.isChecked = !notificationsDisabled && subscriptions.pushReminders == true
        val pushRemindersListener = if (notificationsDisabled) {
            val requested = ApiProfileSubscriptions(pushReminders = true)
            CompoundButton.OnCheckedChangeListener { button, _ -> askPermissionFor(button, requested) }
        } else {
            CompoundButton.OnCheckedChangeListener { button, isChecked ->
                saveSubscriptions(button, ApiProfileSubscriptions(pushReminders = isChecked))
            }
        }
        pushRemindersSwitch.setOnCheckedChangeListener(pushRemindersListener)
        binding.pushRemindersContainer.setOnClickListener { binding.pushRemindersSwitch.toggle() }

        pushMarketingSwitch.setOnCheckedChangeListener(null)
        pushMarketingSwitch.isChecked = !notificationsDisabled && subscriptions.pushMarketing == true
        val pushMarketingListener = if (notificationsDisabled) {
            val requested = ApiProfileSubscriptions(pushMarketing = true)
            CompoundButton.OnCheckedChangeListener { button, _ -> askPermissionFor(button, requested) }
        } else {
            CompoundButton.OnCheckedChangeListener { button, isChecked ->
                saveSubscriptions(button, ApiProfileSubscriptions(pushMarketing = isChecked))
            }
        }
        pushMarketingSwitch.setOnCheckedChangeListener(pushMarketingListener)
        binding.pushMarketingContainer.setOnClickListener { binding.pushMarketingSwitch.toggle() }

        pushPromotionsSwitch.setOnCheckedChangeListener(null)
        pushPromotionsSwitch.isChecked = !notificationsDisabled && subscriptions.pushPromotions == true
        val pushPromotionsListener = if (notificationsDisabled) {
            val requested = ApiProfileSubscriptions(pushPromotions = true)
            CompoundButton.OnCheckedChangeListener { button, _ -> askPermissionFor(button, requested) }
        } else {
            CompoundButton.OnCheckedChangeListener { button, isChecked ->
                saveSubscriptions(button, ApiProfileSubscriptions(pushPromotions = isChecked))
            }
        }
        pushPromotionsSwitch.setOnCheckedChangeListener(pushPromotionsListener)
        binding.pushPromotionsContainer.setOnClickListener { binding.pushPromotionsSwitch.toggle() }

        // Email controls do not depend on the system notification permission, so they have no
        // permission branch.
        val emailAllText = if (isAllEmailEnabled(subscriptions)) {
            R.string.common_turn_off
        } else {
            R.string.common_turn_on
        }
        val emailAllAction = if (isAllEmailEnabled(subscriptions)) {
            View.OnClickListener { view -> saveSubscriptions(view, emailDisabledSubscriptions) }
        } else {
            View.OnClickListener { view -> saveSubscriptions(view, emailEnabledSubscriptions) }
        }
        emailAllButton.setText(emailAllText)
        emailAllButton.setOnClickListener(emailAllAction)

        emailOrdersSwitch.setOnCheckedChangeListener(null)
        emailOrdersSwitch.isChecked = subscriptions.emailOrders == true
        emailOrdersSwitch.setOnCheckedChangeListener { button, isChecked ->
            saveSubscriptions(button, ApiProfileSubscriptions(emailOrders = isChecked))
        }
        binding.emailOrdersContainer.setOnClickListener { binding.emailOrdersSwitch.toggle() }

        emailReviewsSwitch.setOnCheckedChangeListener(null)
        emailReviewsSwitch.isChecked = subscriptions.emailReviews == true
        emailReviewsSwitch.setOnCheckedChangeListener { button, isChecked ->
            saveSubscriptions(button, ApiProfileSubscriptions(emailReviews = isChecked))
        }
        binding.emailReviewsContainer.setOnClickListener { binding.emailReviewsSwitch.toggle() }

        emailMarketingSwitch.setOnCheckedChangeListener(null)
        emailMarketingSwitch.isChecked = subscriptions.emailMarketing == true
        emailMarketingSwitch.setOnCheckedChangeListener { button, isChecked ->
            saveSubscriptions(button, ApiProfileSubscriptions(emailMarketing = isChecked))
        }
        binding.emailMarketingContainer.setOnClickListener { binding.emailMarketingSwitch.toggle() }

        emailPromotionsSwitch.setOnCheckedChangeListener(null)
        emailPromotionsSwitch.isChecked = subscriptions.emailPromotions == true
        emailPromotionsSwitch.setOnCheckedChangeListener { button, isChecked ->
            saveSubscriptions(button, ApiProfileSubscriptions(emailPromotions = isChecked))
        }
        binding.emailPromotionsContainer.setOnClickListener { binding.emailPromotionsSwitch.toggle() }

        emailArticlesSwitch.setOnCheckedChangeListener(null)
        emailArticlesSwitch.isChecked = subscriptions.emailArticles == true
        emailArticlesSwitch.setOnCheckedChangeListener { button, isChecked ->
            saveSubscriptions(button, ApiProfileSubscriptions(emailArticles = isChecked))
        }
        binding.emailArticlesContainer.setOnClickListener { binding.emailArticlesSwitch.toggle() }

        // The loading view is hidden only after every control is bound.
        binding.loadingView.root.visibility = View.GONE
    }

    fun buildSettingsState(profile: ApiProfile): ProfileContent {
        return ProfileContent(profile.subscriptions, !isNotificationsEnabled())
    }

    /**
     * Each set names only the five fields of one channel and is sent by the matching all-on or
     * all-off button.
     */
    companion object {
        private val pushDisabledSubscriptions = ApiProfileSubscriptions(
            pushOrders = false,
            pushMarketing = false,
            pushPromotions = false,
            pushReminders = false,
            pushReviews = false
        )
        private val pushEnabledSubscriptions = ApiProfileSubscriptions(
            pushOrders = true,
            pushMarketing = true,
            pushPromotions = true,
            pushReminders = true,
            pushReviews = true
        )
        private val emailDisabledSubscriptions = ApiProfileSubscriptions(
            emailOrders = false,
            emailReviews = false,
            emailPromotions = false,
            emailMarketing = false,
            emailArticles = false
        )
        private val emailEnabledSubscriptions = ApiProfileSubscriptions(
            emailOrders = true,
            emailReviews = true,
            emailPromotions = true,
            emailMarketing = true,
            emailArticles = true
        )
    }
}
