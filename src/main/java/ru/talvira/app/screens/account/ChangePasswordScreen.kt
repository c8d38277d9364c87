/*
 * Changes the password through three fields: current, new, and the new one repeated. Each field
 * runs its PasswordValidator check when it loses focus and clears its helper text on the next
 * edit. Every edit or loss of focus re-evaluates whether the submit button is enabled. Submitting
 * runs all three checks again, writing to the error text instead of the helper text. It calls
 * viewModel.changePassword only if all checks pass and the new password differs from the current
 * one. passwordChangeState then drives the loading and error display.
 */
package ru.talvira.app.screens.account

import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen
import unnamed.MainTab
import unnamed.NewPasswordFormBinding
import unnamed.Screen
import unnamed.ViewModelState
import unnamed.ViewUtils
import unnamed.ViewUtils2

internal class ChangePasswordScreen : AppScreen<NewPasswordFormBinding>(
    NewPasswordFormBinding::class.java,
    Screen.ChangePassword,
    showBottomBar = false
) {
    private val viewModel: ViewModelState by viewModels {
        ViewModelState.Factory
    }

    override fun setupBinding(binding: NewPasswordFormBinding, inflater: LayoutInflater) {
        ViewUtils2.setupToolbar(binding.toolbar, activity as MainUI?)
        binding.buttonSubmit.setOnClickListener { changePassword(binding) }

        with(viewModel) {
            // While a request is loading, the progress indicator shows and every input and the
            // submit button are disabled; an error puts a generic message under the
            // current-password field.
            passwordChangeState.observe(viewLifecycleOwner) { taskState ->
                updateScreenStateOnTaskState(taskState) { loading, error, _ ->
                    with(binding) {
                        progressIndicator.toggleVisibility(loading)
                        buttonSubmit.toggleEnabled(!loading)
                        oldPasswordInput.toggleEnabled(!loading)
                        repeatPasswordInput.toggleEnabled(!loading)
                        newPasswordInput.toggleEnabled(!loading)
                        oldPasswordLayout.helperText = if (error) getString(R.string.error_occurred) else null
                    }
                }
            }
        }
        with(binding) {
            oldPasswordInput.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    PasswordValidator.validateCurrentPassword(getOldPassword()) {
                        oldPasswordLayout.helperText = it
                    }
                    updateSubmitButton(buttonSubmit)
                }
            }
            // Clearing the helper on edit removes a stale validation message while the user
            // corrects the field; the isNotEmpty check skips resetting a helper that is already
            // empty.
            oldPasswordInput.addTextChangedListener(afterTextChanged = {
                if (oldPasswordLayout.helperText?.isNotEmpty() == true) {
                    oldPasswordLayout.helperText = null
                }
                updateSubmitButton(buttonSubmit)
            })
            newPasswordInput.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    PasswordValidator.validateNewPassword(getNewPassword()) {
                        newPasswordLayout.helperText = it
                    }
                    updateSubmitButton(buttonSubmit)
                }
            }
            newPasswordInput.addTextChangedListener(afterTextChanged = {
                if (newPasswordLayout.helperText?.isNotEmpty() == true) {
                    newPasswordLayout.helperText = null
                }
                updateSubmitButton(buttonSubmit)
            })
            repeatPasswordInput.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    PasswordValidator.validateRepeatNewPassword(getNewPassword(), getRepeatPassword()) {
                        repeatTil.helperText = it
                    }
                    updateSubmitButton(buttonSubmit)
                }
            }
            repeatPasswordInput.addTextChangedListener(afterTextChanged = {
                if (repeatTil.helperText?.isNotEmpty() == true) {
                    repeatTil.helperText = null
                }
                updateSubmitButton(buttonSubmit)
            })
            // Tapping the error toast resets the screen state to TaskState.Idle.
            toastError.root.setOnClickListener {
                updateScreenStateOnTaskState(TaskState.Idle)
            }
        }
    }

    override val presentationMode: MainTab = MainTab.Menu

    override fun onBackPressed(): Boolean {
        ViewUtils.hideKeyboardFromFragment(this)
        return false
    }

    override fun onPause() {
        ViewUtils.hideKeyboardFromFragment(this)
        super.onPause()
    }

    private fun getOldPassword() = binding.oldPasswordInput.text?.toString()
    private fun getNewPassword() = binding.newPasswordInput.text?.toString()
    private fun getRepeatPassword() = binding.repeatPasswordInput.text?.toString()

    /**
     * The button is enabled as soon as all three fields hold non-blank text; the real password
     * rules are applied only by PasswordValidator, on loss of focus and on submit.
     */
    private fun updateSubmitButton(submit: View) = submit.apply {
        val oldPassword = getOldPassword()
        val newPassword = getNewPassword()
        val repeatPassword = getRepeatPassword()
        isEnabled = !oldPassword.isNullOrBlank() && !newPassword.isNullOrBlank() && !repeatPassword.isNullOrBlank()
    }

    private fun changePassword(binding: NewPasswordFormBinding) = with(binding) {
        val oldPassword = getOldPassword()
        val newPassword = getNewPassword()
        val repeatPassword = getRepeatPassword()

        // Clearing focus lets a focused field run its blur listener before the checks below write
        // their results into the layouts' error text.
        oldPasswordInput.clearFocus()
        newPasswordInput.clearFocus()
        repeatTil.clearFocus()

        // All three validators are called one after another with no short-circuit, so each field
        // gets its result from a single tap.
        val oldPasswordValid = PasswordValidator.validateCurrentPassword(oldPassword) {
            oldPasswordLayout.error = it
        }
        val newPasswordValid = PasswordValidator.validateNewPassword(newPassword) {
            newPasswordLayout.error = it
        }
        val repeatValid = PasswordValidator.validateRepeatNewPassword(newPassword, repeatPassword) {
            repeatTil.error = it
        }
        // Condition: old password valid and both equal.
        if (oldPasswordValid && oldPassword == newPassword) {
            // Восстанавливаем ошибку на поле старого пароля, что бы акцентировать на нем фокус
            oldPasswordLayout.error = getString(R.string.acc_pass_change_errors_match)
        }

        // The request is sent only when all three checks pass and the new password differs.
        if (oldPasswordValid && newPasswordValid && repeatValid && oldPassword != newPassword) {
            // Example: current "abc1", new "xyz2", repeat "xyz2" reach this call only if all three
            // validators accept them; a new password equal to the current one is stopped by the
            // check above and flagged on the current-password field.
            viewModel.changePassword(
                new = newPassword!!,
                repeat = repeatPassword!!,
                current = oldPassword
            )
        }
    }
}
