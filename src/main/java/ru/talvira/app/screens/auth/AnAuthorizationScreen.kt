/*
 * Shared base for the authorization screens: it holds the recycler adapter and keeps a target
 * action and auth-event params in the screen arguments. Intents from both receiver interfaces go
 * to the view model, onAttach attaches the view model to this screen, and onViewCreated subscribes
 * the view model's events to the view lifecycle. Subclasses supply viewModel and setupBinding. The
 * lifecycle overrides are final, so subclasses cannot reorder these steps.
 */
package ru.talvira.app.screens.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.screens.AppScreen
import unnamed.ArgumentDelegate
import unnamed.AuthEventParams
import unnamed.BaseViewModel
import ru.talvira.app.screens.ScreenGroup
import unnamed.EventEmitter
import unnamed.IntentHandler
import unnamed.IntentReceiver
import unnamed.Screen
import unnamed.ScreenBinding
import unnamed.ScreenEventHandler
import unnamed.ScreenValueProvider
import unnamed.ScreenViewModel
import com.google.gson.reflect.TypeToken
import unnamed.ViewModelEventObserver

abstract class AnAuthorizationScreen<VM : ScreenViewModel, VB : ScreenBinding>(
    bindingClass: Class<VB>
) : AppScreen<VB>(bindingClass, screen = Screen.AuthorizationVariants, hasFooter = false, buttonKind = ScreenGroup.SignIn),
    IntentReceiver,
    IntentHandler {

    /**
     * Created on the first read of value, which subclasses do in setupBinding; the fragment keeps
     * the instance, so a recreated view gets the same adapter.
     */
    val adapter = lazy(ScreenValueProvider(this, 17))

    abstract val viewModel: VM

    private var targetAction: TargetAction by ArgumentDelegate(argumentsStore(), object : TypeToken<TargetAction>() {})
    /**
     * Both values are written through their argument delegates, so they are stored in the screen
     * arguments rather than in plain fields.
     */
    fun setAuthParams(params: AuthEventParams, navigate: TargetAction.NavigateAndClearSighIn) {
        targetAction = navigate
        authEventParams = params
    }

    private var authEventParams: AuthEventParams by ArgumentDelegate(argumentsStore(), object : TypeToken<AuthEventParams>() {})

    final override fun onIntent(intent: Intent) {
        viewModel.onHandleIntent(intent)
    }

    final override fun handleIntent(intent: Intent) {
        viewModel.onHandleIntent(intent)
    }

    final override fun onAttach(context: Context) {
        // super.onAttach runs first so the fragment is attached before the lazily created view
        // model is first read.
        super.onAttach(context)
        viewModel.attach(this)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model: BaseViewModel = viewModel
        val handler = ScreenEventHandler(this, 20)
        val observer = ViewModelEventObserver(this, model, handler, 4)
        (model.events as EventEmitter).observe(viewLifecycleOwner, observer)
    }
}
