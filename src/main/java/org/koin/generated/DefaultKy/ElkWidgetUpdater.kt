/*
 * Maps one ELKData into a section model, requests its root from the token store, waits for the
 * returned handle, then updates that key's loading flag.
 */
package org.koin.generated.DefaultKy

import java.util.concurrent.ConcurrentHashMap

import sid.sdk.ui.models.root.ELKData

class ElkWidgetUpdater(
    private val scope: AppScopeHolder,
    val apiClient: AuthService,
    val storage: AuthTokenStore,
    val actionHandler: ActionHandler2,
    private val renderer: ElkRenderer2
) {
    private val pendingByKey = ConcurrentHashMap<Any, Any?>()

    suspend fun update(
        result: ELKData,
        type: SectionTypeTag,
        key: String
    ) {
        // A null mapping ends the update with nothing requested or flagged.
        val elk = ElkDataMapper.map(type, result, key) ?: return
        val handle: ElkHandle = storage.requestElkRoot(key, elk)
        handle.await()
        // A section without widgets keeps the link marked as loading.
        storage.setLinkLoading(key, !elk.isFill())
    }
}
