/*
 * Merges an ELK response with an offer list. Widgets named in the ELK data are matched to offer
 * templates, sorted, rebuilt into a new root and sent to the token store under the given key. A
 * mapping failure or an empty match goes to the error handler with the original request. A missing
 * offer list ends the sync with no report.
 */
package org.koin.generated.DefaultKy

import java.util.concurrent.ConcurrentHashMap

class ElkDataSyncer(
    private val api : AppScopeHolder,
    private val storage : AuthService,
    private val store : AuthTokenStore,
    private val dispatcher : LoginRedirectState,
    private val errorHandler : LoginSessionState
) {

    private val pendingRequests = ConcurrentHashMap<String, Any>()

    suspend fun sync(request: ElkRootData?, tag: LoadSuccess<*>, fallbackTag: LoadSuccess<*>, key: String) {
        // The casts throw if the tags carry other data types; a null or non-root mapping result is
        // reported as an error.
        val elk = ElkDataMapper.toElkData(tag.data as ElkResponse, request, key) as? ElkRootData ?: return errorHandler.onError(request)
        val handle = (fallbackTag.data as OffersResponse).offers ?: return
        // Offers lacking comm_id or template_id are dropped, and a missing weight counts as 0.
        val knownTemplates = handle.mapNotNull { offer ->
            LabeledValue(
                commId = offer.comm_id ?: return@mapNotNull null,
                templateId = offer.template_id ?: return@mapNotNull null,
                weight = offer.weight ?: 0f
            )
        }
        val knownKeys = knownTemplates.map { it.templateId }
        // With duplicate template ids, the last offer wins.
        val byScreen = knownTemplates.associateBy { it.templateId }

        var ordered : List<LabeledValue>? = null
        val packIds = elk.widgets
        if (packIds != null) {
            // Keep only widgets that have a known template, in the comparator's order
            ordered = packIds
                .asSequence()
                .filter { it.isNotBlank() }
                .filter { it in knownKeys }
                .mapNotNull { byScreen[it] }
                .sortedWith(ConfigModel())
                .toList()
        }

        // Covers both a null widget list and widgets that matched no template.
        if (ordered.isNullOrEmpty()) {
            return errorHandler.onError(request)
        }
        val req = ElkRootData.build(elk, ordered)
        val queue = store.requestElkRoot(key, req)
        queue.await()
        // The loading flag is raised only after the request completes, and only when the root is
        // not filled.
        store.setLinkLoading(key, !req.isFill)
    }
}
