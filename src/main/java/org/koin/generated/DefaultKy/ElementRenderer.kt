/*
 * Renders one ELKCustomElement from the state of a ViewModel keyed by the element's hash code.
 * After load is launched, a shimmer shows while an unfilled element loads, the element's content
 * shows once it is filled, and nothing shows otherwise. ElementContent and ShimmerContent wrap the
 * element's own content and shimmer lambdas in a Box.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.koin.androidx.compose.koinViewModel
import sid.sdk.ui.models.SIDPartnerColors
import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData

@Composable
fun ElementContent(
    element: ELKCustomElement,
    source: () -> ELKData?,
    argument: () -> SIDPartnerColors,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Converted only when the source lambda itself changes; new values returned by the same lambda
    // are not re-read.
    val dataState =
        remember(source) { mutableStateOf(element.converter(source())) }
    Box {
        element.content.invoke(
            dataState.value,
            argument(),
            modifier,
            onClick
        )
    }
}


@Composable
fun ShimmerContent(element: ELKCustomElement, modifier: Modifier = Modifier) {
    Box {
        element.shimmer(this, modifier)
    }
}

@Composable
fun ElementRender(
    element: ELKCustomElement,
    modifier: Modifier = Modifier,
    content: ((ELKCustomElement, ELKData?) -> Unit)? = null
) {
    // Elements with equal hash codes get the same controller key and state key.
    val elementPath = element.hashCode().toString()
    val elkController = koinViewModel<ElkVisibilityController>(key = elementPath)
    val uiState = collectElementState(elkController.eventMeta, elementPath)
    LaunchedEffect(elkController) { elkController.load(element) }
    val data = uiState.value.data
    // State data replaces the element only if it is an ELKCustomElement; other data or null keeps
    // the passed element.
    val updatedElement = data as? ELKCustomElement ?: element
    val showShimmer = uiState.value.isLoading && !updatedElement.isFill
    // Example: loading and filled sets neither flag, so the fill branch shows content; idle and
    // unfilled sets showNothing.
    val showNothing = !(uiState.value.isLoading || updatedElement.isFill)
    val fill = updatedElement.isFill
    LaunchedEffect(fill, uiState.value.data, uiState.value.isLoading) {
        elkController.onStateChanged(fill, updatedElement, uiState.value)
    }
    val clickAction =
        remember(updatedElement) { mutableStateOf(ElementClickAction(content, updatedElement)) }
    val primary = primaryColor(uiState.value.palette)
    val secondary = secondaryColor(uiState.value.palette)
    val background = backgroundColor(uiState.value.palette)
    val text = textColor(uiState.value.palette)
    val accent = accentColor(uiState.value.palette)
    // Rebuilt only when one of the five colors changes.
    val partnerColors =
        remember(secondary, background, primary, text, accent) {
            val colors = SIDPartnerColors(primary, secondary, background, text, accent)
            mutableStateOf({ colors })
        }
    when {
        showShimmer -> ShimmerContent(updatedElement, modifier)
        fill -> ElementContent(
            updatedElement,
            remember(updatedElement) { ElementValueSource(updatedElement) },
            partnerColors.value,
            modifier,
            clickAction.value
        )
        showNothing -> {}
        else -> {}
    }
}
