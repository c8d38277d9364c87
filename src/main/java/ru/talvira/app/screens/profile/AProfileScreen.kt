/*
 * Base for profile-editing screens with a name input and an email input backed by a
 * ProfileViewModel. setupBinding wires both inputs so that each edit or loss of focus checks
 * canSubmit against the loaded ProfileData, and the save button is enabled only for changed, valid
 * values. The first ProfileData from profileFlow fills the inputs. Save sends both texts to
 * onSubmitSelected, and the enterErrorFlow answer either calls the subclass's openNextFlow or
 * re-enables the button. Subclasses add configureViews, which runs last in setupBinding, and
 * onFieldsChanged, which is told on each edit whether either field holds text.
 */
package ru.talvira.app.screens.profile

import android.view.LayoutInflater

import androidx.annotation.StringRes
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels

import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.applyBottomPadding
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.hideKeyboardFromFragment

import unnamed.ProfileData
import unnamed.ProfileFormBinding
import unnamed.ProfileViewModel
import unnamed.ContactDataValidator
import unnamed.ScreenGroup
import unnamed.ScreenId

@Suppress("LeakingThis")
abstract class AProfileScreen(
    @StringRes private val titleRes: Int
) : AppScreen<ProfileFormBinding>(ProfileFormBinding::class.java, ScreenId.Profile, group = ScreenGroup.Menu) {
    protected val viewModel by viewModels<ProfileViewModel>(
        factoryProducer = ProfileViewModel.Companion::Factory
    )

    private fun updateSubmitState() {
        // Only a loaded ProfileData is compared; in any other state the button keeps whatever
        // enabled value it had.
        val profile = viewModel.profileFlow.value as? ProfileData
        if (profile != null) {
            binding.saveButton.isEnabled = canSubmit(profile)
        }
    }

    fun getFirstText(): String {
        // A null editor text reads as an empty string, so the validators and comparisons never see
        // null.
        return binding.firstInput.text?.toString() ?: ""
    }

    fun getSecondText(): String {
        return binding.secondInput.text?.toString() ?: ""
    }

    // Submitting is allowed only for changed and valid values
    fun canSubmit(data: ProfileData): Boolean {
        val first = getFirstText()
        val second = getSecondText()
        return (first != data.name || second != data.email) &&
            ContactDataValidator.isValidName(first) &&
            ContactDataValidator.isValidEmail(second)
    }

    abstract fun openNextFlow()

    abstract fun configureViews(binding: ProfileFormBinding)

    abstract fun onFieldsChanged(binding: ProfileFormBinding, hasInput: Boolean)

    override fun setupBinding(binding: ProfileFormBinding, inflater: LayoutInflater) {
        binding.appBar.applyUiPaddingToView(activity as MainUI)
        binding.bottomSpace.applyBottomPadding()

        binding.toolbar.root.setOnClickListener {
            goBack()
        }

        binding.titleView.setText(titleRes)
        binding.forgotPasswordButton.isEnabled = false

        val firstField = binding.firstField
        firstField.setClearMode(null)
        // Marks the field as selected while it has focus, and checks the save state again when
        // focus leaves.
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
            hideKeyboardFromFragment()
            viewModel.onSubmitSelected(getFirstText(), getSecondText())
        }
        // Both inputs share the same handling: hasInput is true as soon as either field is
        // non-empty, for example when the name holds text and the email is empty.
        binding.secondInput.doAfterTextChanged {
            onFieldsChanged(binding, getFirstText().isNotEmpty() || getSecondText().isNotEmpty())
            updateSubmitState()
        }
        binding.firstInput.doAfterTextChanged {
            onFieldsChanged(binding, getFirstText().isNotEmpty() || getSecondText().isNotEmpty())
            updateSubmitState()
        }

        // Local to this setupBinding call, so only the first ProfileData fills the inputs; later
        // emissions recheck the button but never overwrite what the user typed.
        var isFilled = false
        viewModel.profileFlow.observe(viewLifecycleOwner) { state ->
            if (state is ProfileData) {
                if (!isFilled) {
                    isFilled = true
                    binding.firstInput.setText(state.name)
                    binding.secondInput.setText(state.email)
                }
                binding.saveButton.isEnabled = canSubmit(state)
            }
        }
        // A true value means the save went through; any other value, including null, lets the user
        // press save again.
        viewModel.enterErrorFlow.observe(viewLifecycleOwner) { saved ->
            if (saved == true) {
                openNextFlow()
            } else {
                binding.saveButton.isEnabled = true
            }
        }
        // Runs after the common wiring, so subclasses can override visibility or titles set above.
        configureViews(binding)
    }

    /**
     * Hides the keyboard before the fragment pauses so it does not stay open over the next screen.
     */
    override fun onPause() {
        hideKeyboardFromFragment()
        super.onPause()
    }
}
