/*
 * Ties coroutine launching to the view model's lifetime and reports screen actions to the app's
 * event log. Coroutines started by launch run in viewModelScope, so they are cancelled when the
 * view model is cleared. The other launchers keep CoroutinesLauncher's default behaviour. Each
 * tracked action is logged against the screen given at construction, together with source
 * parameters from buildSourceParams, which subclasses may override.
 */
package ru.talvira.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.talvira.app.screens.Screen
import ru.talvira.app.ui.CoroutinesLauncher
import ru.talvira.app.utils.Event

abstract class BaseViewModel(private val screen: Screen) : ViewModel(), CoroutinesLauncher {

  private val simpleNameLazy = lazy { javaClass.simpleName }

  private val extras = hashMapOf<Any, Any>()

  override val scope: CoroutineScope get() = viewModelScope

  override fun launch(action: suspend CoroutineScope.() -> Unit): Job {
    return viewModelScope.launch(block = action)
  }

  @Suppress("RedundantOverride")
  override fun asyncDefault(action: suspend CoroutineScope.() -> Unit): Deferred<Unit> {
    return super.asyncDefault(action)
  }

  override fun launchWithCompletion(block: suspend CoroutineScope.() -> Unit,
                                    completion: suspend CoroutineScope.(Throwable?) -> Unit): Job {
    return super.launchWithCompletion(block, completion)
  }

  override fun launchDefault(action: suspend CoroutineScope.() -> Unit): Job {
    return super.launchDefault(action)
  }

  open fun buildSourceParams(source: Boolean): Map<String, Any?> = emptyMap()

  protected val events: Event get() = App.events

  fun trackAction(action: String) = trackActionWithMaps(action)

  /**
   * Pairs are folded into one map, so a repeated key keeps its last value.
   */
  fun trackActionWithPairs(action: String, vararg params: Pair<String, Any>) = trackActionWithMaps(action, params.toMap())

  fun trackActionWithMaps(action: String, vararg params: Map<String, Any>) = events.logScreenAction(screen, action, buildSourceParams(true), *params)

}
