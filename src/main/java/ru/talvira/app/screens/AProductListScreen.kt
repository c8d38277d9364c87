/*
 * Product list screen whose adapter is built lazily from the product controller, using the
 * presenters and extra pairs that subclasses supply. Any cart change redraws every row.
 */
package ru.talvira.app.screens

import androidx.viewbinding.ViewBinding
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.app.model.view.CartAction
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter

abstract class AProductListScreen<T : ViewBinding>(
    binderClass: Class<T>,
    screen: Screen,
    group: ScreenGroup = ScreenGroup.None,
    holdView: Boolean = true,
) : AProductPresenterScreen<T>(binderClass, screen, group, holdView) {

    /**
     * Presenters are spread as varargs. getExtraPairs is passed as a lambda, so overrides are read
     * whenever the adapter calls it.
     */
    protected val productListAdapter by lazy {
        val controller = ProductController
        val presenters = createPresenters()
        controller.buildProductListAdapter(*presenters) { getExtraPairs() }
    }

    /**
     * One shared empty array, so the default needs no new array on each call.
     */
    private val noExtraPairs = emptyArray<Pair<String, Any>>()

    /**
     * The JvmName keeps this getter from clashing with the generated getter of productListAdapter
     * on the JVM.
     */
    @get:JvmName("getProductListAdapterRef")
    protected val ProductListAdapter get() = productListAdapter

    protected open fun createPresenters(): Array<CommonRecyclerViewAdapter.IPresenter<*>> = emptyArray()

    protected open fun getExtraPairs(): Array<Pair<String, Any>> = noExtraPairs

    override fun onCartUpdated(info: ApiUserCartResponse?, action: CartAction) {
        ProductListAdapter.refreshAll()
    }
}
