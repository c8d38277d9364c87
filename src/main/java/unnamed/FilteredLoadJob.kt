/*
 * Loads one page through the presenter, keeps only the entries canReplace accepts, prepares them,
 * then runs DeliverPageJob on the main dispatcher with the result. The presenter key is captured
 * before loadPage runs. When handleResult reports more pages, the key is appended after the
 * prepared items.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilteredLoadJob(
    val repository: BaseListPresenter,
    val page: Int,
    val fetch: Boolean,
    val state: Function2<Any?, Any?, Any?>
) {

    suspend fun run() {
        val cursor = repository.key
        val entities = repository.loadPage(page)
        val hasMore = repository.handleResult(page, entities)

        // size counts the unfiltered entities, so it can exceed the length of loaded; a null page
        // gives size 0 and a null loaded.
        val size = entities?.size ?: 0
        var loaded: List<Any?>? = null
        if (entities != null) {
            if (cursor != null) {
                loaded = if (hasMore) {
                    repository.prepareItems(entities.filter { repository.canReplace(it) }, page) + cursor
                } else {
                    repository.prepareItems(entities.filter { repository.canReplace(it) }, page)
                }
            } else {
                loaded = repository.prepareItems(entities.filter { repository.canReplace(it) }, page)
            }
        }

        withContext(Dispatchers.Main) {
            DeliverPageJob(repository, loaded, size, hasMore, fetch, state).run()
        }
    }
}
