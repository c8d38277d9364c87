/*
 * Draws an error screen with a headline, a description and a retry button, all taken from the
 * texts in `preferences`. `errorScreenForType` picks one of four layouts from the error type and a
 * flag. It also keeps one remembered flag for whether the description holds an external link. Each
 * layout hands its description text to `PBody1` together with a callback that sets the flag. It
 * also passes the current flag back into `flattenNewlines`, so a change to the flag recomposes the
 * text. The retry button in every layout calls the caller's `onRetry` unchanged.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import sid.sdk.auth.R
import sid.sdk.global.models.SIDErrorTypes
import sid.sdk.global.models.SIDPreferences

private val darkColor = Color(0xFF1B1C1D)
private val lightColor = Color(0xFFEDEFF2)

/**
 * Chooses the layout. TYPE_1 gets the plain column when `showCustomErrorContent` is true and the
 * fixed-height surface otherwise. TYPE_2 always gets the illustrated layout, and it is the only
 * path that uses `topspaceFraction`. TYPE_3, TYPE_4 and null get the plain column or the boxed
 * container. Any other enum value falls to the empty `else` branch and draws nothing.
 */
@Composable
fun errorScreenForType(
    errorType: SIDErrorTypes?,
    preferences: SIDPreferences?,
    modifier: Modifier = Modifier,
    topspaceFraction: Dp = DimenTokens.errorImageSize,
    showCustomErrorContent: Boolean = false,
    onRetry: () -> Unit,
) {
    // Starts as false, so the first composition always formats the description as if it had no
    // link. The value is read during composition below, so writing to it later recomposes this
    // function with the new value.
    val hasExternalLink = remember { mutableStateOf(false) }
    // Keyed on the remembered state object, so the same lambda instance survives recompositions.
    // The flag turns true for any non-empty string and back to false for an empty one.
    val onExternalLinkChanged = remember(hasExternalLink) {
        { hasExternalHttpLink: String -> hasExternalLink.value = hasExternalHttpLink.isNotEmpty() }
    }

    when (errorType) {
        SIDErrorTypes.TYPE_1 -> {
            if (showCustomErrorContent) {
                // The caller's modifier is extended with extra vertical padding only for the
                // custom content. The layouts in the other branches get the modifier as passed.
                errorContent(
                    modifier = modifier.padding(vertical = DimenTokens.compactVerticalPadding),
                    preferences = preferences,
                    hasExternalLink = hasExternalLink.value,
                    onExternalLinkChanged = onExternalLinkChanged,
                    onRetry = onRetry,
                )
            } else {
                errorSurface(
                    modifier = modifier,
                    preferences = preferences,
                    hasExternalLink = hasExternalLink.value,
                    onExternalLinkChanged = onExternalLinkChanged,
                    onRetry = onRetry,
                )
            }
        }

        SIDErrorTypes.TYPE_2 -> {
            errorImageContent(
                modifier = modifier,
                preferences = preferences,
                topspaceFraction = topspaceFraction,
                hasExternalLink = hasExternalLink.value,
                onExternalLinkChanged = onExternalLinkChanged,
                onRetry = onRetry,
            )
        }

        // Grouping null here means a missing error type gets the boxed layout rather than nothing.
        SIDErrorTypes.TYPE_3, SIDErrorTypes.TYPE_4, null -> {
            if (showCustomErrorContent) {
                errorContent(
                    modifier = modifier.padding(vertical = DimenTokens.compactVerticalPadding),
                    preferences = preferences,
                    hasExternalLink = hasExternalLink.value,
                    onExternalLinkChanged = onExternalLinkChanged,
                    onRetry = onRetry,
                )
            } else {
                errorBoxContainer(
                    modifier = modifier,
                    preferences = preferences,
                    hasExternalLink = hasExternalLink.value,
                    onExternalLinkChanged = onExternalLinkChanged,
                    onRetry = onRetry,
                )
            }
        }

        else -> {}
    }
}

/**
 * Fixed-height layout whose four colours all come from `ErrorColors` for the given preferences.
 * Here the headline and description get explicit colours, while the other layouts leave them at
 * their defaults. The button overrides only its background, so its label colour comes from
 * `ButtonDefaults`.
 */
@Composable
fun errorSurface(
    modifier: Modifier = Modifier,
    preferences: SIDPreferences?,
    hasExternalLink: Boolean,
    onExternalLinkChanged: (String) -> Unit,
    onRetry: () -> Unit,
) {
    val contentColor = ErrorColors.contentColor(preferences)
    val secondaryColor = ErrorColors.secondaryColor(preferences)
    val accentColor = ErrorColors.accentColor(preferences)
    val backgroundColor = ErrorColors.backgroundColor(preferences)
    SIDSurface(
        modifier = modifier.height(DimenTokens.errorSurfaceHeight),
        color = backgroundColor,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PHeadline(
                titleText = preferences?.texts?.titleError ?: "",
                color = contentColor,
            )
            // `flattenNewlines` can yield null, for example when there is no description, and the
            // elvis keeps `PBody1` from ever getting null. When `PBody1` reports text through
            // `onTextChange`, that sets the shared link flag.
            PBody1(
                text = flattenNewlines(preferences?.texts?.descriptionError, hasExternalLink) ?: "",
                textAlign = TextAlign.Center,
                color = secondaryColor,
                onTextChange = onExternalLinkChanged,
            )
            Button(
                onClick = onRetry,
                colors = ButtonDefaults.buttonColors(backgroundColor = accentColor),
            ) {
                Text(text = preferences?.texts?.buttonError.orEmpty())
            }
        }
    }
}

/**
 * Column that fills the available width inside horizontal and vertical padding. It is used
 * directly for custom content and nested inside `errorBoxContainer`. The headline and body take
 * their default colours; only the button uses the accent colour.
 */
@Composable
fun errorContent(
    modifier: Modifier = Modifier,
    preferences: SIDPreferences?,
    hasExternalLink: Boolean,
    onExternalLinkChanged: (String) -> Unit,
    onRetry: () -> Unit,
) {
    val accentColor = ErrorColors.accentColor(preferences)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = DimenTokens.horizontalPadding, vertical = DimenTokens.verticalPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PHeadline(
            titleText = preferences?.texts?.titleError ?: "",
        )
        Spacer(Modifier.size(DimenTokens.titleSpacing))
        PBody1(
            text = flattenNewlines(preferences?.texts?.descriptionError, hasExternalLink) ?: "",
            textAlign = TextAlign.Center,
            onTextChange = onExternalLinkChanged,
        )
        Spacer(Modifier.size(DimenTokens.descriptionSpacing))
        // The label colour is derived from `onSurface` at 80% opacity composited over `surface`,
        // which yields an opaque colour. `contentColorFor` then resolves from the current theme
        // the content colour to use on it. The disabled colours are both set to the accent colour.
        Button(
            onClick = onRetry,
            modifier = Modifier
                .height(DimenTokens.buttonHeight)
                .padding(horizontal = DimenTokens.horizontalPadding),
            shape = RoundedCornerShape(DimenTokens.buttonCornerRadius),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = accentColor,
                contentColor = contentColorFor(
                    MaterialTheme.colors.onSurface.copy(alpha = 0.8f)
                        .compositeOver(MaterialTheme.colors.surface),
                ),
                disabledBackgroundColor = accentColor,
                disabledContentColor = accentColor,
            ),
        ) {
            Text(text = preferences?.texts?.buttonError.orEmpty())
        }
    }
}

/**
 * Wraps `errorContent` in a surface with the error container background. A bare `Modifier` goes
 * inward so the caller's modifier and the vertical padding apply only to the surface, not twice.
 */
@Composable
fun errorBoxContainer(
    modifier: Modifier = Modifier,
    preferences: SIDPreferences?,
    hasExternalLink: Boolean,
    onExternalLinkChanged: (String) -> Unit,
    onRetry: () -> Unit,
) {
    SIDSurface(
        modifier = modifier.padding(vertical = DimenTokens.compactVerticalPadding),
        color = Color.errorContainerBackground(),
    ) {
        errorContent(
            modifier = Modifier,
            preferences = preferences,
            hasExternalLink = hasExternalLink,
            onExternalLinkChanged = onExternalLinkChanged,
            onRetry = onRetry,
        )
    }
}

/**
 * `topspaceFraction` is used as the side length of the square illustration box, which has a
 * default of `DimenTokens.errorImageSize`. Below the box come the headline, the description and a
 * full-width button, each separated by spacers.
 */
@Composable
fun errorImageContent(
    modifier: Modifier = Modifier,
    preferences: SIDPreferences?,
    topspaceFraction: Dp = DimenTokens.errorImageSize,
    hasExternalLink: Boolean,
    onExternalLinkChanged: (String) -> Unit,
    onRetry: () -> Unit,
) {
    val accentColor = ErrorColors.accentColor(preferences)
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.size(DimenTokens.imageTopSpacing))
        Box(
            modifier = Modifier.size(topspaceFraction),
        ) {
            // The wire layer is tinted with the accent colour; cat and nose keep their own colours.
            Image(
                painter = painterResource(R.drawable.img_sid_cat_error_cat),
                contentDescription = stringResource(R.string.sid_error_screen_image_description),
            )
            // A Box draws its children in order, so this wire layer is painted over the cat. The
            // nose that follows is painted on top of both; reordering the three images changes
            // which layer hides which.
            Image(
                painter = painterResource(R.drawable.img_sid_cat_error_wire),
                contentDescription = stringResource(R.string.sid_error_screen_image_description),
                colorFilter = ColorFilter.tint(accentColor),
            )
            Image(
                painter = painterResource(R.drawable.img_sid_cat_error_nose),
                contentDescription = stringResource(R.string.sid_error_screen_image_description),
            )
        }
        Spacer(Modifier.size(DimenTokens.titleSpacing))
        PHeadline(
            titleText = preferences?.texts?.titleError ?: "",
        )
        Spacer(Modifier.size(DimenTokens.titleSpacing))
        PBody1(
            text = flattenNewlines(preferences?.texts?.descriptionError, hasExternalLink) ?: "",
            textAlign = TextAlign.Center,
            onTextChange = onExternalLinkChanged,
        )
        Spacer(Modifier.size(DimenTokens.descriptionSpacing))
        // Unlike the button in `errorContent`, this one fills the width. Because `padding` follows
        // `height` in the chain, the padding is drawn from inside that width rather than added to
        // it.
        Button(
            onClick = onRetry,
            modifier = Modifier
                .fillMaxWidth()
                .height(DimenTokens.buttonHeight)
                .padding(horizontal = DimenTokens.horizontalPadding),
            shape = RoundedCornerShape(DimenTokens.buttonCornerRadius),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = accentColor,
                contentColor = contentColorFor(
                    MaterialTheme.colors.onSurface.copy(alpha = 0.8f)
                        .compositeOver(MaterialTheme.colors.surface),
                ),
                disabledBackgroundColor = accentColor,
                disabledContentColor = accentColor,
            ),
        ) {
            Text(text = preferences?.texts?.buttonError.orEmpty())
        }
        // Trailing spacer that leaves the same gap under the button as the one between the
        // description and the button.
        Spacer(Modifier.size(DimenTokens.descriptionSpacing))
    }
}
