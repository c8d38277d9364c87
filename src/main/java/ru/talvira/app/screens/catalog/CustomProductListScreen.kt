/*
 * Product list in the Catalog group whose contents come from a page address set through withUrl.
 * On resume, while an address is pending, it disables the list and loads the page's meta detail. A
 * 301 reopens the address and a missing result closes the screen with an error. A valid result
 * becomes the base search, the title and a trailing disclaimer row. The disclaimer survives state
 * save and restore.
 */
package ru.talvira.app.screens.catalog

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiMetaDetail
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.databinding.ItemDisclaimerBinding
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.model.local.SortOption
import ru.talvira.app.model.local.Text
import ru.talvira.app.model.view.Item
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.siteUrl

class CustomProductListScreen : APromotedProductListScreen(ScreenGroup.Catalog, SortOption.DefaultForCustomList) {

    override val botMenuItem: BotMenuItem get() = BotMenuItem.Catalog

    /**
     * Pending page address; while it is non-null, each onResume requests the page again, and only
     * a successful load clears it.
     */
    private var url: String? = null
    /**
     * Text of the page's disclaimer, shown as the last list row and kept in saved state.
     */
    private var disclaimer: String? = null

    /** A fixed header title (a producer's or an active substance's list); none by default. */
    private var fixedTitle: Text? = null

    /**
     * Resolved against the current context; null when there is no fixed title or the screen has no
     * context.
     */
    override val subtitle: CharSequence? get() = fixedTitle?.let { title -> context?.let(title::getText) }

    override fun createPresenters(): Array<CommonRecyclerViewAdapter.IPresenter<*>> = arrayOf(
        CommonRecyclerViewAdapter.StrictPresenter<DisclaimerItem, ItemDisclaimerBinding>(
            { it is DisclaimerItem }, ItemDisclaimerBinding::class.java
        ) { binding, _, _, data ->
            binding.disclaimerText.text = data!!.disclaimer
        }
    )

    /**
     * Appends one disclaimer row after the products, or nothing when the page had no disclaimer.
     */
    override fun suffixData(): List<Item> = disclaimer?.let { d -> listOf(DisclaimerItem(d)) } ?: emptyList()

    override fun restoreState(state: Bundle) {
        super.restoreState(state)
        disclaimer = state.getString("Disclaimer")
    }

    override fun saveState(): Bundle {
        val state = super.saveState()
        // The key is written only when a disclaimer exists, so restoreState reads null otherwise.
        disclaimer?.let { state.putString("Disclaimer", it) }
        return state
    }

    override fun onResume() {
        url?.let { url ->
            productListController.disable()
            // Resets the loaded product count to zero before the page request starts.
            onProductsLoaded(0)
            setSearchBlockVisible(true)
            lifecycleScope.launch {
                val meta = App.rpc.getMetaDetail(url)
                // Drops the response if the coroutine was cancelled while the request ran, for
                // example when the screen's lifecycle ended.
                if (!isActive) return@launch
                val result: ApiMetaDetail? = meta?.result
                val productSearch = result?.productSearch
                // A null response means the request failed outright; in any other response, error
                // code 301 is checked before the result.
                if (meta == null) {
                    (activity as MainUI?)?.showErrorToast()
                    closeScreen(BackReason.Error)
                } else when {
                    // The page has moved: open it by its address and leave this screen
                    meta.error?.code == 301 -> {
                        openUrlString(siteUrl(url), true)
                        closeScreen(BackReason.Flow)
                    }
                    result == null || productSearch == null -> {
                        (activity as MainUI?)?.showErrorToast()
                        closeScreen(BackReason.Error)
                    }
                    else -> {
                        // The base filter must be set before the query and reload that depend on
                        // it; the page's title is the list's search query.
                        openWithTitle(result.pageTitle, productSearch)
                        disclaimer = result.disclaimer
                        searchToolbarController.setQuery(searchQuery)
                        reloadProducts()
                        // Clearing the address keeps the next onResume from loading the page
                        // again; on the error paths it stays set.
                        this@CustomProductListScreen.url = null
                    }
                }
            }
        }
        super.onResume()
    }

    /**
     * Both setters return the screen itself so that calls can be chained.
     */
    fun withUrl(url: String) = this.also { this.url = url }

    fun withTitle(title: Text) = this.also { fixedTitle = title }

    private data class DisclaimerItem(val disclaimer: String) : Item
}
