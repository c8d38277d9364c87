/*
 * Renders the ELK root screen in Compose. ElkContent gets a view model keyed by the root data's
 * hash and collects its UI state. From that state it derives the loader, content and error flags.
 * Effects start the view model, react to content and error changes, and clean up on dispose, each
 * given the current root data. ElkItemList draws each supported item type with horizontal padding
 * and passes the shared action handler down.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import unnamed.SizeModifiers
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement

/**
 * Renders the ELK root screen: a loader, the item list or the error content, depending on the view model state.
 */
@Composable
fun ElkContent(
    rootData: ElkRootData,
    activity: FragmentActivity,
    modifier: Modifier = Modifier
) {
    // The key comes from rootData's hash code, so root data with a different hash gets its own
    // view model in the store owner.
    val key = rootData.hashCode().toString()
    // Throws IllegalStateException with this message when no ViewModelStoreOwner is present in the
    // composition.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // remember keeps the lazyViewModel result across recompositions until the key changes; .value
    // then reads the view model from it.
    val viewModel = remember(key, null) {
        lazyViewModel(viewModelStoreOwner, ElkViewModel::class, key)
    }.value
    val uiState = viewModel.uiState.collectAsState()
    // Keyed only on viewModel, so the start effect runs again only when a different view model is
    // obtained.
    LaunchedEffect(viewModel, block = ElkStartEffect(viewModel, rootData, null) as suspend CoroutineScope.() -> Unit)
    val partnerProperty = uiState.value.partnerProperty
    val primaryColor = elkPrimaryColor(partnerProperty)
    val secondaryColor = elkSecondaryColor(partnerProperty)
    val tertiaryColor = elkTertiaryColor(partnerProperty)
    val quaternaryColor = elkQuaternaryColor(partnerProperty)
    val onAction = ElkActionHandler(viewModel, rootData, activity)
    // Falls back to the passed root data while the state holds no root data of its own
    val currentRootData = uiState.value.data as? ElkRootData ?: rootData
    // Error overrides loading for the loader, and loading hides the error. For example, with
    // isLoading and isError both true, all three flags are false for the error, while isFill is
    // irrelevant, so nothing is rendered.
    val showLoader = uiState.value.isLoading && !uiState.value.isError
    val showContent = currentRootData.isFill && !uiState.value.isError
    val showError = uiState.value.isError && !uiState.value.isLoading
    // Any key change restarts this effect, including refreshKey, so a refresh with unchanged data
    // still runs the content effect again.
    LaunchedEffect(
        showContent,
        uiState.value.data,
        uiState.value.isLoading,
        uiState.value.isError,
        uiState.value.refreshKey,
        block = ElkContentEffect(showContent, viewModel, currentRootData, uiState, null)
            as suspend CoroutineScope.() -> Unit
    )
    // Keyed only on showError, so the effect restarts on every switch into or out of the error
    // state.
    LaunchedEffect(
        showError,
        block = ElkErrorEffect(showError, viewModel, currentRootData, null) as suspend CoroutineScope.() -> Unit
    )
    // With a constant key, the effect built on first composition is kept, so its cleanup sees the
    // view model and root data from that composition.
    DisposableEffect(null, ElkDisposeEffect(viewModel, currentRootData))
    // The first true branch wins. With isLoading true, isError false and isFill true, showLoader
    // and showContent are both true, and only the loader shows.
    when {
        showLoader -> {
            ElkLoader(color = primaryColor, size = ElkDimens.loaderSize)
        }
        showContent -> {
            ElkItemList(
                currentRootData,
                modifier,
                primaryColor,
                secondaryColor,
                tertiaryColor,
                quaternaryColor,
                onAction
            )
        }
        showError -> {
            // The error layout type and preferences come from the partner property, and retry is
            // always offered.
            val preferences = partnerProperty.preferences
            ElkErrorContent(
                preferences.elkErrorType,
                preferences,
                modifier,
                showRetry = true,
                onRetry = ElkRetryAction(viewModel, currentRootData)
            )
        }
    }
}

/**
 * Lays out the items of the root data in a column, separated by spacers.
 */
@Composable
fun ElkItemList(
    rootData: ElkRootData,
    modifier: Modifier,
    primaryColor: Color,
    secondaryColor: Color,
    tertiaryColor: Color,
    quaternaryColor: Color,
    onAction: (Any?, Any?) -> Unit
) {
    // Fills the available width and wraps its height around the items.
    Column(
        modifier = SizeModifiers.wrapContentHeight(modifier.then(SizeModifiers.fillMaxWidth)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(ElkDimens.contentTopSpacing))
        for (item in rootData.items) {
            // Nested ElkRootData and unknown item types render nothing, yet the spacer below still
            // follows them.
            when (item) {
                is ElkRootData -> {}
                is ElkTextItem -> {
                    ElkTextItemView(
                        item,
                        Modifier.padding(horizontal = ElkDimens.horizontalPadding),
                        primaryColor,
                        onAction
                    )
                }
                is ElkImageItem -> {
                    ElkImageItemView(
                        item,
                        Modifier.padding(horizontal = ElkDimens.horizontalPadding),
                        onAction
                    )
                }
                is ElkButtonItem -> {
                    ElkButtonItemView(
                        item,
                        Modifier.padding(horizontal = ElkDimens.horizontalPadding),
                        primaryColor,
                        onAction
                    )
                }
                is ElkWidgetsItem -> {
                    ElkWidgetsItemView(
                        item,
                        Modifier.padding(horizontal = ElkDimens.horizontalPadding),
                        primaryColor,
                        onAction
                    )
                }
                is ElkCardItem -> {
                    ElkCardItemView(
                        item,
                        Modifier.padding(horizontal = ElkDimens.horizontalPadding),
                        primaryColor,
                        secondaryColor,
                        tertiaryColor,
                        quaternaryColor,
                        onAction = onAction
                    )
                }
                else -> {}
            }
            // One spacer follows each item, so n items give n spacers after the single top spacer.
            Spacer(Modifier.height(ElkDimens.itemSpacing))
        }
    }
}
