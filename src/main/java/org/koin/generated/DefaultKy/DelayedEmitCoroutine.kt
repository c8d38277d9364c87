package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun delayedEmitCoroutine(
  selectCoroutine: Boolean,
  viewModel: ElkVisibilityController,
  elkData: ElkRootData,
  uiState: MutableState<UiSnapshot>,
) {
  // Cancelling during this 300 ms delay skips the action.
  delay(300L)
  // The continuation is resumed once the action is sent, so the caller goes on.
  suspendCancellableCoroutine<Unit> {
      // Does nothing when selectCoroutine is false; isLoaded picks between showing the error and
      // hiding the screen.
      if (selectCoroutine && uiState.value.isLoaded) {
          viewModel.onAction(ShowError(elkData))
      } else if (selectCoroutine && !uiState.value.isLoaded) {
          viewModel.onAction(HideScreenAction(elkData))
      }
      it.resume(Unit)
  }
}
