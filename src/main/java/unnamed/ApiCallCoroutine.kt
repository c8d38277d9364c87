package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Only the block is returned. The request is awaited when the block runs in a scope.
 */
fun awaitRequestBlock(loader: ItemLoader, index: Int): suspend CoroutineScope.() -> Any? = {
    loader.requests.get(index).await()
}

fun scrollToIndexBlock(host: ListHost, index: Int): suspend CoroutineScope.() -> Unit = {
    host.scroller.scrollTo(index)
}

// Waits for the pager to settle, then moves it to the page of the given index
fun resetPageBlock(pager: PagerController, index: Int): suspend ScrollSession.() -> Unit = {
    pager.awaitIdle()
    pager.moveTo(0.0F, pager.pageFor(index), true)
}
