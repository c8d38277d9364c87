/*
 * Builds an ELK root from config and stores it under a key made by joining two strings. It then
 * marks loading by fill state and copies any partner property into the store snapshot.
 */
package org.koin.generated.DefaultKy

import java.util.concurrent.ConcurrentHashMap

internal class ElkEventPoster(
    private val storage: AuthService,
    private val api: AppScopeHolder,
    private val store: AuthTokenStore
) {

    private val loadedFlags = ConcurrentHashMap<String, Any>()

    fun setLoadedFlag(round: String, entry: String) {
        // Uses the same concatenation as fetchAndStore, so both address one entry.
        val id = round.plus(entry)
        store.setLinkLoading(id, true)
    }

    suspend fun fetchAndStore(
        authConfig: String,
        formatConfig: String,
        config: ElkConfig?,
        label: LoadMode
    ) {
        val data = ElkDataMapper.toElkRoot(config, authConfig, formatConfig, label)
        val id = authConfig.plus(formatConfig)
        val queue = store.requestElkRoot(id, data)
        queue.await()
        store.setLinkLoading(id, !data.isFill)
        val pid = data.partnerProperty()
        // The snapshot is replaced only when a partner property exists.
        if (pid != null) {
            val copyBtn = ElkStateMapper.copyOf(
                source = store.snapshot(),
                partnerUserData = pid
            )
            store.updateSnapshot(copyBtn)
        }
    }
}
