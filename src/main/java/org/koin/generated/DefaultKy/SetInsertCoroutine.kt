package org.koin.generated.DefaultKy

import unnamed.TaskScope

/** Adds [item] to the store's set while holding the store's lock, unless it is already there. */
class SetInsertCoroutine(private val store: UiStateStore, private val item: String) :
        suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        val lock = store.elkRootLock
        lock.lock()
        try {
            // The check and the write run under the same lock, so two inserts of one item add it
            // only once.
            if (!store.elkRootSource.value.contains(item)) {
                val updated = store.elkRootSource.value + item
                store.elkRootSource.value = updated
            }
        } finally {
            // Released in finally, so a throwing write does not leave the lock held.
            lock.unlock(null)
        }
    }
}
