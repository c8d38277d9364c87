package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

// Publishes the given list through the store's items flow.
fun emitItems(store: ItemsStore, items: List<Any?>): suspend CoroutineScope.() -> Unit = {
    store.items.emit(items)
}
