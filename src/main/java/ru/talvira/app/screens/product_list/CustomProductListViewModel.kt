/*
 * Shows a product list whose search filter comes from page metadata fetched by base URL. Before a
 * reload, prepareReload fetches that metadata. It returns false, which stops the reload, and posts
 * a loading state in three cases: no response or no search gives InitialLoadError, and error code
 * 301 gives OpenUrl with the site URL. On success it stores the search, disclaimer and page title,
 * which createBaseSearch, processNewData and the screen then use.
 */
package ru.talvira.app.screens.product_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import ru.talvira.api.model.ApiMetaDetail
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.app.model.local.SortOption
import ru.talvira.app.screens.Screen
import ru.talvira.app.utils.nonBlankOrNull
import ru.talvira.app.utils.siteUrl

class CustomProductListViewModel(
    private val baseUrl: String
) : AFilteringProductListViewModel(Screen.PromotedProductList, SortOption.DefaultForCustomList) {

    /**
     * createBaseSearch throws until a prepareReload call has succeeded, because this field is
     * lateinit.
     */
    private lateinit var baseFilter: ApiProductSearch
    private var disclaimer: String? = null
    /**
     * Volatile so that a title written during loading is visible to any other thread that reads
     * it.
     */
    @Volatile
    var pageTitle: String = ""
        private set

    override fun createBaseSearch(): ApiProductSearch = baseFilter

    override fun processNewData(newData: List<ListItem?>, alreadyLoaded: Int, canBeLoadMore: Boolean): List<ListItem> {
        // A null or blank disclaimer adds nothing. Otherwise it is appended after the processed
        // items on each call, so 20 items become 21 with the disclaimer last.
        val item = disclaimer?.nonBlankOrNull()?.let { ListItem.Disclaimer(content = it) }
        return item?.let { super.processNewData(newData, alreadyLoaded, canBeLoadMore) + it
        } ?: super.processNewData(newData, alreadyLoaded, canBeLoadMore)
    }

    override suspend fun prepareReload(): Boolean {
        val call = rpc.getMetaDetail(baseUrl)
        if (call == null) {
            loadingState().n(ProductListLoadingState.InitialLoadError)
            return false
        }
        // A missing error counts as code 0, so only an explicit 301 takes the redirect branch.
        val ec = call.error?.code ?: 0
        // 301: the list is not available here, open the page by its URL instead
        if (ec == 301) {
            loadingState().n(ProductListLoadingState.OpenUrl(
                url = siteUrl(baseUrl)
            ))
            return false
        }
        val content = call.result as ApiMetaDetail?
        baseFilter = content?.productSearch ?: run {
            loadingState().n(ProductListLoadingState.InitialLoadError)
            return false
        }
        disclaimer = content.disclaimer
        pageTitle = content.pageTitle
        return true
    }

    class Factory(private val baseUrl: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            return CustomProductListViewModel(baseUrl) as T
        }
    }
}
