/*
 * Draws an element either as an inline box or as an overlay, based on visibility state held by a
 * view model, and keeps that view model in step with the action handler through two launched
 * effects. renderScreen looks up the view model, collects its visibility flow, and derives theme
 * colours and a size before choosing a branch. renderContent and renderOverlay both switch on the
 * handler's state as captured in composition. ContentState draws content, ApiService and
 * LoadingState draw a loading or profile view, and any other state draws nothing.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object ScreenRenderer {

    @Composable
    fun renderScreen(
        actionHandler: ActionHandler,
        modifier: Modifier = Modifier,
        placeholderContent: (@Composable () -> Unit)? = null
    ) {
        // The handler's hash code keys both the remembered view-model lookup and the state
        // collection, so a handler with a different hash code triggers a fresh lookup.
        val elementId = actionHandler.hashCode().toString()
        // Throws IllegalStateException when the composition provides no owner, so the screen
        // cannot render outside one.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val viewModel = remember(elementId, null) {
            resolveViewModel(viewModelStoreOwner, ElkVisibilityController::class, elementId)
        }.value as ElkVisibilityController

        val visibilityState = ElementStateCollector.collect(
            flow = viewModel.visibilityFlow,
            elementId = elementId
        )

        val stateData = visibilityState.value

        // Recomputed only when the theme context changes. When the theme leaves the mini size
        // null, DimenTokens.defaultMini is used instead; for example, a null theme value with a
        // default of 24 gives Dp(24f).
        val dynamicSpaceUserMini = remember(stateData.context    ) {
            mutableStateOf(
                Dp(
                    stateData.context.theme.dimensions.elkSpaceUserInfoMini?.toFloat() ?: DimenTokens.defaultMini.toFloat(),
                )
            )
        }

        //tokens
        val backgroundColor = ColorTokens.onSurfaceColor(stateData.context    )
        val contentColor = ColorTokens.primaryColor(stateData.context    )
        // The error token is reused as the border colour for the content box and as the stroke
        // colour for the overlay.
        val borderColor = ColorTokens.errorColor(stateData.context    )


        // side effects
        LaunchedEffect(
            key1 = viewModel,
            block = ViewModelHandlerCoroutine(viewModel, actionHandler)
        )

        //data
        val elementData = stateData.elementData
        // Element data from the state takes precedence when it is itself an ActionHandler;
        // otherwise the caller's handler is used.
        val actualHandler = elementData as? ActionHandler ?: actionHandler
        val shouldShowIcon = stateData.showContent
        // showAsOverlay is the exact negation of showAsContent, since f || !s equals !(s && !f).
        // This means exactly one of the two branches below runs on every composition.
        val showAsContent = shouldShowIcon && !actualHandler.isFill()
        val showAsOverlay = actualHandler.isFill() || !shouldShowIcon
        val isFill = actualHandler.isFill()

        // Restarts whenever the fill flag, the element data or the visibility flag changes. The
        // fill flag is passed in as showContent, together with the resolved handler.
        LaunchedEffect(
            key1 = isFill,
            key2 = elementData,
            key3 = shouldShowIcon,
            block = StandCheckCoroutine(
                showContent = isFill,
                viewModel = viewModel,
                actionHandler = actualHandler,
                visibilityState = visibilityState
            )
        )


        // For example, a visible handler whose isFill returns false renders inline, while a fill
        // handler renders as an overlay even when it is visible.
        if (showAsContent) {
            renderContent(actualHandler, modifier, borderColor)
        } else if (showAsOverlay) {
            renderOverlay(
                actionHandler = actualHandler,
                baseSize = dynamicSpaceUserMini.value.value,
                modifier = modifier,
                backgroundColor = backgroundColor,
                contentColor =  contentColor,
                borderColor= borderColor,
                placeholderContent = placeholderContent
            )
        }
    }

    @Composable
    fun renderContent(
        actionHandler: ActionHandler,
        modifier: Modifier,
        borderColor: Color
    ) {
        // The state is copied into a remembered MutableState, which is recreated only when
        // actionHandler.state compares unequal at recomposition.
        val stateDataContent = remember(actionHandler.state) { mutableStateOf(actionHandler.state) }
        when (stateDataContent.value) {
            ContentState -> {
                ComposableUtils.RenderBox(
                    color = borderColor,
                    modifier = modifier)
            }
            // ApiService and LoadingState share the loading indicator, and every other state
            // renders nothing.
            ApiService,
            LoadingState -> {
                LoadingIndicator(modifier)
            }
            else -> {}
        }
    }

    @Composable
    fun renderOverlay(
        actionHandler: ActionHandler,
        baseSize: Float,
        modifier: Modifier,
        backgroundColor: Color,
        contentColor: Color,
        borderColor: Color,
        placeholderContent: (@Composable () -> Unit)?
    ) {
        // Takes the same snapshot of the handler state as renderContent, keyed on
        // actionHandler.state.
        val currentContentState = remember(actionHandler.state) { mutableStateOf(actionHandler.state) }
        
        when (currentContentState.value) {
            ContentState -> {
                // The background token is passed as borderColor here, and the error token as
                // strokeColor.
                ContentOverlay(
                    actionHandler = actionHandler,
                    modifier = modifier,
                    contentColor =  contentColor,
                    borderColor=backgroundColor,
                    strokeColor = borderColor,
                    placeholderContent =placeholderContent
                )
            }
            ApiService,
            LoadingState -> {
                // The image size is the theme's mini dimension computed in renderScreen, or its
                // default when the theme gives none.
                ProfileHeader.showProfile(
                    profileHandler = actionHandler,
                    sizeOfImage = baseSize,
                    modifier = modifier,
                    backgroundColor = backgroundColor,
                    contentColor = contentColor,
                    placeholderContent = placeholderContent
                )
            }
            else -> {}
        }
    }
}
