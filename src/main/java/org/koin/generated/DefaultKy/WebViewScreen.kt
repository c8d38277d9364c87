/*
 * Hosts a web view beneath a toolbar, with a loading bar and an animated error overlay on top. The
 * title function's result keys a SavedArguments view model from the current ViewModelStoreOwner.
 * Local state holders for the title, error text, view reference, reload flag and loading flag are
 * passed into the view factory, the updater, the toolbar callbacks, the back handler and the
 * dispose effect, and these share state through them.
 */
package org.koin.generated.DefaultKy

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

@Composable
fun WebViewScreen(
	title: () -> String,
	modifier: Modifier = Modifier,
	onBack: () -> Unit = {},
	onForward: () -> Unit = {},
	onRefresh: () -> Unit = {},
	onUrlChange: (String) -> Unit = {},
	onLoad: (String) -> Unit = {},
	onClose: () -> Unit = {},
	onReady: () -> Unit = {}
) {
	// Evaluated on every recomposition; a changed result changes the remember key below, so a
	// different SavedArguments instance is looked up.
	val key = title()
	val owner = checkNotNull(LocalViewModelStoreOwner.current) {
		"No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
	}
	val viewModel = remember(key, null) {
		viewModelState(owner, SavedArguments::class, key, null)
	}.value as SavedArguments
	val titleState = remember { mutableStateOf(title()) }
	val errorText = remember { mutableStateOf("") }
	val viewHolder = remember { mutableStateOf<Any?>(null) }
	val reloadRequested = remember { mutableStateOf(false) }
	// Loading starts true only when the view model has no saved state yet.
	val isLoading = remember { mutableStateOf(viewModel.savedState == null) }
	Box(modifier = modifier.fillMaxSize()) {
		// Starts at ToolbarHeight and changes through ToolbarHeightChanged; the web view and the
		// loading bar both use it as top padding so they stay below the toolbar.
		val toolbarHeight = remember { mutableStateOf(ToolbarHeight) }
		// The factory and updater are built anew on each recomposition, because neither is wrapped
		// in remember.
		AndroidView(
			factory = WebViewFactory(this, onRefresh, onLoad, onUrlChange, onClose, onReady, viewModel, viewHolder,
				isLoading, reloadRequested, errorText, titleState, onForward, onBack),
			modifier = Modifier.padding(top = toolbarHeight.value),
			update = WebViewUpdater(viewModel, titleState, reloadRequested)
		)
		LoadingBar(isLoading.value, Modifier.padding(top = toolbarHeight.value))
		Toolbar(
			remember(reloadRequested) { ReloadClick(reloadRequested) },
			Modifier,
			remember(viewHolder, onForward) { ToolbarBackClick(onForward, viewHolder) },
			onForward,
			remember(toolbarHeight) { ToolbarHeightChanged(toolbarHeight) }
		)
	}
	// Shown whenever the error text is not blank; it is declared after the Box, so it draws over
	// the web view.
	AnimatedVisibility(
		visible = !errorText.value.isBlank(),
		enter = ErrorEnterTransition,
		exit = ErrorExitTransition
	) {
		WebViewError(errorText.value, modifier, onBack, onReady)
	}
	BackHandler(true, remember(viewHolder, onForward) { WebViewBackPress(onForward, viewHolder) })
	// Keyed on Unit, so the effect is set up once when the screen enters composition and disposed
	// when it leaves.
	DisposableEffect(Unit, WebViewDisposeEffect(viewModel, viewHolder))
}
