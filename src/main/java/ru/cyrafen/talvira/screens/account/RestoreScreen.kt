/*
 * Lets the user change the account password by entering the current password and then the new one
 * twice. Text watchers copy each field into a private string and re-run updateButtonState, so the
 * restore button's look and enabled flag follow whether all three strings are non-empty. Tapping
 * the button checks the fields locally, then awaits App.data.changePassword inside asyncUI. On
 * success it shows a snackbar and goes back; otherwise it shows an error snackbar.
 */
package ru.cyrafen.talvira.screens.account

import android.text.Editable
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.utils.TextAdapter
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.get
import ru.cyrafen.talvira.utils.hideKeyboard
import ru.cyrafen.talvira.utils.inflate

class RestoreScreen : AppScreen() {
    override val botMenuItem = BotMenuItem.Account

    /**
     * These mirror the three inputs and are kept current by the text watchers below; the click
     * handler and updateButtonState read these strings rather than the views.
     */
    private var currentPassword = ""
    private var newPassword = ""
    private var repeatedPassword = ""

    override fun createView(): View {
        val root = requireActivity().inflate(R.layout.screen_restore)

        val currentLayout = root.get(R.id.current_layout) as TextInputLayout
        val newLayout = root.get(R.id.new_layout) as TextInputLayout
        val repeatedLayout = root.get(R.id.repeated_layout) as TextInputLayout

        // The handler is created before the watchers so that each watcher can pass this button to
        // updateButtonState.
        val button = root.childOnClickListener(R.id.restore) {

            activity?.hideKeyboard()

            // The values are captured at tap time, so edits made while the request is awaited do
            // not change what is sent or which message is chosen.
            val current = currentPassword
            val new = newPassword
            val repeated = repeatedPassword

            // Only the first failing check marks a field, in field order: with current and new
            // both empty, only currentLayout shows the error.
            when {
                current.isEmpty() -> currentLayout.error = getString(R.string.input_error)
                new.isEmpty() -> newLayout.error = getString(R.string.input_error)
                repeated.isEmpty() -> repeatedLayout.error = getString(R.string.input_error)
                // A mismatch is reported on the repeat field, e.g. new "abcd" and repeated "abce".
                new != repeated -> repeatedLayout.error = getString(R.string.input_error)
                else -> asyncUI {
                    // Any result other than true, including null, falls to the error branch.
                    if (App.data.changePassword(current, new).await() == true) {
                        snackBar(R.string.restore_success)
                        goBack()
                    } else {
                        // Here repeated equals new, so its length chooses the message: "abc" (3)
                        // gives the short-password snackbar and "abcd" (4) gives invalid_password.
                        if (repeated.length < 4)
                            snackBar(R.string.short_password_error)
                        else
                            snackBar(R.string.invalid_password)
                    }
                }
            }
        }!!

        // A field missing from the layout gets no clear button, focus handling or watcher, so its
        // mirror string stays empty.
        val current = root.findViewById<EditText>(R.id.current)
        if (current != null) {
            val clear = root.get(R.id.clear_current)
            clear.setOnClickListener { current.text?.clear() }
            // Gaining focus shows the clear control and the trailing icon and wipes any earlier
            // error; losing focus hides both again.
            current.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    clear.visibility = View.VISIBLE
                    current.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_input_clear, 0)
                    currentLayout.error = null
                    currentLayout.isErrorEnabled = false
                } else {
                    clear.visibility = View.GONE
                    current.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
            // Clearing the text also fires this watcher, which stores "" and can disable the
            // button again.
            current.addTextChangedListener(object : TextAdapter() {
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        currentPassword = s.toString()
                        updateButtonState(button)
                    }
                }
            })
        }

        // Wired the same way as the current field, but for the new password.
        val new = root.findViewById<EditText>(R.id.new_password)
        if (new != null) {
            val clear = root.get(R.id.clear_new)
            clear.setOnClickListener { new.text!!.clear() }
            new.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    clear.visibility = View.VISIBLE
                    new.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_input_clear, 0)
                    newLayout.error = null
                    newLayout.isErrorEnabled = false
                } else {
                    clear.visibility = View.GONE
                    new.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
            new.addTextChangedListener(object : TextAdapter() {
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        newPassword = s.toString()
                        updateButtonState(button)
                    }
                }
            })
        }

        // Wired the same way again, for the repeated password.
        val repeated = root.findViewById<EditText>(R.id.repeated)
        if (repeated != null) {
            val clear = root.get(R.id.clear_repeated)
            clear.setOnClickListener { repeated.text!!.clear() }
            repeated.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    clear.visibility = View.VISIBLE
                    repeated.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_input_clear, 0)
                    repeatedLayout.error = null
                    repeatedLayout.isErrorEnabled = false
                } else {
                    clear.visibility = View.GONE
                    repeated.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
            repeated.addTextChangedListener(object : TextAdapter() {
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        repeatedPassword = s.toString()
                        updateButtonState(button)
                    }
                }
            })
        }

        root.childOnClickListener(R.id.back_button) { goBack() }

        return root
    }

    /**
     * The background and isEnabled change only when the state flips, so typing into an already
     * complete form does not reload the drawable on each keystroke.
     */
    private fun updateButtonState(v: View) = v.apply{
        val enabled = currentPassword.isNotEmpty() && newPassword.isNotEmpty() && repeatedPassword.isNotEmpty()
        if (enabled) {
            if (!isEnabled) {
                background = ContextCompat.getDrawable(context, R.drawable.btn_border_yellow_rounded)
                isEnabled = enabled
            }
        } else {
            if (isEnabled) {
                background = ContextCompat.getDrawable(context, R.drawable.btn_border_gray_oval)
                isEnabled = enabled
            }
        }
    }

    /**
     * Hides the keyboard before the default back handling runs.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().hideKeyboard()
        return super.onBackPressed()
    }
}
