/*
 * States a paged product list can report: initial loading and its error, empty results, a loaded
 * page with a number, later load errors, or an external URL to open.
 */
package ru.talvira.app.screens.product_list

sealed interface ProductListLoadingState {
    data object InitialLoading : ProductListLoadingState
    data object InitialLoadError: ProductListLoadingState
    data object Empty : ProductListLoadingState
    data class PageLoaded(val loaded: Int) : ProductListLoadingState
    data object LoadError : ProductListLoadingState
    data object EmptyByFilters: ProductListLoadingState
    data object Blank : ProductListLoadingState
    data class OpenUrl(val externalUrl: String) : ProductListLoadingState
}
