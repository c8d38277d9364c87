package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun delayedEmitCoroutine(
  selectCoroutine: Boolean,
  viewModel: ElkVisibilityController,
  elkData: ElkRootData,
  uiState: MutableState<UiSnapshot>,
) {
  // Cancelling during this 300 ms delay skips the action.
  delay(300L)
  // The continuation is never resumed, so this suspends until the caller is cancelled.
  suspendCancellableCoroutine<Unit> {
      // Does nothing when selectCoroutine is false; isLoaded picks between showing the error and
      // hiding the screen.
      if (selectCoroutine && uiState.value.isLoaded) {
          viewModel.onAction(ShowError(elkData))
      } else if (selectCoroutine && !uiState.value.isLoaded) {
          viewModel.onAction(HideScreenAction(elkData))
      }
  }
}
