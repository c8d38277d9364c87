/*
 * Sets up an authorization screen without any session check. setupBinding wires the close and
 * footer buttons and gives the recycler the base class's shared adapter with 12 dp spacing. It
 * then binds view-model state to the views through an observer tied to the view lifecycle.
 */
package ru.talvira.app.screens.auth

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import ru.talvira.app.MainUI
import unnamed.BindingStateHandler
import unnamed.Dimens
import unnamed.DirectAuthorizationBinding
import unnamed.DirectAuthorizationViewModel
import unnamed.ItemsAdapter
import unnamed.ObserverAdapter
import unnamed.PlainClickListener
import unnamed.ScreenClickAction
import unnamed.SpacingItemDecoration
import unnamed.ViewUtils

class DirectAuthorizationScreen : AnAuthorizationScreen<DirectAuthorizationViewModel, DirectAuthorizationBinding>(
    DirectAuthorizationBinding::class.java
) {

    override val viewModel: DirectAuthorizationViewModel by viewModels(factoryProducer = DirectAuthorizationViewModel.Companion::Factory)

    override fun setupBinding(binding: DirectAuthorizationBinding, inflater: LayoutInflater) {
        ViewUtils.attachToMainUI(binding.container, activity as MainUI?)
        // The listener goes on the nested button inside closeButton, unlike the action screen,
        // where closeButton itself is clicked.
        binding.closeButton.button.setOnClickListener(ScreenClickAction(this, 8))
        binding.footer.button.setOnClickListener(PlainClickListener(5))
        binding.recycler.apply {
            adapter = this@DirectAuthorizationScreen.adapter.value as ItemsAdapter
            addItemDecoration(SpacingItemDecoration(1, false, Dimens.dp(12)))
        }
        viewModel.state.observe(viewLifecycleOwner, ObserverAdapter(19, BindingStateHandler(18, binding, this)))
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
