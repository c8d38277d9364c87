/*
 * Renders a section's widgets either as a horizontal row or as a vertical column of custom views.
 * ProfitsScreen gets a visibility view model keyed by the section's hash and starts its load. It
 * uses any section the view model publishes in place of the one passed in, then shows a loader,
 * the widget list or nothing. Widgets switch between row and column by calling onShowCustomView,
 * which writes the state held in ProfitsListContent.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData
import androidx.compose.ui.graphics.Color

@Composable
public fun ProfitsListContent(
    tenots: List<ELKData>?,
    mame: Modifier,
    arg: Long,
    call: () -> Unit,
    preference: (ELKData, Any?) -> Unit
) {
    // Starts false, so the first composition always shows the row.
    var showCustomView by remember { mutableStateOf(false) }
    val onShowCustomView: (Boolean) -> Unit = { showCustomView = it }
    // A null list yields null here, and the comparison with true turns that into false, so the
    // column needs at least one ApplicationScope item.
    val hasELKScreenElements = tenots?.any { it is ApplicationScope } == true

    if (showCustomView && hasELKScreenElements) {
        // Before the column is drawn, call runs; ProfitsScreen wires it to the view model's
        // onCustomViewShown.
        call.invoke()
        CustomItems(mame, tenots, { element, data -> preference(element, data) }, onShowCustomView)
    } else {
        ProfitsItems(mame, tenots, arg, { element, data -> preference(element, data) }, onShowCustomView)

    }

}

@Composable
fun ProfitsItems(
    modifier: Modifier,
    nlScreenElement: List<ELKData>?,
    param: Long,
    call: (ELKData, Any?) -> Unit,
    onShowCustomView: (Boolean) -> Unit
) {
    // Keyed on the list, so passing a list not equal to the previous one rebuilds the held state.
    var itemModifier = remember(nlScreenElement) { mutableStateOf(nlScreenElement) }

    Row(
        modifier = modifier.fillMaxWidth().height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(Dimens.rowSpacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ){
        // TabItem and ApplicationScope items split the row width by equal weight, custom elements
        // keep their own size, and items of any other type are skipped.
        itemModifier.value?.forEach { item ->
            when (item) {
                is TabItem -> TabItemContent(item, Modifier.weight(1f), param, onAction = call)

                is ApplicationScope -> ElkRenderer.renderElkView(item, Modifier.weight(1f), call, onShowCustomView)

                is ELKCustomElement -> ElementRender(item, Modifier, call)
            }
        }
    }
}

@Composable
fun CustomItems(
    modifier: Modifier,
    nlScreenElement: List<ELKData>?,
    call: (ELKData, Any?) -> Unit,
    onShowCustomView: (Boolean) -> Unit
) {
    var itemModifier = remember(nlScreenElement) { mutableStateOf(nlScreenElement) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.columnSpacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // Unlike the row, TabItem entries are not drawn here, and ApplicationScope items split the
        // height by weight.
        itemModifier.value?.forEach { item ->
            when (item) {
                is ApplicationScope -> ElkRenderer.renderElkView(item, Modifier.weight(1f), call, onShowCustomView)

                is ELKCustomElement -> ElementRender(item, Modifier, call)
            }
        }
    }
}

@Composable
fun ProfitsScreen(
    chd: ELKNoScrollSection,
    me: Modifier = Modifier,
    ar: Long = themeColor(Color),
    ca: (ELKData, Any?) -> Unit = { _, _ -> }
) {
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }

    // The key is the section's hash code as text, so sections with equal hashes share one view
    // model from this owner.
    val vm = rememberViewModel(owner, ElkVisibilityController::class, chd.hashCode().toString())
        .value as ElkVisibilityController

    val state by vm.visibilityState.collectAsState()
    // Restarts only when a different view model comes back, which happens when the section's hash
    // changes.
    LaunchedEffect(vm) {
        vm.load(chd)
    }

    // A section delivered by the view model replaces the one passed in
    var section = chd
    val updated = state.section as? ELKNoScrollSection
    if (updated != null) {
        section = updated
    }
    // For example, loading with an unfilled section shows the loader, not loading and unfilled
    // sets isEmpty, and a filled section is visible even while loading continues.
    val showLoader = state.isLoading && !section.isFill()
    val isEmpty = !(state.isLoading || section.isFill())
    val visible = section.isFill()

    // Reports to the view model again whenever visibility, the published section or the loading
    // flag changes.
    LaunchedEffect(visible, state.section, state.isLoading) {
        vm.onVisibilityChanged(visible, section, state.isLoading)
    }

    when {
        showLoader -> LoadingPlaceholder(me)
        visible -> ProfitsListContent(section.widgets, me, ar, { vm.onCustomViewShown() }, ca)
        // Both remaining cases draw nothing.
        isEmpty -> Unit
        else -> Unit
    }
}
