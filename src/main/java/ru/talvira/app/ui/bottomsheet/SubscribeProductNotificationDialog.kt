/*
 * Dialog that collects an email to subscribe to notifications for one product, which arrives
 * through fragment arguments along with screen parameters. The field is prefilled from the profile
 * email observed on a dialog-scoped view model. The submit control validates input locally,
 * disables itself and hands the email to that view model. The field state it emits decides the
 * outcome: clear the inline error, show one, raise a general error notification through the
 * activity-scoped view model, or dismiss and ask that model to subscribe.
 */
package ru.talvira.app.ui.bottomsheet

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import ru.talvira.app.MainViewModel
import ru.talvira.app.R
import ru.talvira.app.databinding.BottomSheetSubscribeProductNotificationsBinding
import ru.talvira.app.dialog.ADialog
import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.ui.bottomsheet.SubscribeProductViewModel.FieldState
import ru.talvira.app.utils.ScreenParams
import ru.talvira.app.widgets.RegisterDataProcessor

class SubscribeProductNotificationDialog : ADialog<BottomSheetSubscribeProductNotificationsBinding>(
    BottomSheetSubscribeProductNotificationsBinding::class.java, "Subscribe product notification"
) {
    private val subscribeViewModel by viewModels<SubscribeProductViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    var product by fragmentArgs.objectArgument<ProductInfo>()
    var screenParams by fragmentArgs.objectArgument<ScreenParams>()

    override fun onViewBound(binding: BottomSheetSubscribeProductNotificationsBinding, savedInstanceState: Bundle?) = with(binding) {
        toolbar.root.setOnClickListener { dismiss() }
        firstTextView.text =
            listOf(product.title, product.description)
                .filter { it.isNotBlank() }
                .joinToString()

        subscribeViewModel.getFieldState().observe(this@SubscribeProductNotificationDialog) { state ->
            frameLayout.isEnabled = true
            when (state) {
                FieldState.Active -> {
                    editTextWrapper.error = null
                }
                is FieldState.Error -> {
                    // A zero resource id marks an error with no field message, so it is reported
                    // as a general notification instead.
                    if (state.errorResId == 0) {
                        mainViewModel.showErrorNotification()
                    } else {
                        editTextWrapper.error = getString(state.errorResId)
                    }
                }
                FieldState.Success -> {
                    dismiss()
                    mainViewModel.subscribeForProduct(product, screenParams)
                }
            }
        }

        subscribeViewModel.profileEmail.observe(this@SubscribeProductNotificationDialog) { profileEmail ->
            editText.setText(profileEmail)
        }

        frameLayout.setOnClickListener { view ->
            val email = editText.text?.toString()

            // Blank input is rejected before the format check, and neither rejection reaches the
            // view model.
            if (email.isNullOrBlank()) {
                editTextWrapper.error = view.context.getString(R.string.error_email_empty)
                return@setOnClickListener
            }
            if (!RegisterDataProcessor.isValidEmail(email)) {
                editTextWrapper.error = view.context.getString(R.string.error_email_invalid)
                return@setOnClickListener
            }
            frameLayout.isEnabled = false
            subscribeViewModel.setEmailAction(email)
        }
    }
}
