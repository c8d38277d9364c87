/*
 * Collects and checks the buyer's name, phone and optional email on the last delivery confirmation
 * step, then asks the server to validate them before handing off to a subclass. A caller first
 * supplies cart, provider and address through with. createView then binds the inputs, the terms
 * block and a keyboard header, and onResume attaches text watchers that keep the isNameValid,
 * isPhoneValid and isEmailValid flags and the username, phone and mail values current. Focus
 * listeners, the keyboard header's up/down navigation, canProceedToNextStep and proceedToNextStep
 * all read those shared flags. Entered contact data round-trips through App.data.userInfo between
 * onPause and onResume, and the address survives in the saved-state bundle.
 */
package ru.cyrafen.talvira.screens.cart

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.postDelayed
import androidx.core.widget.NestedScrollView

import com.appsflyer.AppsFlyerLib
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.MATCH_PARENT
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.WRAP_CONTENT
import ru.cyrafen.talvira.model.Cart
import ru.cyrafen.talvira.model.DeliveryAddress
import ru.cyrafen.talvira.model.DeliveryInfo
import ru.cyrafen.talvira.model.User
import ru.cyrafen.talvira.ui.KeyboardConfirmView
import ru.cyrafen.talvira.ui.PhoneEditBox
import ru.cyrafen.talvira.utils.TextAdapter
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.get
import ru.cyrafen.talvira.utils.hideKeyboard
import ru.cyrafen.talvira.utils.makeChildGone
import ru.cyrafen.talvira.utils.makeChildVisible
import ru.cyrafen.talvira.utils.makeGone
import ru.cyrafen.talvira.utils.makeVisible
import ru.cyrafen.talvira.utils.trimToNull
import ru.cyrafen.talvira.utils.toSpanned
import ru.cyrafen.talvira.utils.updateTypeface
import ru.cyrafen.talvira.utils.widgets.ExtRadioButton

/**
 * Subclasses supply the layout, decide through phoneEditingEnabled whether the phone input can be
 * edited, and implement fillInformation and validationSuccessful.
 */
abstract class BaseDeliveryConfirmStep3Screen(
        layoutId: Int,
        private val phoneEditingEnabled: Boolean
) : ADeliveryConfirmStep(layoutId) {

    /**
     * Wrapping layouts of the three inputs. Errors and the flashing background are set on these,
     * while the text itself is read from the inner EditTexts.
     */
    private lateinit var emailLayout: TextInputLayout

    private lateinit var nameLayout: TextInputLayout

    private lateinit var phoneLayout: TextInputLayout

    /**
     * Set by with or restoreState. saveState reads it, so it must be assigned before the state is
     * saved.
     */
    protected lateinit var address: DeliveryAddress
    /**
     * Shown only while the keyboard is hidden; keyboardHeader takes its place while the keyboard
     * is up.
     */
    private lateinit var confirmDeliveryBlock: LinearLayout

    /**
     * Agreement with the provider's terms. createView sets it to true when the provider has no
     * terms, so agreement is then not required.
     */
    protected var isChecked = false
    /**
     * Updated by the watchers in checkFilling. Read by the focus handlers, the keyboard header's
     * complete condition, the up/down navigation and canProceedToNextStep.
     */
    protected var isNameValid = false
    protected var isPhoneValid = false

    /**
     * Last values that passed validation. An invalid edit leaves the previous value in place, and
     * these are what proceedToNextStep sends to the server.
     */
    protected var username = ""
    protected var phone = ""
    protected var mail = ""

    /**
     * Starts true because an empty email counts as valid.
     */
    protected var isEmailValid = true

    private lateinit var keyboardHeader: KeyboardConfirmView<Focuses>

    protected lateinit var nameInput: EditText
    protected lateinit var phoneInput: PhoneEditBox
    protected lateinit var mailInput: EditText

    /**
     * Reports the constructor flag, the same value applied to phoneInput.isEnabled in createView.
     */
    fun isPhoneEditingEnable() = phoneEditingEnabled

    /**
     * Must run before createView, which reads provider.terms. selectedTypeId is taken from the
     * address so both describe the same delivery type, and the same instance is returned for
     * chaining.
     */
    fun with(cart: List<Cart>, selectedProvider: DeliveryInfo, address: DeliveryAddress): BaseDeliveryConfirmStep3Screen {
        this.cart = cart
        provider = selectedProvider
        selectedTypeId = address.deliveryTypeId
        this.address = address
        return this
    }

    override fun onResume() {
        // The watchers are added first, so the saved data filled in below sets the values and flags.
        checkFilling()
        // Saved contact details are written into the views by id, which fires the watchers
        // attached just above.
        App.data.userInfo?.run {
            view?.findViewById<TextView>(R.id.phone)?.text = this.phone
            view?.findViewById<TextView>(R.id.name)?.text = this.name
            view?.findViewById<TextView>(R.id.mail)?.text = this.email
        }
        super.onResume()
        // The name field is given focus only when the header tracks no focused field; the request
        // is queued through asyncUI rather than made directly.
        if(keyboardHeader.currentFocus == null)
            asyncUI {
                nameLayout.requestFocus()
            }
    }

    override fun onPause() {
        super.onPause()
        // Stores the current text of the three views so the next onResume can refill them. It
        // reads the views, not the validated fields, so partly typed or invalid text is kept too.
        App.data.userInfo = User(trimToNull(R.id.name), trimToNull(R.id.mail), trimToNull(R.id.phone))
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // The anonymous TypeToken subclass carries the DeliveryAddress type for Gson. The key must
        // match the one written in saveState.
        address = Gson().fromJson<DeliveryAddress>(bundle.getString("Address"), object : TypeToken<DeliveryAddress>() {

        }.type)
    }

    override fun saveState(): Bundle {
        return super.saveState().apply {
            with(Gson()) {
                putString("Address", toJson(address))
            }
        }
    }

    /**
     * While typing, the confirm block is swapped for the keyboard header with its navigation and
     * confirm button.
     */
    override fun onKeyboardShown() {
        confirmDeliveryBlock.makeGone()
        keyboardHeader.makeVisible()
    }

    override fun onKeyboardHidden() {
        confirmDeliveryBlock.makeVisible()
        keyboardHeader.makeGone()
    }

    override fun createView(): View {
        val root = super.createView()
        root.run {
            confirmDeliveryBlock = findViewById<LinearLayout>(R.id.confirm_delivery_block)!!
            nameLayout = get(R.id.name_layout) as TextInputLayout
            phoneLayout = get(R.id.phone_layout) as TextInputLayout
            emailLayout = get(R.id.mail_layout) as TextInputLayout

            // Used later by canProceedToNextStep and the keyboard handlers to jump to the top or
            // bottom of the form.
            scrollContainer = findViewById<NestedScrollView>(R.id.details_scroll)!!

            ViewCompat.setNestedScrollingEnabled(scrollContainer, false)

            // The header tracks the focused field as a Focuses value and forwards up, down and
            // confirm presses to keyboardConfirmViewFocusListener. Its complete condition follows
            // the three validity flags but not the terms agreement.
            keyboardHeader = findViewById<KeyboardConfirmView<Focuses>>(R.id.keyboard_confirm)!!
            keyboardHeader.apply {
                setFocusListener(keyboardConfirmViewFocusListener)
                setFocuses(Focuses::class)
                setConfirmString(context.getString(R.string.payment_confirm_accept))
                setCompleteCondition {
                    isNameValid && isPhoneValid && isEmailValid
                }
            }

            nameInput = findViewById<EditText>(R.id.name)!!.apply {
                // On focus the field is recorded as current, the clear button is shown and wired
                // to empty the text, and any name error is hidden while editing. On blur an error
                // appears if the watcher marked the name invalid.
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    val clear = root.get(R.id.clear_name)
                    if (hasFocus) {
                        keyboardHeader.currentFocus = Focuses.Name
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_input_clear, 0)
                        clear!!.visibility = View.VISIBLE
                        clear.setOnClickListener {
                            text?.clear()
                        }
                        nameLayout.isErrorEnabled = false
                        nameLayout.error = null
                    } else {
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        clear!!.visibility = View.GONE
                        if (!isNameValid) {
                            nameLayout.error = resources.getString(R.string.payment_confirm_invalid_name)
                        } else {
                            // hasFocus is always false in this branch, so the error slot is
                            // switched off.
                            nameLayout.isErrorEnabled = hasFocus
                            nameLayout.error = null
                        }
                    }
                }
                // Drops any input that contains Latin letters
                filters = arrayOf(
                        InputFilter { source, _, _, _, _, _ ->
                            val len = source.length
                            // Every character of the inserted chunk is checked. Returning an empty
                            // string rejects the whole chunk, and null accepts it unchanged; for
                            // example, pasting "абв" is accepted, while pasting "abc" inserts
                            // nothing.
                            var hasLatin = false
                            for (i in 0 until len) {
                                val symb = source[i]
                                if (latin.contains(symb)) {
                                    hasLatin = true
                                }
                            }
                            if (hasLatin)
                                ""
                            else
                                null
                        }
                )
            }

            phoneInput = findViewById<PhoneEditBox>(R.id.phone)!!.apply {
                // The keyboard navigation checks this enabled state to decide whether to skip the
                // phone field.
                this.isEnabled = phoneEditingEnabled
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    val clear = root.get(R.id.clear_phone)
                    // The anti-spam note shows only after the field loses focus with a valid
                    // number. It is hidden while editing and when the number is invalid.
                    val dontSpam = root.get(R.id.text_dont_send_spam)
                    if (hasFocus) {
                        keyboardHeader.currentFocus = Focuses.Phone
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_input_clear, 0)
                        clear!!.visibility = View.VISIBLE
                        clear.setOnClickListener {
                            text?.clear()
                        }
                        // Puts the cursor after any number already in the box.
                        setSelection(text?.length ?: 0)
                        phoneLayout.error = null
                        dontSpam!!.visibility = View.GONE
                    } else {
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        clear!!.visibility = View.GONE
                        if (isPhoneValid) {
                            phoneLayout.error = null
                            phoneLayout.isErrorEnabled = hasFocus
                            dontSpam!!.visibility = View.VISIBLE
                        } else {
                            phoneLayout.error = resources.getString(R.string.payment_confirm_invalid_phone)
                            dontSpam!!.visibility = View.GONE
                        }
                    }
                }
                // Same cursor placement once at creation, for a number already filled in.
                setSelection(text?.length ?: 0)
            }

            mailInput = findViewById<EditText>(R.id.mail)!!.apply {

                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    val clear = root.get(R.id.clear_mail)
                    if (hasFocus) {
                        keyboardHeader.currentFocus = Focuses.Mail
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_input_clear, 0)
                        clear!!.visibility = View.VISIBLE
                        clear.setOnClickListener {
                            text?.clear()
                        }
                    } else {
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        clear!!.visibility = View.GONE
                        if (isEmailValid) {
                            emailLayout.error = null
                            emailLayout.isErrorEnabled = hasFocus
                        } else {
                            emailLayout.error = resources.getString(R.string.payment_confirm_invalid_email)
                        }
                    }
                }
                // Pressing Done with an invalid email shows the error and returns true, consuming
                // the action so the default Done handling doesn't run. With a valid or empty email
                // it returns false and the default handling proceeds.
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (isEmailValid) {
                            emailLayout.error = null
                            emailLayout.isErrorEnabled = false
                        } else {
                            emailLayout.error = resources.getString(R.string.payment_confirm_invalid_email)
                        }
                        return@setOnEditorActionListener !isEmailValid
                    }
                    return@setOnEditorActionListener false
                }
            }
            // Subclass hook, run after the inputs are bound and before the terms block is set up.
            fillInformation(this)

            // With no terms the block is hidden and isChecked becomes true. With terms it is
            // shown, and isChecked starts false until the agreement button is checked.
            findViewById<View>(R.id.rules_container)?.run {
                val data = provider.terms
                if (data.isNullOrEmpty()) {
                    isChecked = data.isNullOrEmpty()
                    visibility = View.GONE
                } else {
                    isChecked = data.isNullOrEmpty()
                    visibility = View.VISIBLE
                    findViewById<View>(R.id.agreement)?.let {
                        it as ExtRadioButton
                        // Checked shows the button at full opacity; unchecked dims it to 0.16.
                        it.setOnCheckedChangeListener { button, checked ->
                            isChecked = checked
                            if (checked) {
                                button.alpha = 1f
                            } else {
                                button.alpha = 0.16f
                            }
                            checkFilling()
                        }
                    }
                    findViewById<View>(R.id.delivery_terms_info)?.let {
                        val textView: TextView = it as TextView
                        val info = data.toSpanned()
                        val details = provider.termsDetails
                        if (details.isNullOrEmpty()) {
                            textView.text = info
                        } else {
                            // When details exist, " *" is appended and only that tail is made
                            // clickable. For info of length 5 the result has length 7 and the span
                            // covers positions 5 to 7; tapping it opens a dialog with the details.
                            val result = SpannableStringBuilder(info).apply {
                                append(" *")
                            }
                            result.setSpan(object : ClickableSpan() {
                                override fun onClick(widget: View?) {
                                    val detailsInfo = details.toSpanned()
                                    AlertDialog.Builder(activity)
                                            .setMessage(detailsInfo)
                                            .setPositiveButton(R.string.ok, null)
                                            .create()
                                            .show()
                                }

                            }, info.length, result.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                            textView.text = result
                        }
                        // LinkMovementMethod is required for the ClickableSpan to receive taps.
                        textView.movementMethod = LinkMovementMethod.getInstance()
                        textView.updateTypeface()
                    }
                }
            }
            // Called last, after the terms block has set isChecked.
            fillCurrentDeliveryInfo(this)
        }
        return root
    }

    /**
     * Attaches watchers to the three inputs. Watchers fire only on later text changes, so this
     * must run before text is set for the flags to reflect it.
     */
    protected fun checkFilling() {
        nameInput.addTextChangedListener(object : TextAdapter() {
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.run {
                    // A name passes if it is one or more letters, hyphens, dots or spaces, so an
                    // empty field fails. Only a passing name updates username and clears the
                    // error; a failing one just lowers the flag and leaves the error text to the
                    // blur handler.
                    val newIsNameValid = matches(Regex("[-. \\p{Alpha}]+"))
                    if (newIsNameValid) {
                        username = this
                        nameLayout.error = null
                        nameLayout.isErrorEnabled = false
                        isNameValid = newIsNameValid
                    } else {
                        isNameValid = newIsNameValid
                    }
                }
            }
        })
        phoneInput.setAfterTextChangedListener { sender, _ ->
            val newIsPhoneValid = sender.isPhoneNumberCorrect
            if (newIsPhoneValid) {
                this@BaseDeliveryConfirmStep3Screen.phone = sender.phoneNumber
                phoneLayout.error = null
                phoneLayout.isErrorEnabled = false
                isPhoneValid = newIsPhoneValid
            } else {
                isPhoneValid = newIsPhoneValid
            }
        }
        initEmailField()
    }

    protected fun initEmailField() {
        mailInput.addTextChangedListener(object : TextAdapter() {
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.run {
                    val newIsEmailValid = isEmpty() || Patterns.EMAIL_ADDRESS.matcher(this).matches()
                    if (newIsEmailValid) {
                        isEmailValid = true
                        mail = this
                        emailLayout.error = null
                        emailLayout.isErrorEnabled = false
                    } else {
                        isEmailValid = newIsEmailValid
                    }
                }
            }
        })
    }

    /**
     * Called on every animation frame with the current color. Only fields whose flag is false get
     * the tint and their error text, and an invalid phone also brings up the anti-spam note.
     */
    internal fun setBackgroundLayout(@ColorInt color: Int) {
        if (!isPhoneValid) {
            phoneLayout.setBackgroundColor(color)
            phoneLayout.error = resources.getString(R.string.payment_confirm_invalid_phone)
            makeChildVisible(R.id.text_dont_send_spam)
        }
        if (!isNameValid) {
            nameLayout.setBackgroundColor(color)
            nameLayout.error = resources.getString(R.string.payment_confirm_invalid_name)
        }
        if (!isEmailValid) {
            emailLayout.setBackgroundColor(color)
            emailLayout.error = resources.getString(R.string.payment_confirm_invalid_email)
        }
    }

    /**
     * Passing requires all three fields and the terms agreement. Invalid fields make the form
     * scroll to the top and flash from white to the error tint over 1000 ms. A missing agreement
     * switches the agreement image to its error icon at full opacity.
     */
    override fun canProceedToNextStep(): Boolean {
        val isValid = isNameValid && isPhoneValid && isEmailValid && isChecked
        if (!isValid) {
            if (!isPhoneValid || !isEmailValid || !isNameValid) {
                scrollContainer.fullScroll(View.FOCUS_UP)
                scrollContainer.smoothScrollTo(0, 0)
                val activity = requireActivity()
                val anim = ValueAnimator.ofObject(ArgbEvaluator(), ContextCompat.getColor(activity, R.color.white), ContextCompat.getColor(activity, R.color.error_color_transparent))
                anim.duration = 1000
                anim.addUpdateListener {
                    val color = it.animatedValue
                    setBackgroundLayout(color as Int)
                }
                anim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        // At the end, the still-invalid layouts are set back to white and the
                        // animator drops its listeners, so the last frame's tint doesn't stay.
                        setBackgroundLayout(ContextCompat.getColor(activity, R.color.white))
                        anim.removeAllUpdateListeners()
                        anim.removeAllListeners()
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {
                    }
                })
                anim.start()
            }
            if (!isChecked) {
                view?.findViewById<View>(R.id.agreement)?.run {
                    val imageView = this as ImageView
                    imageView.alpha = 1f
                    imageView.setImageResource(R.drawable.ic_radiobtn_error)
                }
            }
        }
        return isValid
    }

    /**
     * Logs the button press, then checks phone, mail and username with the server, using the last
     * values that passed the local checks.
     */
    override fun proceedToNextStep() {
        activity?.run {
            AppsFlyerLib.getInstance().trackEvent(this, "Нажатие кнопки \"Подтвердить заказ\"", mapOf())
        }
        asyncUI {
            // The result is forced non-null, so a null response throws here.
            val smartResponse = App.data.validateDataSmart(phone, mail, username).await()!!
            // The screen may have been detached while waiting, so the UI isn't touched after that.
            if (!isAdded) return@asyncUI
            if (smartResponse.isValid) {
                validationSuccessful()
            } else {
                if (!smartResponse.isValidEmail) {
                    val dialog = Dialog(requireContext())
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.setContentView(R.layout.dialog_error)
                    dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window.setLayout(MATCH_PARENT, WRAP_CONTENT)
                    dialog.findViewById<TextView>(R.id.text)?.setText(R.string.invalid_email_message)
                    dialog.childOnClickListener(R.id.ok) {
                        dialog.dismiss()
                    }
                    dialog.show()
                }
                if (!smartResponse.isValidPhone) {
                    val dialog = Dialog(requireContext())
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.setContentView(R.layout.dialog_error)
                    dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window.setLayout(MATCH_PARENT, WRAP_CONTENT)
                    dialog.findViewById<TextView>(R.id.text)?.setText(R.string.invalid_phone_message)
                    dialog.childOnClickListener(R.id.ok) {
                        dialog.dismiss()
                    }
                    dialog.show()
                }
            }
        }
    }

    /**
     * Fills subclass-specific parts of the root view during createView.
     */
    abstract fun fillInformation(view: View)

    /**
     * Runs inside the asyncUI block once the server reports the data as valid.
     */
    abstract suspend fun validationSuccessful()

    /**
     * Hides the keyboard and drops focus from all three layouts. After 300 ms it stops any fling
     * and scrolls the form to its bottom.
     */
    protected open fun keyboardConfirmClick() {
        val activity = requireActivity()
        activity.hideKeyboard()
        nameLayout.clearFocus()
        phoneLayout.clearFocus()
        emailLayout.clearFocus()
        val scroll = scrollContainer
        confirmDeliveryBlock.postDelayed(300) {
            scroll.fling(0)
            scroll.fullScroll(View.FOCUS_DOWN)
        }
    }

    /**
     * The order matches the up/down navigation: Name, then Phone when editable, then Mail.
     */
    enum class Focuses {
        Name, Phone, Mail
    }

    /**
     * Handles the keyboard header's buttons. Up and down move between Focuses, skipping the phone
     * field when its box is disabled.
     */
    protected inner class BaseOnKeyboardConfirmViewListener : KeyboardConfirmView.OnNeedFocusChanged<Focuses> {
        override fun confirmClick() {
            keyboardConfirmClick()
        }

        /**
         * Up from Name does nothing, and a null focus is ignored.
         */
        override fun focusUp(currentFocus: Focuses?) {

            currentFocus?.run {
                when (this) {
                    Focuses.Name -> {
                    }
                    Focuses.Phone -> {
                        nameLayout.requestFocus()
                    }
                    Focuses.Mail -> {
                        if (view?.findViewById<PhoneEditBox>(R.id.phone)!!.isEnabled) {
                            phoneLayout.requestFocus()
                        } else {
                            nameLayout.requestFocus()
                        }
                    }
                }
            }
        }

        /**
         * Moving down into Mail shows the auth warning and scrolls to the top after 300 ms when
         * any field is still invalid; otherwise the warning is hidden.
         */
        override fun focusDown(currentFocus: Focuses?) {
            currentFocus?.run {
                when (this) {
                    Focuses.Name -> {
                        if (view?.findViewById<PhoneEditBox>(R.id.phone)!!.isEnabled) {
                            phoneLayout.requestFocus()
                        } else {
                            val conditionIsValid = isNameValid && isPhoneValid && isEmailValid
                            if (conditionIsValid) {
                                view.makeChildGone(R.id.auth_warning)
                                emailLayout.requestFocus()
                            } else {
                                emailLayout.requestFocus()
                                view.makeChildVisible(R.id.auth_warning)
                                val scroll = scrollContainer
                                scroll.postDelayed(300) {
                                    scroll.fling(0)
                                    scroll.fullScroll(View.FOCUS_UP)
                                }
                            }
                        }
                    }
                    Focuses.Phone -> {
                        val conditionIsValid = isNameValid && isPhoneValid && isEmailValid
                        if (conditionIsValid) {
                            view.makeChildGone(R.id.auth_warning)
                            emailLayout.requestFocus()
                        } else {
                            emailLayout.requestFocus()
                            view.makeChildVisible(R.id.auth_warning)
                            val scroll = scrollContainer
                            scroll.postDelayed(300) {
                                scroll.fling(0)
                                scroll.fullScroll(View.FOCUS_UP)
                            }
                        }
                    }
                    // Down from Mail jumps to the first invalid field in Name, Phone, Mail order,
                    // and confirms only when all three pass. For example, a valid name with an
                    // invalid phone moves focus to the phone.
                    Focuses.Mail -> {
                        when {
                            !isNameValid -> {
                                nameLayout.requestFocus()
                            }
                            !isPhoneValid -> {
                                phoneLayout.requestFocus()
                            }
                            !isEmailValid -> {
                                emailLayout.requestFocus()
                            }
                            else -> {
                                keyboardConfirmClick()
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Bound in createView; canProceedToNextStep and the keyboard handlers scroll it.
     */
    private lateinit var scrollContainer: NestedScrollView

    /**
     * Created at construction as an inner instance, so it reads this screen's flags and layouts.
     */
    private val keyboardConfirmViewFocusListener = BaseOnKeyboardConfirmViewListener()

    /**
     * The 26 lowercase Latin letters. The name filter compares each inserted character against
     * this array by exact match.
     */
    private val latin = "qwertyuiopasdfghjklzxcvbnm".toCharArray()
}
