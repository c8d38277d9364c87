/*
 * Applies transforms to a held value while initialization is still open, one at a time under the
 * store lock, and writes and stores the new value only when it differs.
 */
package unnamed

class DataStoreInitializer<T : Any>(
    private val store: UpdateLock,
    private val initTasksList: InitState,
    private val initDataState: CameraStateHolder<T>,
    private val onFirstWrite: DataWriter
) {
    suspend fun updateData(transform: suspend T.() -> T): T {
        store.lock()
        try {
            check(!initTasksList.enabled) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }

            val curData = initDataState.value
            val newData = curData.transform()
            // The write happens before the assignment, so a failing write leaves the old value in
            // place.
            if (newData != initDataState.value) {
                onFirstWrite.writeData(newData, false)
                initDataState.value = newData
            }

            return initDataState.value
        } finally {
            store.unlock(null)
        }
    }
}
