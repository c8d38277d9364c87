@file:JvmName("CatalogLoading")

package unnamed

import androidx.lifecycle.viewModelScope
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiCategory
import ru.talvira.app.App
import ru.talvira.app.api.publicTitle

/**
 * The root categories from the cache; a forced load asks the backend again.
 */
fun CatalogViewModel.loadData(force: Boolean) {
    viewModelScope.launch {
        categories = App.cachableData.loadCategories(force).orEmpty()
        publishCategories()
        loadImages(force)
    }
}

/**
 * Preloads the banner images of every category and subcategory, once unless forced.
 */
fun CatalogViewModel.loadImages(force: Boolean) {
    if (imagesLoaded && !force) return
    val urls = HashSet<String>()
    CatalogViewModel.collectImageUrls(urls, categories)
    if (urls.isEmpty()) return
    imagesLoaded = true
    viewModelScope.launch {
        runCatching { App.imageHelper.preloadImages(DiskCacheStrategy.ALL, urls) }
    }
}

/**
 * Shows only the categories whose title contains the text; null or blank text shows all.
 */
fun CatalogViewModel.updateFilter(text: CharSequence?) {
    filter = text
    publishCategories()
}

private fun CatalogViewModel.publishCategories() {
    val text = filter?.toString()?.trim()
    shownCategories.value = if (text.isNullOrEmpty()) categories
    else categories.filter { it.publicTitle.contains(text, ignoreCase = true) || it.title.contains(text, ignoreCase = true) }
}

/**
 * Loads the categories now and again whenever the cart context (region or pharmacy) changes.
 */
fun CatalogViewModel.reloadOnContextChange() {
    loadData(false)
    viewModelScope.launch {
        App.localData.cartContextFlow.drop(1).collect { loadData(true) }
    }
}

