/*
 * Draws an ELK element in Compose. renderElkView gets a visibility controller keyed by the
 * element's hash code, hands the element to it and collects its visibility state. That state picks
 * a shimmer placeholder, the full content through renderElkContent, or nothing. renderElkContent
 * lays out the element's texts and flags inside a surface that reports the catch item to the
 * handler.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import sid.sdk.ui.models.root.ELKData
import unnamed.ond

@Composable
public fun renderElkView(
  element: ApplicationScope,
  modifier: Modifier = Modifier,
  onCatchAction: ((ApplicationScope, CatchItem) -> Unit)? = null,
  onClick: ((ElkAction) -> Unit)? = null,
) {
  val effectiveElement: ApplicationScope = element
  // Elements with equal hash codes share one controller, because this string is both the
  // view-model key and the state key.
  val key = element.hashCode().toString()
  val viewModelStoreOwner = LocalViewModelStoreOwner.current
      ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
  val viewModel: ElkVisibilityController =
      rememberViewModel<ElkVisibilityController>(
        owner = viewModelStoreOwner,
        viewModelClass = ElkVisibilityController::class,
        key = key,
      ).value

  val state: VisibilityState by collectElementState(viewModel.visibilityFlow, element.hashCode().toString())
  // Keyed only on the controller, so a different element with the same hash code is not set again.
  LaunchedEffect(viewModel) {
      viewModel.setElement(element)
  }

  val backgroundColor: Color = backgroundColorOf(state.background)
  val stateElement: ELKData? = state.element
  val typedElement: ApplicationScope? = stateElement as? ApplicationScope
  // Uses the state's element when it is an ApplicationScope, and otherwise, null included, uses
  // the element passed in.
  val renderElement: ApplicationScope = typedElement ?: effectiveElement
  // For example, visible true and not fill gives the placeholder, fill gives content whatever the
  // visibility, and both false hides.
  val showPlaceholder: Boolean = state.visible && !renderElement.isFill()
  val isHidden: Boolean = !(state.visible || renderElement.isFill())
  val isFillScreen: Boolean = renderElement.isFill()

  // Reruns whenever fill status, state element or visibility changes, and reports that combination
  // to the controller.
  LaunchedEffect(
      isFillScreen,
      state.element,
      state.visible
  ) {
      viewModel.onElementStateChanged(renderElement, isFillScreen, state.visible)
  }

  if (showPlaceholder) {
      ElkShimmer(modifier = modifier, color = backgroundColor)
  } else if (isFillScreen) {
      renderElkContent(renderElement, backgroundColor, onCatchAction, modifier, onClick)
  } else if (isHidden) {
      // A hidden element draws nothing.
  }
}

@Composable
public fun renderElkContent(
  element: ApplicationScope,
  color: Color = Color.elkSurfaceColor(),
  onCatchAction: ((ApplicationScope, CatchItem) -> Unit)?,
  modifier: Modifier,
  onClick: ((ElkAction) -> Unit)? = null,
) {
  val title = element.title
  val subtitle = element.subtitle
  val caption = element.caption
  val label = element.label
  val hint = element.hint
  // Keyed on the nullable flag, so local state resets when the element's flag changes, and null
  // counts as false.
  val expanded = remember(element.expanded) { mutableStateOf(element.expanded == true) }
  val showDescription by remember(element.description) { mutableStateOf(element.description == true) }
  val isFocus = remember(element.focused) { mutableStateOf(element.focused == true) }
  val catchItem = element.catchItem
  // Wider padding needs a catch item, a handler and focus all at once.
  val isExpandable = catchItem != null && onCatchAction != null && isFocus.value
  val padding = if (isExpandable) ElkDimens.expandedPadding else ElkDimens.defaultPadding

  val iconTint = if (showDescription) {
      BlendModeColorFilter(Color.elkIconColor(), BlendMode.SrcIn)
  } else {
      null
  }

  ElkSurface(
      modifier = ond.a(modifier) {
          if (catchItem != null) {
              onCatchAction?.invoke(element, catchItem)
          }
      },
      color = color,
  ) {
      ElkItemContent(padding, isExpandable, caption, title, hint, onClick, subtitle, expanded, iconTint, label)
  }
}
