package ru.talvira.app.screens.profile

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen
import unnamed.ButtonClickListener
import unnamed.CallbackDispatcher
import unnamed.CoroutineBuilders
import unnamed.EditorActionListener
import unnamed.LambdaAdapter
import unnamed.RemoveAccountBinding
import unnamed.RemoveAccountProgress
import unnamed.ScreenId
import unnamed.ShareRepository
import unnamed.SuspendLambdaWorker
import unnamed.TextClickListener
import unnamed.applyWindowInsets
import unnamed.hideKeyboardOnTouch

class RemoveAccountConfirmScreen : AppScreen<RemoveAccountBinding>(RemoveAccountBinding::class.java, ScreenId.RemoveAccount, false, false) {

    /**
     * viewModels() scopes the model to this fragment, so its state outlives view recreation.
     */
    val viewModel by viewModels<ShareRepository>()

    override fun setupBinding(binding: RemoveAccountBinding, inflater: LayoutInflater) {
        binding.header.applyWindowInsets(activity as MainUI?)
        binding.root.hideKeyboardOnTouch()
        binding.back.root.setOnClickListener(ButtonClickListener(this, 0))
        binding.cancelButton.setOnClickListener(ButtonClickListener(this, 1))
        binding.input.setOnEditorActionListener(EditorActionListener(10, this, binding))
        binding.confirmButton.setOnClickListener(TextClickListener(12, this, binding))
    }

    override fun onBindingReady(binding: RemoveAccountBinding, savedInstanceState: Bundle?) {
        val state = viewModel.state
        val owner = viewLifecycleOwner
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view never gets duplicate observers.
        state.observe(owner, LambdaAdapter(6, CallbackDispatcher(15, binding, this)))
    }

    fun submitRemoval(binding: RemoveAccountBinding) {
        val value = viewModel
        val text = binding.input.text?.toString()
        // Progress is posted before the job starts, so the UI shows it immediately.
        value.state.post(RemoveAccountProgress)
        // This runs in the model's scope, so the request continues even if the view goes away;
        // text is null only when the input has no text object.
        CoroutineBuilders.launch(value.scope(), SuspendLambdaWorker(value, text, null, 11))
    }
}
