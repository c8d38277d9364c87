/*
 * Shows and edits the user's push and email notification subscriptions. Every change of screen
 * state goes through one LiveData: refreshState, loadProfile, saveSubscriptions and the profile
 * callbacks set Loading, Content or Error, and the observer in setupViews either shows the loader,
 * binds all controls, or shows an error and closes. Content pairs the server subscriptions with
 * whether push permission is missing. While permission is missing, the push switches show off and
 * a tap asks for permission instead of saving. Each save sends only the changed fields and then
 * re-renders from the profile held by userProfileManager.
 */
package ru.talvira.app.screens.profile

import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import api.hasEmailSubscriptions
import api.hasPushSubscriptions
import common.BottomTab
import common.ProfileListener
import databinding.ScreenNotificationSettingsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import menu.MenuSection
import resources.Strings
import ru.talvira.api.model.ApiProfile
import ru.talvira.api.model.ApiProfileSubscriptions
import ru.talvira.app.screens.APushNotificationAskingScreen
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import utils.applyWindowInsets
import utils.hasPushPermission
import utils.showHint

class NotificationSettingsScreen : APushNotificationAskingScreen<ScreenNotificationSettingsBinding>(
    ScreenNotificationSettingsBinding::class.java,
    Screen.SettingsNotification,
    false,
    bottomTab = BottomTab.Menu
), ProfileListener {

    override val menuSection: MenuSection = MenuSection.Menu

    /**
     * Content carries both the subscriptions and the permission flag, so a single bind can pick
     * labels, check states and listeners.
     */
    private sealed interface State {
        data object Loading : State
        data class Content(val subscriptions: ApiProfileSubscriptions, val systemNotificationsDisabled: Boolean) : State
        data object Error : State
    }

    /**
     * Set with value on the main thread and with postValue from background work; the observer in
     * setupViews renders each state.
     */
    private val stateData = MutableLiveData<State>()

    /**
     * A logged-in user with a cached profile is rendered at once. A logged-in user without one
     * gets a fetch, with Loading shown meanwhile. A logged-out user gets Error, which closes the
     * screen.
     */
    private fun refreshState() {
        val profile = userProfileManager.profile
        stateData.value = when {
            userProfileManager.isLoggedIn -> when {
                // let throws away loadProfile's Unit result and yields Loading.
                profile == null -> loadProfile().let { State.Loading }
                else -> profile.toContent()
            }
            else -> State.Error
        }
    }

    private fun loadProfile() {
        launchInBackground {
            // A null response from api.profile() becomes Error, so a failed fetch closes the
            // screen.
            stateData.postValue(api.profile()?.toContent() ?: State.Error)
        }
    }

    /**
     * The flag is the inverse of push permission at the moment of conversion; for example, a
     * denied permission gives systemNotificationsDisabled = true.
     */
    private fun ApiProfile.toContent() = State.Content(this.subscriptions, !this@NotificationSettingsScreen.hasPushPermission)

    /**
     * Runs again for each new Content. Each switch's listener is therefore cleared before
     * isChecked is set, because the old listener would otherwise fire and send a save.
     */
    private fun ScreenNotificationSettingsBinding.bindContent(state: State.Content) {
        val s = state.subscriptions
        val systemDisabled = state.systemNotificationsDisabled
        // Push subscriptions are switched off on the server while system notifications are disabled
        if (systemDisabled && s.hasPushSubscriptions) {
            // Runs on every bind while both conditions hold, and its result is not read here.
            launchInBackground { api.updateSubscriptions(pushOffSubscriptions) }
        }
        // A missing permission always offers turn on, even if the server still has push
        // subscriptions.
        pushOnOff.setText(
            when {
                systemDisabled -> Strings.turnOn
                s.hasPushSubscriptions -> Strings.turnOff
                else -> Strings.turnOn
            }
        )
        pushOnOff.setOnClickListener {
            when {
                systemDisabled -> {
                    requestPushPermission()
                    // Rebinds with the permission as read right after the request.
                    // onPushPermissionResult later refreshes again with the final answer.
                    bindContent(State.Content(s, !hasPushPermission))
                }
                s.hasPushSubscriptions -> saveSubscriptions(pushOnOff, pushOffSubscriptions)
                else -> saveSubscriptions(pushOnOff, pushOnSubscriptions)
            }
        }
        // One listener shared by all four push switches for the permission-missing case; it
        // ignores the new checked value.
        val pushDisabled = CompoundButton.OnCheckedChangeListener { _, _ ->
            requestPushPermission()
            bindContent(State.Content(s, !hasPushPermission))
        }
        (if (systemDisabled) pushDisabled else null).let { switchListener ->
            pushOrders.setOnCheckedChangeListener(null)
            pushOrders.isChecked = !systemDisabled && s.pushOrders == true
            // Sends a single field; for example, checking orders sends
            // ApiProfileSubscriptions(pushOrders = true) with the other fields left unset.
            pushOrders.setOnCheckedChangeListener(switchListener ?: CompoundButton.OnCheckedChangeListener { _, isChecked ->
                saveSubscriptions(pushOrders, ApiProfileSubscriptions(pushOrders = isChecked))
            })
            // A tap on the label goes through performClick, so it takes the same listener path as
            // a tap on the switch.
            pushOrdersLabel.setOnClickListener { pushOrders.performClick() }
            pushReviews.setOnCheckedChangeListener(null)
            pushReviews.isChecked = !systemDisabled && s.pushReviews == true
            pushReviews.setOnCheckedChangeListener(switchListener ?: CompoundButton.OnCheckedChangeListener { _, isChecked ->
                saveSubscriptions(pushReviews, ApiProfileSubscriptions(pushReviews = isChecked))
            })
            pushReviewsLabel.setOnClickListener { pushReviews.performClick() }
            pushReminders.setOnCheckedChangeListener(null)
            pushReminders.isChecked = !systemDisabled && s.pushReminders == true
            pushReminders.setOnCheckedChangeListener(switchListener ?: CompoundButton.OnCheckedChangeListener { _, isChecked ->
                saveSubscriptions(pushReminders, ApiProfileSubscriptions(pushReminders = isChecked))
            })
            pushRemindersLabel.setOnClickListener { pushReminders.performClick() }
            pushMarketing.setOnCheckedChangeListener(null)
            pushMarketing.isChecked = !systemDisabled && s.pushMarketing == true
            pushMarketing.setOnCheckedChangeListener(switchListener ?: CompoundButton.OnCheckedChangeListener { _, isChecked ->
                saveSubscriptions(pushMarketing, ApiProfileSubscriptions(pushMarketing = isChecked))
            })
            pushMarketingLabel.setOnClickListener { pushMarketing.performClick() }
        }
        // Email controls do not depend on push permission.
        emailOnOff.setText(
            when {
                s.hasEmailSubscriptions -> Strings.turnOff
                else -> Strings.turnOn
            }
        )
        // Any active email subscription turns all four email fields off; with none active, it
        // turns all four on.
        emailOnOff.setOnClickListener {
            saveSubscriptions(
                emailOnOff, when {
                    s.hasEmailSubscriptions -> emailOffSubscriptions
                    else -> emailOnSubscriptions
                })
        }
        emailOrders.setOnCheckedChangeListener(null)
        emailOrders.isChecked = s.emailOrders == true
        emailOrders.setOnCheckedChangeListener { _, isChecked ->
            saveSubscriptions(emailOrders, ApiProfileSubscriptions(emailOrders = isChecked))
        }
        emailOrdersLabel.setOnClickListener { emailOrders.performClick() }
        emailReviews.setOnCheckedChangeListener(null)
        emailReviews.isChecked = s.emailReviews == true
        emailReviews.setOnCheckedChangeListener { _, isChecked ->
            saveSubscriptions(emailReviews, ApiProfileSubscriptions(emailReviews = isChecked))
        }
        emailReviewsLabel.setOnClickListener { emailReviews.performClick() }
        emailMarketing.setOnCheckedChangeListener(null)
        emailMarketing.isChecked = s.emailMarketing == true
        emailMarketing.setOnCheckedChangeListener { _, isChecked ->
            saveSubscriptions(emailMarketing, ApiProfileSubscriptions(emailMarketing = isChecked))
        }
        emailMarketingLabel.setOnClickListener { emailMarketing.performClick() }
        emailArticles.setOnCheckedChangeListener(null)
        emailArticles.isChecked = s.emailArticles == true
        emailArticles.setOnCheckedChangeListener { _, isChecked ->
            saveSubscriptions(emailArticles, ApiProfileSubscriptions(emailArticles = isChecked))
        }
        emailArticlesLabel.setOnClickListener { emailArticles.performClick() }
        // Hides the loader that the Loading state made visible.
        loading.root.visibility = View.GONE
    }

    /**
     * The loader only appears if the request takes longer than 500 ms. The view is disabled until
     * the request finishes, to block repeat taps.
     */
    private fun saveSubscriptions(view: View, subscriptions: ApiProfileSubscriptions) {
        scheduleDelayed("Loader", 500L) { stateData.value = State.Loading }
        view.isEnabled = false
        launchInBackground {
            val success = api.updateSubscriptions(subscriptions)?.result == true
            // If the delay has already passed, Loading is showing, and the Content posted next
            // hides it through bindContent.
            cancelScheduled("Loader")
            // The screen is re-rendered from the profile held by userProfileManager, not from the
            // switch position. If that profile is null, the profile is fetched directly and its
            // result is posted.
            userProfileManager.profile?.let { stateData.postValue(it.toContent()) } ?: loadProfile()
            // Re-enabling the view and showing the error touch the UI, so they switch to the main
            // dispatcher.
            withContext(Dispatchers.Main) {
                view.isEnabled = true
                if (!success) {
                    showError()
                }
            }
        }
    }

    override fun setupViews(binding: ScreenNotificationSettingsBinding) {
        binding.toolbar.applyWindowInsets(toolbarInsets())
        binding.header.root.setOnClickListener {
            close()
        }
        binding.pushHelp.setOnClickListener {
            it.showHint(Strings.pushNotificationsHint)
        }
        // Observed with this screen as lifecycle owner, so states are rendered only while it is
        // active.
        stateData.observe(this) { state ->
            when (state) {
                State.Loading -> binding.loading.root.visibility = View.VISIBLE
                is State.Content -> binding.bindContent(state)
                // Both a failed initial load and a logged-out user end here, closing with the
                // Error reason.
                State.Error -> {
                    showError()
                    close(AppScreen.CloseReason.Error)
                }
            }
        }
    }

    override fun onPushPermissionResult(granted: Boolean) {
        // Records the user's answer and then rebinds, so the push controls reflect the new
        // permission.
        reportEvent(if (granted) "allow" else "don't allow")
        refreshState()
    }

    override fun onProfileLoaded(profile: ApiProfile) {
        // postValue is used because the callback may arrive off the main thread.
        stateData.postValue(profile.toContent())
    }

    override fun onRefresh() {
        refreshState()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the state on each resume, which picks up permission changes made elsewhere,
        // since toContent checks hasPushPermission at call time.
        refreshState()
    }

    companion object {
        /**
         * Presets for the push and email master buttons, each setting all four fields of one
         * channel.
         */
        private val pushOffSubscriptions = ApiProfileSubscriptions(pushOrders = false, pushMarketing = false, pushReminders = false, pushReviews = false)
        private val pushOnSubscriptions = ApiProfileSubscriptions(pushOrders = true, pushMarketing = true, pushReminders = true, pushReviews = true)
        private val emailOffSubscriptions = ApiProfileSubscriptions(emailOrders = false, emailMarketing = false, emailArticles = false, emailReviews = false)
        private val emailOnSubscriptions = ApiProfileSubscriptions(emailOrders = true, emailMarketing = true, emailArticles = true, emailReviews = true)
    }

}
