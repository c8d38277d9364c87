/*
 * Sets up the authorization screen that is opened for an action. When the session already holds a
 * token, setupBinding goes to the menu and returns early, so no title, listeners, adapter or state
 * observer are installed. Otherwise it fills the title from an argument, wires the close and
 * footer buttons, and attaches the base class's shared adapter to the recycler. It then starts
 * observing view-model state so the binding follows each change.
 */
package ru.talvira.app.screens.auth

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import ru.talvira.app.MainUI
import ru.talvira.app.logic.navigation.TargetScreen
import unnamed.ActionAuthViewModel
import unnamed.ActionAuthorizationBinding
import unnamed.AppServices
import unnamed.BindingStateObserver
import unnamed.Dimens
import unnamed.ItemsAdapter
import unnamed.ObserverAdapter
import unnamed.PlainClickListener
import unnamed.ScreenClickListener
import unnamed.SessionManager
import unnamed.SimpleArgumentDelegate
import unnamed.SpacingItemDecoration
import unnamed.ViewUtils

class ActionAuthorizationScreen : AnAuthorizationScreen<ActionAuthViewModel, ActionAuthorizationBinding>(
    ActionAuthorizationBinding::class.java
) {

    override val viewModel: ActionAuthViewModel by viewModels(factoryProducer = ActionAuthViewModel.Companion::Factory)

    /**
     * String resource id taken from the screen arguments and passed straight to setText.
     */
    private val titleResId: Int by SimpleArgumentDelegate(argumentsStore(), 4)

    override fun setupBinding(binding: ActionAuthorizationBinding, inflater: LayoutInflater) {
        ViewUtils.attachToMainUI(binding.container, activity as MainUI?)

        // already signed in: nothing to authorize, go straight to the menu
        if ((AppServices.session() as SessionManager).hasSessionToken()) {
            navigateTo(TargetScreen.Menu, true)
            return
        }

        binding.titleView.setText(titleResId)
        binding.closeButton.setOnClickListener(ScreenClickListener(this, 18))
        binding.footer.button.setOnClickListener(PlainClickListener(2))
        binding.recycler.apply {
            adapter = this@ActionAuthorizationScreen.adapter.value as ItemsAdapter
            addItemDecoration(SpacingItemDecoration(1, false, Dimens.dp(12)))
        }

        // Observed on viewLifecycleOwner, so the subscription ends with the view and is made again
        // for each new view.
        viewModel.state.observe(viewLifecycleOwner, ObserverAdapter(19, BindingStateObserver(21, binding, this)))
    }
}
