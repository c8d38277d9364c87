package ru.talvira.app.screens.profile

import android.view.LayoutInflater

import androidx.annotation.StringRes
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels

import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen

import unnamed.ProfileData
import unnamed.ProfileFormBinding
import unnamed.ProfileViewModel
import unnamed.RegisterDataProcessor
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.applyInsetSpace
import unnamed.applyWindowInsetsAsPadding
import unnamed.hideKeyboardFromFragment

@Suppress("LeakingThis")
abstract class AProfileScreen(
    @StringRes private val titleRes: Int
) : AppScreen<ProfileFormBinding>(ProfileFormBinding::class.java, ScreenId.Profile, group = ScreenGroup.Menu) {
    /**
     * Scoped to this fragment and created through ProfileViewModel's own Factory.
     */
    protected val viewModel by viewModels<ProfileViewModel>(
        factoryProducer = ProfileViewModel.Companion::Factory
    )

    private fun updateSubmitState() {
        // Does nothing until the profile flow holds ProfileData, so the save button keeps its
        // current state while loading.
        val profile = viewModel.profileFlow.value as? ProfileData
        if (profile != null) {
            requireBinding().saveButton.isEnabled = canSubmit(profile)
        }
    }

    fun getFirstText(): String {
        // An input with no text counts as an empty string, so callers never see null.
        return requireBinding().firstInput.text?.toString() ?: ""
    }

    fun getSecondText(): String {
        return requireBinding().secondInput.text?.toString() ?: ""
    }

    // Submitting is allowed only for changed and valid values
    fun canSubmit(data: ProfileData): Boolean {
        val first = getFirstText()
        val second = getSecondText()
        // At least one field must differ from the stored values, so unchanged input keeps saving
        // disabled even when it is valid.
        return (first != data.password2 || second != data.password1) &&
            RegisterDataProcessor.isNameValid(first) &&
            RegisterDataProcessor.isPasswordValid(second)
    }

    abstract fun openNextFlow()

    abstract fun configureViews(su: ProfileFormBinding)

    abstract fun onFieldsChanged(su: ProfileFormBinding, hasInput: Boolean)

    override fun setupBinding(binding: ProfileFormBinding, inflater: LayoutInflater) {
        binding.appBar.applyInsetSpace(activity as MainUI)
        binding.bottomSpace.applyWindowInsetsAsPadding()

        binding.toolbar.root.setOnClickListener {
            onBackAction()
        }

        binding.titleView.setText(titleRes)
        binding.forgotPasswordButton.isEnabled = false

        val firstField = binding.firstField
        firstField.setClearMode(null)
        firstField.setEditorOnFocusChangeListener { _, hasFocus ->
            firstField.isSelected = hasFocus
            if (!hasFocus) updateSubmitState()
        }
        val secondField = binding.secondField
        secondField.setClearMode(null)
        secondField.setEditorOnFocusChangeListener { _, hasFocus ->
            secondField.isSelected = hasFocus
            if (!hasFocus) updateSubmitState()
        }

        binding.saveButton.setOnClickListener {
            // The keyboard is hidden before the submit request starts.
            hideKeyboardFromFragment()
            viewModel.onSubmitSelected(getFirstText(), getSecondText())
        }
        // Both watchers do the same work, so editing either field refreshes the input flag and the
        // save button.
        binding.secondInput.doAfterTextChanged {
            onFieldsChanged(binding, getFirstText().isNotEmpty() || getSecondText().isNotEmpty())
            updateSubmitState()
        }
        binding.firstInput.doAfterTextChanged {
            onFieldsChanged(binding, getFirstText().isNotEmpty() || getSecondText().isNotEmpty())
            updateSubmitState()
        }

        // Fills the inputs only from the first ProfileData, so later emissions never overwrite
        // what the user typed. The save button is still recomputed on every emission.
        var isFilled = false
        viewModel.profileFlow.observe(viewLifecycleOwner) { state ->
            if (state is ProfileData) {
                if (!isFilled) {
                    isFilled = true
                    binding.firstInput.setText(state.password2)
                    binding.secondInput.setText(state.password1)
                }
                binding.saveButton.isEnabled = canSubmit(state)
            }
        }
        // True opens the next flow. Any other value, including null, re-enables the save button.
        viewModel.enterErrorFlow.observe(this) { saved ->
            if (saved == true) {
                openNextFlow()
            } else {
                binding.saveButton.isEnabled = true
            }
        }
        configureViews(binding)
    }

    override fun onPause() {
        // Hides the keyboard on pause so it does not stay open over the next screen.
        hideKeyboardFromFragment()
        super.onPause()
    }
}
