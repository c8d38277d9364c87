package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/**
 * Renders an ELK section for a StateValue.
 */
@Composable
fun renderElkSection(
    value: StateValue,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {}
) {
    // Key of the ElkVisibilityController for this value
    val parentKey = value.hashCode().toString()

    // Composing without a ViewModelStoreOwner in scope throws here instead of creating an unscoped
    // controller.
    val parentOwner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // The key is the value's hashCode, so values with equal hash codes under the same owner share
    // one controller and its visibility state.
    val elkVisibilityController = rememberViewModel<ElkVisibilityController>(
        viewModelStoreOwner = parentOwner, key = parentKey
    )
    val visibilityState = elkVisibilityController.visibilityFlow.collectAsState()
    val elkVisibilityState by visibilityState

    // Forward logic, restarted only when the controller changes
    LaunchedEffect(elkVisibilityController) {
        // The value captured here is the one from the composition where the controller first
        // appeared. A new value with the same controller does not restart this.
        ForwardEventCoroutine(elkVisibilityController, value)
    }

    // Determine effective value: use the state's data if it is a StateValue, otherwise use current value
    val effectiveValue = (elkVisibilityState.data as? StateValue) ?: value

    // Determine visibility from the visibility state
    val isVisible = elkVisibilityState.visible && !effectiveValue.isFill()
    // Fill values never count as visible or hidden. They always take the pager branch below.
    val isHidden = !elkVisibilityState.visible && !effectiveValue.isFill()

    val isPagerMode = effectiveValue.isFill()

    // Options of the current visibility state
    val controlsShow = remember(elkVisibilityState.selectedIndex) {
        mutableStateOf(
            elkVisibilityState.selectedIndex
        )
    }

    // Horizontal padding from the options' dimensions, or the default
    val minimalPadding = remember(controlsShow.value.style.dimensions) {
        mutableStateOf(
            controlsShow.value.style.dimensions.elkHorizontalPadding?.dp ?: DimenTokens.elkHorizontalPaddingDefault
        )
    }

    // effectiveValue is not a key, so the coroutine keeps the value from the composition that
    // launched it until one of the keys changes.
    LaunchedEffect(
        isPagerMode, elkVisibilityState.data, elkVisibilityState.visible
    ) {
        DelayedDispatchCoroutine(
            isPagerMode, elkVisibilityController, effectiveValue, visibilityState
        )
    }

    // Render based on mode
    if (isVisible) {
        renderListSection(
            modifier = modifier, color = loaderColor(controlsShow.value)
        )
    } else if (isPagerMode) {
        renderElkPager(
            value = effectiveValue, modifier = modifier, spacing = minimalPadding.value, content = content
        )
    } else if (isHidden) {
        // Hidden: nothing is rendered
    }

}

/**
 * Renders ELK pager mode using HorizontalPager.
 * Shows a page indicator below the pager when there are several pages.
 */
@Composable
fun renderElkPager(
    value: StateValue,
    modifier: Modifier = Modifier,
    spacing: Dp = DimenTokens.elkHorizontalPaddingDefault,
    content: @Composable () -> Unit
) {

    // Loop flag, frozen per value
    val frozenLoop = remember(value) {
        // A null loop flag means no looping.
        mutableStateOf(value.loop ?: false)
    }

    // Auto-scroll interval in milliseconds (from seconds, default 3), frozen per value
    val frozenIntervalMs = remember(value) {
        // Seconds are scaled before the conversion to Long: 2.7f gives 2700 ms, and null gives 3000
        // ms.
        mutableLongStateOf(((value.interval ?: 3.0f) * 1000f).toLong())
    }

    // Pages, updated when the value's page list changes
    val reactivePages = remember(value.pages) {
        // Null pages become an empty list. The page count is then 0, so there is no indicator and
        // no user scrolling.
        mutableStateOf(value.pages ?: emptyList())
    }

    val pageCount = remember(reactivePages.value) {
        mutableIntStateOf(reactivePages.value.size)
    }

    // Start near the middle of the virtually endless pager
    val firstPage = remember(pageCount.value) {
        (if (pageCount.value % 2 == 0) pageCount.value / 2 else 0) + Int.MAX_VALUE / 2
    }
    // With Int.MAX_VALUE virtual pages, the start is offset by Int.MAX_VALUE / 2 (1073741823).
    // With 4 pages it is 1073741825; with an odd count there is no offset. rememberPagerState
    // reads initialPage only when the state is created.
    val pagerState = rememberPagerState(initialPage = firstPage) { Int.MAX_VALUE }

    val pageHeight = remember { mutableStateOf(DimenTokens.pageHeightDefault) }

    // Holds the count from the first composition; it is not re-keyed when pageCount changes.
    val lastPageCount = remember { mutableIntStateOf(pageCount.value) }

    // Track current page
    val currentPageState = remember { mutableIntStateOf(firstPage) }

    val userInteracted = remember { mutableStateOf(false) }

    // While true, user scrolling is disabled
    val autoScrolling = remember { mutableStateOf(false) }

    val onUserInteraction: () -> Unit = remember(currentPageState, pagerState, userInteracted) {
        PagerInteractionHandler(pagerState, currentPageState, userInteracted)
    }

    val scrollHandler = remember {
        mutableStateOf(PagerScrollHandler(pagerState, currentPageState, autoScrolling))
    }

    val coroutineScope = rememberCoroutineScope()

    // Auto-scroll, restarted on page, count, interaction and scroll changes
    LaunchedEffect(
        pagerState.currentPage,
        pageCount.value,
        userInteracted.value,
        autoScrolling.value,
        pagerState.isScrollInProgress
    ) {
        // Any key change cancels the running coroutine and starts a new one, which resets the
        // interval wait.
        AutoScrollCoroutine(
            pagerState,
            coroutineScope,
            userInteracted,
            lastPageCount,
            pageCount,
            currentPageState,
            autoScrolling,
            frozenLoop,
            frozenIntervalMs
        )
    }

    // Current index shown by the indicator
    val currentIndex = remember(pagerState, pageCount.value) {
        derivedStateOf(PageIndexCalculation(pagerState, pageCount))
    }

    Column(
        modifier = modifier
    ) {
        // One neighbouring page is pre-composed only when there is something to swipe to.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.wrapContentHeight(),
            beyondViewportPageCount = if (pageCount.value > 1) 1 else 0,
            userScrollEnabled = !autoScrolling.value && pageCount.value > 1
        ) { page ->
            renderItemContent(
                page,
                spacing,
                pageCount,
                reactivePages,
                currentIndex,
                pageHeight,
                pagerState,
                content,
                onUserInteraction,
                scrollHandler,
                frozenIntervalMs
            )
        }

        // Show indicator if multiple pages exist
        if (pageCount.value > 1) {
            val itemCount = remember(pageCount.value) {
                // The lambda reads pageCount at call time instead of capturing a fixed number.
                mutableStateOf({ pageCount.value })
            }.value
            ColorSwatchRow(
                itemCount = itemCount,
                currentIndex = { currentIndex.value },
                modifier = Modifier.fillMaxWidth().padding(top = DimenTokens.topPadding)
            )
        }
    }
}
