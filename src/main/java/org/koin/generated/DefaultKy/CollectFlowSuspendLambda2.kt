package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

// Collects the store's state for the observer; the state flow never completes.
fun collectState(observer: StateObserver): suspend CoroutineScope.() -> Unit = {
    observer.store.state.collect { observer.onState(it) }
}
