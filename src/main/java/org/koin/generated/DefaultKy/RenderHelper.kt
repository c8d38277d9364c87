/*
 * Shows a list section that may need loading, then draws its header and widgets. render looks up a
 * ListSectionViewModel keyed to the section instance, hands it the section and collects its state.
 * Whenever the shown section is not filled and nothing is loading, render asks the view model to
 * load. While loading it shows a loader, once filled it delegates to renderContent, and otherwise
 * it draws nothing. renderContent adds an optional title and icon row above a scrollable card, and
 * the card's elevation and color depend on the widgets' values.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import unnamed.gl2

@Composable
fun render(
    scope: ELKListSection,
    modifier: Modifier = Modifier,
    borderColor: Color = Color.defaultBorderColor(),
    textColor: Color = Color.defaultTextColor(),
    primaryColor: Color = Color.defaultPrimaryColor(),
    secondaryColor: Color = Color.defaultSecondaryColor(),
    backgroundColor: Color = Color.defaultBackgroundColor(),
    onRender: ((id: String?, url: String?) -> Unit)? = { _, _ -> },
) {
    // One view model per section instance
    val key = scope.hashCode().toString()
    // Throws IllegalStateException when the composition provides no ViewModelStoreOwner.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Keyed on the section's hash, so recompositions reuse the remembered lookup and a different
    // section instance gets its own view model.
    val viewModel = remember(key, null) {
        owner.lazyViewModel(ListSectionViewModel::class, key, null)
    }.value

    val state by viewModel.state.collectAsState()
    // Runs once per view model instance and always passes the section given by the caller.
    LaunchedEffect(viewModel) {
        viewModel.setSection(scope)
    }

    // Falls back to the caller's section while state.data is null or not an ELKListSection.
    val section = state.data as? ELKListSection ?: scope
    // Loading and unfilled shows the loader, not loading and unfilled shows nothing, and a filled
    // section shows content whether or not it is loading.
    val showLoader = state.isLoading && !section.isFill()
    val showNothing = !(state.isLoading || section.isFill())
    val isFill = section.isFill()
    // Restarts whenever fill, data or loading changes, so each time loading ends with the section
    // still unfilled, load is called again.
    LaunchedEffect(isFill, state.data, state.isLoading) {
        if (!isFill && !state.isLoading) {
            viewModel.load(section)
        }
    }

    when {
        // The loader branch only matches unfilled sections, so it never hides filled content.
        showLoader -> SectionLoader(modifier)
        isFill -> renderContent(
            section,
            modifier,
            borderColor,
            textColor,
            primaryColor,
            secondaryColor,
            backgroundColor,
            onRender,
        )
        showNothing -> {}
        else -> {}
    }
}

@Composable
fun renderContent(
    scope: ELKListSection,
    modifier: Modifier = Modifier,
    borderColor: Color = Color.fallbackBorderColor(),
    textColor: Color = Color.defaultTextColor(),
    primaryColor: Color = Color.defaultPrimaryColor(),
    secondaryColor: Color = Color.defaultSecondaryColor(),
    backgroundColor: Color = Color.defaultBackgroundColor(),
    onRender: ((id: String?, url: String?) -> Unit)? = { _, _ -> },
) {
    val title = scope.title
    // Draws nothing at all when the section has no widget list.
    val widgets = scope.widgets ?: return
    val icon = scope.icon

    Column(modifier = modifier) {
        // A header is shown when either the title or the icon is non-empty, and it is recomputed
        // only when one of them changes.
        val hasHeader by remember(title, icon) {
            mutableStateOf(!title.isNullOrEmpty() || !icon.isNullOrEmpty())
        }
        if (hasHeader) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weight 1 gives the title all width left over by the fixed-size icon, and a null
                // title is drawn as an empty string.
                SectionTitle(title ?: "", Modifier.weight(1f).padding(end = headerSpacing))
                SectionIcon(
                    icon,
                    title,
                    Modifier.height(headerIconHeight).width(headerIconWidth),
                    contentScale = gl2.e,
                )
            }
            Spacer(Modifier.height(headerSpacing))
        }

        // True when every widget is a list item whose value is present (also for an empty list)
        val allItemsFilled by remember(widgets) {
            mutableStateOf(widgets.all { it is ELKListItem && !isMissing(it.value) })
        }
        // The filled elevation and the secondary color apply only when every widget is a filled
        // list item, and otherwise the card is transparent with the default elevation.
        val elevation by remember(allItemsFilled) {
            mutableStateOf(if (allItemsFilled) filledCardElevation else defaultCardElevation)
        }
        val containerColor by remember(allItemsFilled, secondaryColor) {
            mutableStateOf(if (allItemsFilled) secondaryColor else Color.Transparent)
        }
        val context = LocalContext.current

        // The card is sized to its tallest intrinsic content and can scroll vertically.
        SectionCard(
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .verticalScroll(rememberScrollState(), enabled = true),
            containerColor,
            elevation,
        ) {
            SectionWidgets(
                widgets,
                onRender,
                textColor,
                primaryColor,
                secondaryColor,
                backgroundColor,
                borderColor,
                context,
            )
        }
    }
}
