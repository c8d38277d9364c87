/*
 * Shows a document as a horizontal row of page bitmaps that can be pinch-zoomed and panned.
 * DocumentScreen writes its text into a Koin-provided view model and collects the resulting state.
 * From that state it picks a branch: a toast followed by the error and back callbacks, a progress
 * indicator fed by the view model's progress flow, or the page row. Pages go to
 * LabeledActionButton, which lays them out as Image items in a ContentBox row, and the view model
 * is cleared when the screen leaves composition.
 */
package org.koin.generated.DefaultKy

import android.graphics.Bitmap
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import org.koin.androidx.compose.koinViewModel

/**
 * Renders each bitmap from pagesProvider as one Image in a ContentBox row, and every page uses
 * text as its content description.
 */
@Composable
public fun LabeledActionButton(
    modifier: Modifier = Modifier,
    pagesProvider: () -> List<Bitmap>,
    text: String,
    arrangement: Arrangement.Horizontal
) {
    var scale by remember { mutableStateOf(1.0f) }
    var offsetX by remember { mutableStateOf(0.0f) }
    var offsetY by remember { mutableStateOf(0.0f) }

    val context = LocalContext.current

    // Pages are re-read whenever a new provider is passed in
    val pages by remember(pagesProvider) { mutableStateOf(pagesProvider()) }

    BoxWithConstraints(
        modifier = modifier.pointerInput(Unit) {
            detectTransformGestures { _, pan, zoom, _ ->
                scale *= zoom
                offsetX += pan.x
                offsetY += pan.y
            }
        }
    ) {
        ContentBox(arrangement = arrangement) {
            // One list entry is emitted per bitmap, so an empty list gives an empty row.
            items(pages) { page ->
                Image(
                    bitmap = page.asImageBitmap(),
                    contentDescription = text
                )
            }
        }
    }
}

/**
 * Hosts a LazyRow whose drawn content is scaled and shifted by pinch and pan gestures, with
 * padding from ContentBinderDimens and start alignment by default.
 */
@Composable
public fun ContentBox(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(ContentBinderDimens.contentPadding),
    arrangement: Arrangement.Horizontal = Arrangement.Start,
    content: LazyListScope.() -> Unit
) {
    var scale by remember { mutableStateOf(1.0f) }
    var offset by remember { mutableStateOf(Offset.Zero) }

    val listState = rememberLazyListState()

    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        LazyRow(
            modifier = Modifier
                .pointerInput(Unit) {
                    // Zoom multiplies, so gestures of 2.0 and then 0.5 bring scale back to 1.0,
                    // while pan offsets add up.
                    detectTransformGestures { _, pan, zoom, _ ->
                        scale *= zoom
                        offset += pan
                    }
                }
                .graphicsLayer {
                    // graphicsLayer applies the transform at draw time, so the lazy list still
                    // measures and places items at their unscaled size.
                    scaleX = scale
                    scaleY = scale
                    translationX = offset.x
                    translationY = offset.y
                },
            state = listState,
            contentPadding = padding,
            horizontalArrangement = arrangement,
            content = content
        )
    }
}

/**
 * onError and onBack are both called after a load failure.
 */
@Composable
public fun DocumentScreen(
    text: String,
    modifier: Modifier = Modifier,
    arrangement: Arrangement.Horizontal = Arrangement.spacedBy(
        ContentBinderDimens.pageSpacing,
        Alignment.CenterHorizontally
    ),
    onError: () -> Unit,
    onBack: () -> Unit
) {
    val viewModel = koinViewModel<CollectingViewModel>()
    // This relaunches whenever text changes and stores the new text in the view model's state
    // holder.
    LaunchedEffect(text) {
        viewModel.stateHolder.value = text
    }
    val state by collectAsStateFor(viewModel.stateFlow, text)

    BackHandler { onBack() }

    // Screen background for dark and light themes
    val backgroundColor = if (isSystemInDarkTheme()) Color(0xFF131212) else Color(0xFFF5F5F5)

    Box(modifier = modifier.background(backgroundColor).fillMaxSize()) {
        // Error wins over loading, and images show only when neither flag is set and the list is
        // not empty, so otherwise the box stays empty.
        if (state.isError) {
            val errorContext = LocalContext.current
            // Keyed on Unit, the toast and callbacks run once each time the error branch enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) {
                Toast.makeText(
                    errorContext,
                    "Не удалось загрузить документ, попробуйте ещё раз.",
                    Toast.LENGTH_SHORT
                ).show()
                onError()
                onBack()
            }
        } else if (state.isLoading) {
            // This is remembered only while the loading branch is composed, so leaving loading and
            // entering it again restarts progress at 0.
            val progress = remember { mutableFloatStateOf(0.0f) }
            LaunchedEffect(Unit) {
                // collect suspends for as long as this branch stays composed and is cancelled when
                // the branch leaves.
                viewModel.progress.collect { progress.floatValue = it }
            }
            val indicatorColor = colorResource(state.progressColor)
            CircularProgressIndicator(
                progress = progress.floatValue,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(ContentBinderDimens.progressSize),
                color = indicatorColor
            )
        } else if (state.images.isNotEmpty()) {
            LabeledActionButton(Modifier, { state.images }, text, arrangement)
        }
    }

    // Keyed on Unit, clear runs once, when the screen leaves composition.
    DisposableEffect(Unit) {
        onDispose { viewModel.clear() }
    }
}
