/*
 * Product search screen model that first loads page metadata for a saved URL, following 301
 * redirects. It then either takes the search filter for the product list or posts a failure or
 * redirect state. prepare must succeed before searchFilter is called, because baseFilter is set
 * only there; prepare also sets the disclaimer that processItems appends to the first page. The
 * remaining overrides map list loading phases to search-specific state objects.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import ru.talvira.api.model.ApiMetaDetail
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.app.App
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.storable.ProductFilter
import ru.talvira.app.utils.ScreenParams
import ru.talvira.app.screens.ScreenGroup

class ProductSearchScreen(params: ScreenParams, bundle:  Bundle?) : ProductListModel(params, ListDefaults.kind, bundle, ListDefaults.options) {

    private lateinit var baseFilter: ApiProductSearch
    private var disclaimer: String? = null
    private val baseUrl: String by SavedStateDelegate(savedState, 7)
    /**
     * Holds the page header from the loaded metadata; it is posted only when prepare succeeds.
     */
    private val pageHeader = StateHolder<Any?>()

    companion object {
        @JvmField
        val FACTORY: ScreenModelFactory

        init {
            val builder = FactoryBuilder(1)
            builder.add(ProductSearchScreen::class, ScreenModelInitializer(17))
            FACTORY = builder.build()
        }
    }

    override suspend fun prepare(): Any? {
        val state = this.state as StateHolder<Any?>
        var url = baseUrl
        var rpc = App.rpc
        var call = rpc.execute(ApiErrorMode.None, MetaRequest(rpc, url, rpc.clock.now(), null, 3))
        // A 301 error carries the path to load instead
        while (true) {
            val error = call?.error
            // Only a 301 with a non-blank redirect path restarts the request; a blank path or any
            // other error ends the loop with the current call.
            if (error != null && error.code == 301) {
                val redirect = error.get()
                if (redirect != null && !redirect.isBlank()) {
                    url = redirect
                    // The RPC client is read from App again for each retry.
                    rpc = App.rpc
                    call = rpc.execute(ApiErrorMode.None, MetaRequest(rpc, url, rpc.clock.now(), null, 3))
                    continue
                }
            }
            break
        }

        // A missing result, whether the call failed or is null, posts the load failure and returns
        // false.
        val result = call?.result as ApiMetaDetail?
        var target: Any = SearchLoadFailed
        if (result == null) {
            state.post(target)
            return false
        }

        val productSearch = result.productSearch
        if (productSearch == null) {
            // Without a product search, the path is passed to the link resolver; a resolved screen
            // becomes a redirect state, grouped under Catalog when it is group-based, and
            // otherwise the failure state is posted.
            val resolved = App.linkResolver.resolve(Uri.parse("https://shop.example$url"))
            if (resolved != null) {
                target = if (resolved is TargetScreen.GroupBased) SearchRedirect(resolved.withGroup(ScreenGroup.Catalog)) else SearchRedirect(resolved)
            }
            state.post(target)
            return false
        }

        // Success stores the filter and disclaimer that later calls depend on.
        baseFilter = productSearch
        disclaimer = result.disclaimer
        pageHeader.post(result.pageHeader)
        return true

    }

      override suspend fun processItems(list: ArrayList<*>, i: Int, isNextPage: Boolean, filter: ProductFilter): Any? {
          val items = list as List<*>
          // The disclaimer is added only to the first page, after its items, and only when
          // formatDisclaimer returns non-null text.
          if (!isNextPage) {
              val text = disclaimer?.let { formatDisclaimer(it) }
              if (text != null) {
                  return (items as Collection<Any?>) + DisclaimerItem(text)
              }
          }
          return items
      }

       override  fun initialState(): Any = SearchIdle
       override  fun loadingState(): Any = SearchLoading
       override  fun errorState(): Any = SearchLoadFailed
       /**
        * When i is zero, the state depends on whether filters are set, and with filters the event
        * is tracked first; any nonzero i yields SearchFound(i).
        */
       override  fun resultState(i: Int, filter: ProductFilter): Any = if (i==0) if (filter.isSet())
           trackEvent("no products with these filters", filter.asEvent).let { SearchEmptyFiltered }
       else SearchEmpty else SearchFound(i)
       override  fun searchFilter(): ApiProductSearch = baseFilter
       override  fun refreshState(): Any = SearchRefreshing
}
