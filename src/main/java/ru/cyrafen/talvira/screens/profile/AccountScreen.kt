/*
 * Shows the account screen. A logged-in user who is online sees profile content; anyone else sees
 * a login placeholder. createView inflates the layout, shows the progress view, wires switches,
 * the page selector and the navigation clicks, and then either awaits App.data.user and fills the
 * fields through updateData or hides the progress at once. Every edit is sent through
 * App.data.updateProfile as UpdateProfile key/value pairs, using the small helpers in the upload
 * section. onResume separately awaits the city list to show the selected region's title.
 */
package ru.cyrafen.talvira.screens.profile

import android.content.Context
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import com.appsflyer.AppsFlyerLib

import kotlinx.coroutines.Deferred

import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.model.UpdateProfile
import ru.cyrafen.talvira.model.UserInfo
import ru.cyrafen.talvira.screens.ScreenGroup
import ru.cyrafen.talvira.screens.account.AboutScreen
import ru.cyrafen.talvira.screens.account.ChatScreen
import ru.cyrafen.talvira.screens.account.LoginScreen
import ru.cyrafen.talvira.screens.account.RestoreScreen
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.ui.PhoneEditBox
import ru.cyrafen.talvira.utils.TextAdapter
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.childShow
import ru.cyrafen.talvira.utils.get
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.makeChildGone
import ru.cyrafen.talvira.utils.makeChildVisible
import ru.cyrafen.talvira.utils.widgets.ExtPopup

/**
 * Главное
 */

class AccountScreen : AppScreen(false, false, "Account", ScreenGroup.Account) {

    /**
     * Tells the shared bottom menu which item to highlight while this screen is shown.
     */
    override val botMenuItem: BotMenuItem = BotMenuItem.Account

    /**
     * Отображение
     */

    override fun createView(): View {
        val v: View = inflate(requireActivity(), R.layout.screen_account)
        // The progress view stays up and the content stays hidden until updateData runs. In the
        // placeholder branch it is hidden straight away.
        setUpdate(v, true)
        // Если залогинены, то рисуем контент с информацией
        if (App.data.isUserLoggedIn && isOnline()) {
            // Both conditions must hold. A logged-in user with no connection gets the placeholder
            // and a snackbar, not the cached profile.
            makeChildVisible(v, R.id.profile_group)
            makeChildVisible(v, R.id.mailing_group)
            makeChildVisible(v, R.id.selector)
            makeChildVisible(v, R.id.mail)
            makeChildVisible(v, R.id.password)
            makeChildVisible(v, R.id.logout)
            makeChildGone(v, R.id.title)
            makeChildGone(v, R.id.login_group)
            // Отслеживаем посещение экрана профиля
            activity?.let { AppsFlyerLib.getInstance().trackEvent(it, "Переход в профиль", emptyMap()) }
            get(v, R.id.home_address)
            get(v, R.id.work_address)
            // The await runs off the click path inside asyncUI. updateData receives a null profile
            // as well and hides the progress in either case.
            asyncUI {
                val profile = App.data.user.await()
                updateData(v, profile)
            }
        }
        // Если не залогинены или нет соединения, то рисуем заглушку
        else {
            if (!isOnline()) {
                snackBar(R.string.data_error)
            }
            // Hides the progress so the login placeholder shows. Without this the screen would
            // stay on the spinner.
            setUpdate(v, false)
        }
        // Пуш
        v?.findViewById<SwitchCompat?>(R.id.notification)?.also { obj: SwitchCompat ->
            obj.isChecked = App.data.isNotificationEnabled
            // The local preference is stored even when logged out, but the server is updated only
            // for a logged-in user. Setting isChecked fires this listener whenever the state
            // actually changes. So the server value applied later in updateData is also written to
            // the local setting and sent back through updateNotification.
            obj.setOnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
                App.data.isNotificationEnabled = b
                if (App.data.isUserLoggedIn) updateNotification(b)
            }
        }
        // Рассылка
        v?.findViewById<SwitchCompat?>(R.id.mailing)?.also { obj: SwitchCompat ->
            obj.isChecked = App.data.isMailingEnabled
            // Same pattern as the push switch: local flag always, server call only when logged in.
            // The returned Deferred is not awaited.
            obj.setOnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
                App.data.isMailingEnabled = b
                if (App.data.isUserLoggedIn) updateMailing(b)
            }
        }
        // Выбор страницы
        v?.findViewById<ExtPopup?>(R.id.selector)?.also { selector: ExtPopup ->
            val pages = ArrayList<String>()
            // Entries come from the account_pages string array in order, so selector indexes match
            // that array.
            for (p in requireActivity().resources.getStringArray(R.array.account_pages)) pages.add(p)
            selector.setup(pages, R.layout.account_spinner_item, 1)
            selector.setOnItemSelectedListener { value: Int ->
                if (value == 0) {
                    // Only index 0 reacts, opening the order list without a transition animation.
                    // Any other index leaves the user on this screen.
                    goTo(OrderListScreen().enableAnimation(false))
                }
            }
        }
        // О нас
        v?.childOnClickListener(R.id.about) {
            goTo(AboutScreen())
        }
        // Чат
        v?.childOnClickListener(R.id.chat) {
            goTo(ChatScreen())
        }
        // Вход
        v?.childOnClickListener(R.id.login) {
            goTo(LoginScreen())
        }
        // Сброс пароля
        v?.childOnClickListener(R.id.password) {
            goTo(RestoreScreen())
        }
        // Выход
        v?.childOnClickListener(R.id.logout) {
            // Order matters here. The event is tracked while still logged in, then App.data.logout
            // clears the session and the analytics user id is reset. A fresh AccountScreen then
            // builds in the logged-out placeholder state, the old Account entries are dropped from
            // history so Back cannot reach the profile, and the bottom bar is refreshed with the
            // orders counter disabled.
            asyncUI {
                // Отслеживаем событие выхода из профиля
                activity?.let { AppsFlyerLib.getInstance().trackEvent(it, "Нажатие \"Выйти\" в профиле", emptyMap()) }
                App.data.logout(requireActivity())
                AppsFlyerLib.getInstance().setCustomerUserId(null)
                goTo(AccountScreen())
                parent?.removeGroupFromHistory(ScreenGroup.Account)
                mainUI?.let {
                    it.updateBottomBar()
                    it.disableOrdersCounter()
                }
            }
        }
        mainUI?.updateBottomBar()
        return v
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a region chosen in AccountSelectLocationScreen shows up on
        // return.
        asyncUI {
            // Отображение выбранного региона
            val cities = App.data.cities.await()
            if (cities != null && cities.isNotEmpty()) {
                val selectedCityId = App.data.selectedCityId
                // Scans the whole list. If several cities had the same id, the last match's title
                // would remain.
                for (i in cities.indices) {
                    if (cities[i].cityId == selectedCityId) {
                        val view = view
                        if (view != null && view.findViewById<TextView?>(R.id.region) != null) view.findViewById<TextView?>(R.id.region)?.text =
                            cities[i].title
                    }
                }
                // The region picker is clickable only after cities load. On a null or empty list
                // only the snackbar appears.
                this.childOnClickListener(R.id.select_region) { goTo(AccountSelectLocationScreen()) }
            } else {
                snackBar(R.string.data_error)
            }
        }
    }

    /**
     * Fills the profile fields from the loaded user and attaches their edit handlers. The mail
     * field gets its text before its watcher is added, so the initial fill sends no update. A null
     * user only shows the data error. The progress view is hidden at the end in both cases.
     */
    private fun updateData(v: View, user: UserInfo?) {
        // Обработка полученных данных
        if (user != null) {
            // Имя пользователя
            v?.findViewById<EditText?>(R.id.name)?.also { nameEditText: EditText ->
                nameEditText.setText(user.name)
                // The name is saved when the field loses focus, if it is non-empty and differs
                // from the name first loaded. The Deferred from updateName is not awaited, so no
                // result is shown.
                nameEditText.onFocusChangeListener =
                    View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                        if (!hasFocus) {
                            val newName = nameEditText.text
                            if (newName.isNotEmpty() || hasFocus) {
                                if (newName.toString() != user.name) updateName(nameEditText.text.toString())
                            }
                        }
                    }
                // Each inserted chunk is checked as a whole. Returning "" discards it and null
                // accepts it unchanged. Typing "a" is rejected; pasting "Анна" is accepted.
                // Pasting "Аннаb" drops the whole paste, because one character matched. Only
                // lowercase letters are in latin, so "B" passes.
                nameEditText.filters = arrayOf(object : InputFilter {
                    override fun filter(
                        source: CharSequence,
                        start: Int,
                        end: Int,
                        dest: Spanned,
                        dstart: Int,
                        dend: Int
                    ): CharSequence? {
                        var hasLatin = false
                        for (i in 0 until source.length) {
                            val c = source[i]
                            if (latin.contains(c)) {
                                hasLatin = true
                            }
                        }
                        return if (hasLatin) "" else null
                    }
                })
            }
            // Номер телефона
            v?.findViewById<PhoneEditBox?>(R.id.phone)?.also { obj: PhoneEditBox ->
                obj.setText(user.phone)
            }
            // Почта
            v?.findViewById<EditText?>(R.id.mail)?.also { mailView: EditText ->
                mailView.setText(user.email)
                // Every keystroke sends the current text to the server. The returned Boolean then
                // tints the underline: primary for true, error for false or null.
                mailView.addTextChangedListener(object : TextAdapter() {
                    override fun afterTextChanged(editable: Editable?) {
                        asyncUI {
                            val deferred = updateMail(mailView.text.toString())
                            val correct = deferred.await()
                            // backgroundTintList on a plain view exists only from API 21, so older
                            // devices keep the default underline.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                mailView.backgroundTintList =
                                    if (correct != null && correct) ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                            mailView.context,
                                            R.color.primary
                                        )
                                    ) else ColorStateList.valueOf(
                                        ContextCompat.getColor(mailView.context, R.color.error)
                                    )
                            }
                        }
                    }
                })
            }
            // Уведомления
            v?.findViewById<SwitchCompat?>(R.id.notification)?.also { obj: SwitchCompat ->
                obj.isChecked = user.isPushNotificationEnabled
            }
            // Рассылки
            v?.findViewById<SwitchCompat?>(R.id.mailing)?.also { obj: SwitchCompat ->
                obj.isChecked = user.isEmailNotificationEnabled
            }
        } else {
            // The fields keep whatever the layout defines, and the switches keep the locally
            // stored values set in createView.
            snackBar(R.string.data_error)
        }
        // Убираем прогресс-бар
        setUpdate(v, false)
    }

    /**
     * Characters rejected by the name filter; matching is exact and case-sensitive.
     */
    private val latin = "qwertyuiopasdfghjklzxcvbnm".toCharArray()

    /**
     * Загрузка
     */

    private fun updateName(name: String): Deferred<Boolean?> {
        // Each helper sends a single server-side field name with its value and returns the pending
        // result, true when the update succeeded.
        return App.data.updateProfile(UpdateProfile("name" to name))
    }

    private fun updateMail(mail: String): Deferred<Boolean?> {
        return App.data.updateProfile(UpdateProfile("email" to mail))
    }

    private fun updateHomeAddress(homeAddress: String): Deferred<Boolean?> {
        return App.data.updateProfile(UpdateProfile("addressHome" to homeAddress))
    }

    private fun updateWorkAddress(workAddress: String): Deferred<Boolean?> {
        return App.data.updateProfile(UpdateProfile("addressWork" to workAddress))
    }

    /**
     * Turning push on also sends the current FCM token so the server can target this device.
     * Turning it off sends only the flag. The result is discarded.
     */
    private fun updateNotification(b: Boolean) {
        if (b) {
            App.data.updateProfile(
                UpdateProfile(
                    "isPushNotificationEnabled" to b,
                    "androidFcmToken" to App.data.fcmToken
                )
            )
        } else {
            App.data.updateProfile(UpdateProfile("isPushNotificationEnabled" to b))
        }
    }

    private fun updateMailing(b: Boolean): Deferred<Boolean?> {
        return App.data.updateProfile(UpdateProfile("isEmailNotificationEnabled" to b))
    }

    private fun updateCityId(cityId: Long): Deferred<Boolean?> {
        return App.data.updateProfile(UpdateProfile("cityId" to cityId))
    }

    /**
     * Утилиты
     */

    private fun setUpdate(v: View, b: Boolean) {
        // Progress and content are always toggled as opposites, so exactly one of them is visible.
        v.childShow(R.id.progress, b)
        v.childShow(R.id.content, !b)
    }

    private fun isOnline(): Boolean {
        val cm =
            requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network. A connection that is still
        // being set up counts as online.
        val networkInfo = cm.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }
}
