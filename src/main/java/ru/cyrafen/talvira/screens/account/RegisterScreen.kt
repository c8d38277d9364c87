/*
 * Builds the registration form, with name, phone and email fields plus an agreement toggle, and
 * wires its navigation. Each field shows its clear button and clear icon only while focused, and
 * gaining focus drops that field's error state. The create button runs local checks first, then
 * validates remotely through App.data.validateDataSmart inside asyncUI. The result either opens
 * one error dialog per rejected field or moves on to RegisterCodeScreen with the phone, name and
 * email. Links inside the site text are rewritten to open AgreementScreen in the app.
 */
package ru.cyrafen.talvira.screens.account

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout

import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.MATCH_PARENT
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.WRAP_CONTENT
import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.screens.profile.AgreementScreen
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.ui.PhoneEditBox
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.get
import ru.cyrafen.talvira.utils.hideKeyboard
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.showKeyboard
import ru.cyrafen.talvira.utils.updateTypeface
import ru.cyrafen.talvira.utils.widgets.ExtRadioButton

class RegisterScreen : AppScreen() {

    override val botMenuItem = BotMenuItem.Account

    override fun createView(): View {
        val context = requireActivity()
        val view = inflate(context, R.layout.screen_register)

        // These lookups force non-null with !!, so the layout must contain every one of these ids
        // or createView throws.
        val nameLayout = view?.findViewById<TextInputLayout>(R.id.name_layout)!!
        val phoneLayout = view?.findViewById<TextInputLayout>(R.id.phone_layout)!!
        val mailLayout = view?.findViewById<TextInputLayout>(R.id.mail_layout)!!

        val nameTextBox = view?.findViewById<EditText>(R.id.name)!!
        // Focus and the keyboard are requested 300 ms after creation through the text box's own
        // message queue. The keyboard is shown only if the screen is still attached to an activity
        // by then.
        nameTextBox.postDelayed({
            nameTextBox.requestFocus()
            activity?.let { showKeyboard(it, nameTextBox) }
        }, 300)

        val clearNameButton = view[R.id.clear_name]

        clearNameButton.setOnClickListener {
            nameTextBox.text.clear()
        }

        // On focus, the error is hidden and a clear icon is set as the right-hand drawable. On
        // blur, hasFocus is false, so all four arguments evaluate to 0 and every compound drawable
        // is removed.
        nameTextBox.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                clearNameButton.visibility = View.VISIBLE
                nameLayout.isErrorEnabled = false
                nameTextBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_input_clear, 0)
            } else {
                clearNameButton.visibility = View.GONE
                nameTextBox.setCompoundDrawablesWithIntrinsicBounds(
                        if (hasFocus) 1 else 0,
                        if (hasFocus) 1 else 0,
                        if (hasFocus) 1 else 0,
                        if (hasFocus) 1 else 0
                )
            }
        }

        val phoneTextBox = view?.findViewById<PhoneEditBox>(R.id.phone)!!
        val clearPhoneButton = view[R.id.clear_phone]

        clearPhoneButton.setOnClickListener {
            phoneTextBox.text!!.clear()
        }

        // Unlike the name and mail handlers, this one also nulls the error text before disabling
        // it.
        phoneTextBox.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                clearPhoneButton.visibility = View.VISIBLE

                phoneLayout.error = null
                phoneLayout.isErrorEnabled = false

                phoneTextBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_input_clear, 0)
            } else {
                clearPhoneButton.visibility = View.GONE

                phoneTextBox.setCompoundDrawablesWithIntrinsicBounds(
                        if (hasFocus) 1 else 0,
                        if (hasFocus) 1 else 0,
                        if (hasFocus) 1 else 0,
                        if (hasFocus) 1 else 0
                )
            }
        }

        // Places the cursor after any text the phone box already holds when the view is built.
        phoneTextBox.setSelection(phoneTextBox.text!!.length)

        val mailTextBox = view?.findViewById<EditText>(R.id.mail)!!
        val clearMailButton = view[R.id.clear_mail]

        clearMailButton.setOnClickListener {
            mailTextBox.text.clear()
        }

        mailTextBox.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                clearMailButton.visibility = View.VISIBLE
                mailLayout.isErrorEnabled = false

                mailTextBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_input_clear, 0)
            } else {
                clearMailButton.visibility = View.GONE
                mailTextBox.setCompoundDrawablesWithIntrinsicBounds(
                        if (hasFocus) 1 else 0,
                        if (hasFocus) 1 else 0,
                        if (hasFocus) 1 else 0,
                        if (hasFocus) 1 else 0
                )
            }
        }

        // Focus is cleared before validating, which runs the blur branches above and hides the
        // clear buttons. Every check runs even after one fails, so all invalid inputs are marked
        // in a single tap.
        view[R.id.create].setOnClickListener {
            hideKeyboard(requireActivity())
            nameTextBox.clearFocus()
            mailTextBox.clearFocus()
            phoneTextBox.clearFocus()

            val userName = nameTextBox.text.toString()
            val userMail = mailTextBox.text.toString()

            var hasErrors = false

            // Any name shorter than three characters is rejected, including an empty one. For
            // example, "Al" has length 2 and is flagged, while "Ann" passes. The email gets no
            // local check and is validated only remotely.
            if (userName.isEmpty() || userName.length < 3) {
                nameLayout.error = getString(R.string.input_error)
                hasErrors = true
            }

            if (!phoneTextBox.isPhoneNumberCorrect()) {
                phoneLayout.error = getString(R.string.input_error)
                hasErrors = true
            }

            // An unchecked agreement gets an error background and loses its image. The
            // checked-change listener below clears that background again.
            view?.findViewById<ExtRadioButton>(R.id.agreement)?.also {
                if (!it.isChecked) {
                    it.setBackgroundResource(R.drawable.ic_radiobtn_error)
                    it.setImageDrawable(null)
                    hasErrors = true
                }
            }

            if (!hasErrors) {
                // The number is read before launching the coroutine, so the value sent for
                // validation is the same one later passed to RegisterCodeScreen.
                val phoneNumber = phoneTextBox.getPhoneNumber()
                asyncUI {
                    val result = App.data.validateDataSmart(phoneNumber, userMail, userName).await()!!
                    // The await suspends, and the screen may be detached by the time it resumes.
                    // Returning here keeps requireContext and goTo from running without a host.
                    if (!isAdded) return@asyncUI

                    // Email and phone are tested independently, so two dialogs can open one after
                    // the other. If isValid is false while both per-field flags are true, no
                    // dialog appears and no navigation happens.
                    if (!result.isValid) {
                        if (!result.isValidEmail) {
                            // Both dialogs share one construction: untitled, dismissible by
                            // tapping outside, full width with a transparent window background,
                            // and closed by the ok button. Only the message resource differs
                            // between them.
                            val dialog = Dialog(requireContext())
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setCanceledOnTouchOutside(true)
                            dialog.setContentView(R.layout.dialog_error)

                            val dialogWindow = dialog.window
                            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            dialogWindow.setLayout(MATCH_PARENT, WRAP_CONTENT)
                            dialog.findViewById<TextView>(R.id.text)?.setText(R.string.invalid_email_message)
                            dialog.childOnClickListener(R.id.ok) {
                                dialog.dismiss()
                            }
                            dialog.show()
                        }
                        if (!result.isValidPhone) {
                            val dialog = Dialog(requireContext())
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setCanceledOnTouchOutside(true)
                            dialog.setContentView(R.layout.dialog_error)

                            val dialogWindow = dialog.window
                            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            dialogWindow.setLayout(MATCH_PARENT, WRAP_CONTENT)
                            dialog.findViewById<TextView>(R.id.text)?.setText(R.string.invalid_phone_message)
                            dialog.childOnClickListener(R.id.ok) {
                                dialog.dismiss()
                            }
                            dialog.show()
                        }
                    } else {
                        // The phone number, name and mail are handed to RegisterCodeScreen through
                        // its with call.
                        goTo(
                            RegisterCodeScreen().with(
                                phoneNumber,
                                userName,
                                userMail
                            )
                        )
                    }
                }
            }
        }

        view?.findViewById<ExtRadioButton>(R.id.agreement)?.also {
            // Any change of checked state clears the error background and restores full opacity.
            // It does not set back the image removed by the create handler.
            it.setOnCheckedChangeListener { _, _ ->
                it.background = null
                it.alpha = 1f
            }
        }

        view?.findViewById<TextView>(R.id.site)?.apply {
            // Each URLSpan in the text is swapped for a ClickableSpan covering the same range with
            // the same flags. Tapping a link then navigates inside the app instead of opening a
            // URL.
            val builder = SpannableStringBuilder(text)
            builder.getSpans(0, builder.length, URLSpan::class.java).forEach {
                val startIndex = builder.getSpanStart(it)
                val endIndex = builder.getSpanEnd(it)
                val flags = builder.getSpanFlags(it)
                // Only a link whose url is exactly "user" opens AgreementScreen with false; any
                // other url passes true.
                val isConfidence = it.url != "user"
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View?) {
                        goTo(AgreementScreen().with(isConfidence))
                    }
                }
                builder.removeSpan(it)
                builder.setSpan(clickableSpan, startIndex, endIndex, flags)
            }
            text = builder
            // LinkMovementMethod is needed for the ClickableSpans to receive taps. updateTypeface
            // then runs on the rewritten text.
            movementMethod = LinkMovementMethod.getInstance()
            updateTypeface(this)
        }

        // The back arrow and the cancel button both leave the screen through goBack.
        view.childOnClickListener(R.id.back_button) {
            goBack()
        }

        view.childOnClickListener(R.id.cancel) {
            goBack()
        }

        return view
    }

    /**
     * Hides the keyboard before AppScreen's own back handling runs, and returns that handling's
     * result unchanged.
     */
    override fun onBackPressed(): Boolean {
        val activity = requireActivity()
        hideKeyboard(activity)
        return super.onBackPressed()
    }
}
