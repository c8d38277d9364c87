/*
 * Shows a header above an embedded Android view, sharing three state holders between them: a
 * nullable data slot, a boolean flag and a title that starts as placeholder text. Callback objects
 * for the header's back click, the title update, view creation and update, the system back press
 * and disposal each receive the holders they use, so changes made in one path reach the others.
 */
package org.koin.generated.DefaultKy

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun DataScreen(text: String, enabled: Boolean = false, onClick: (String) -> Unit = {}, onLongClick: () -> Unit = {}) {
	// Starts null and is passed to the header back click, the view factory, the back press handler
	// and the dispose effect.
	val data = remember { mutableStateOf<Any?>(null) }
	val viewModel = remember { mutableStateOf(false) }
	val getTitle = remember { mutableStateOf("Загрузка...") }
	Column {
		drawHeader(
			remember(data, onLongClick) { HeaderBackClick(onLongClick, data) },
			onLongClick,
			remember(getTitle) { HeaderTitleUpdate(getTitle) },
			viewModel.value
		)
		// Failures while creating the view are swallowed
		runCatching {
			AndroidView(
				factory = remember(data, enabled, onClick, getTitle, viewModel, text, onLongClick, this) {
					PageViewFactory(this, enabled, onClick, text, data, getTitle, viewModel, onLongClick)
				},
				update = remember(text, viewModel) { PageViewUpdater(viewModel, text) }
			)
		}
	}
	// Enabled is fixed to true, so every system back press goes to PageBackPress while this screen
	// is composed.
	BackHandler(true, remember(data, onLongClick) { PageBackPress(onLongClick, data) })
	DisposableEffect(Unit, remember(data) { PageDisposeEffect(data) })
}
