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

    var product by argsDelegate.objectArgument<ProductInfo>()
    var screenParams by argsDelegate.objectArgument<ScreenParams>()

    override fun BottomSheetSubscribeProductNotificationsBinding.onViewBound(savedInstanceState: Bundle?) {
        toolbarButtonBinding.root.setOnClickListener { dismiss() }
        titleTextView.text =
            listOf(product.title, product.description)
                .filter { it.isNotBlank() }
                .joinToString()

        subscribeViewModel.fieldState.observe(this@SubscribeProductNotificationDialog) { state ->
            frameLayout.isEnabled = true
            when (state) {
                FieldState.Active -> {
                    emailWrapper.error = null
                }
                is FieldState.Error -> {
                    // A zero resource id carries no field message, so a generic error notification
                    // is shown instead.
                    if (state.errorResId == 0) {
                        mainViewModel.showErrorNotification()
                    } else {
                        emailWrapper.error = getString(state.errorResId)
                    }
                }
                FieldState.Success -> {
                    dismiss()
                    // The activity-scoped view model outlives this dialog, so dismissing first
                    // does not cancel the subscription.
                    mainViewModel.subscribeForProduct(product, screenParams)
                }
            }
        }

        subscribeViewModel.getProfileEmail().observe(this@SubscribeProductNotificationDialog) { profileEmail ->
            emailEditText.setText(profileEmail)
        }

        frameLayout.setOnClickListener { view ->
            val email = emailEditText.text?.toString()

            // Blank input is checked before format, so it gets its own message.
            if (email.isNullOrBlank()) {
                emailWrapper.error = view.context.getString(R.string.error_email_empty)
                return@setOnClickListener
            }
            if (!RegisterDataProcessor.isValidEmail(email)) {
                emailWrapper.error = view.context.getString(R.string.error_email_invalid)
                return@setOnClickListener
            }
            // The button stays disabled until fieldState emits, blocking repeated submits.
            frameLayout.isEnabled = false
            subscribeViewModel.updateEmail(email)
        }
    }
}
