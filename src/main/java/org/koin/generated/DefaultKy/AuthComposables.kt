/*
 * Compose UI for a learn-more row. LearnMoreScreen keys a Koin view model by the data's hash,
 * initialises it once, and asks it to load until the shown data is filled; it then shows either a
 * loader or the finished item. LearnMoreItem lays out a remote icon, an optional title, an arrow
 * and a separator in a row that is clickable only when a callback is given. ArrowIcon keeps the
 * layout width stable by putting an equally sized spacer where the arrow would be.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import org.koin.androidx.compose.koinViewModel

import sid.sdk.auth.R

@Composable
public fun RowScope.ArrowIcon(click: Click?) {
    // The arrow appears only when the item has a click target, tinted with one of two fixed greys
    // depending on the theme.
    if (click != null) {
        Image(
            painter = painterResource(R.drawable.ic_sid_arrow_right),
            contentDescription = "",
            modifier = Modifier.size(DimenTokens.arrowSize).alignByBaseline(),
            colorFilter = ColorFilter.tint(Color(if (isDarkTheme()) 0xFF8A8B8C else 0xFF6A7273)),
        )
    } else {
        Spacer(Modifier.size(DimenTokens.arrowSize))
    }
}

@Composable
public fun LearnMoreScreen(
    data: LearnMoreData,
    modifier: Modifier = Modifier,
    color: Color = Color.iconTint(),
    onClick: ((LearnMoreData, Click?) -> Unit)? = null,
) {
    val key = data.hashCode().toString()
    // Keying by the data's hash gives differently hashed data separate view models in the same
    // store owner, while data with equal hashes shares one.
    val viewModel = koinViewModel<LearnMoreViewModel>(key = key)
    val state = collectState(viewModel.uiState, data.hashCode().toString())

    // Keyed on the view model, so init runs once per instance rather than on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.init(data)
    }

    // The view model's data replaces the passed one once it is available.
    val current = state.value.data as? LearnMoreData ?: data
    // The loader shows only while loading and before the data is filled, so a filled item stays on
    // screen during a reload.
    val showLoader = state.value.isLoading && !current.isFill()
    val isFill = current.isFill()

    // Re-runs whenever fill status, view model data or loading flag changes, requesting another
    // load for as long as the data stays unfilled.
    LaunchedEffect(isFill, state.value.data, state.value.isLoading) {
        if (!isFill) viewModel.load(current)
    }

    // When the data is neither loading nor filled, nothing is drawn.
    if (showLoader) {
        Loader()
    } else if (isFill) {
        LearnMoreItem(current, modifier, color, onClick)
    }
}

@Composable
public fun LearnMoreItem(
    item: LearnMoreData,
    modifier: Modifier = Modifier,
    color: Color,
    onClick: ((LearnMoreData, Click?) -> Unit)? = null,
) {
    val title = item.title
    val iconUrl = item.iconUrl
    val click = item.click
    val tinted = item.tinted
    // Max intrinsic height lets the column's fillMaxHeight and weighted inner row match the padded
    // image height.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .composed {
                // Without a callback the modifier passes through unchanged, leaving the row not
                // clickable; the callback receives the item and its click.
                if (onClick != null) clickable { onClick(item, click) } else this
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tinted icons take the passed colour; others keep their own colours.
        RemoteImage(
            model = iconUrl,
            contentDescription = title,
            modifier = Modifier
                .padding(
                    top = DimenTokens.itemPadding,
                    end = DimenTokens.imageEndPadding,
                    bottom = DimenTokens.itemPadding,
                )
                .size(DimenTokens.imageSize),
            contentScale = ContentScale.Inside,
            colorFilter = if (tinted) ColorFilter.tint(color) else null,
        )
        Column(
            modifier = Modifier.fillMaxHeight(),
        ) {
            // The weighted row takes the height left above the separator and centres the title and
            // arrow within it.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null or blank title is skipped, so the arrow sits directly after the image.
                if (!title.isNullOrBlank()) {
                    BodyText(
                        title,
                        Modifier
                            .weight(1f)
                            .padding(vertical = DimenTokens.textPadding),
                        Color.secondaryText(),
                    )
                }
                ArrowIcon(click)
            }
            Separator(modifier = Modifier.padding(end = DimenTokens.itemPadding))
        }
    }
}
