/*
 * Lists the states of a simple product list: blank, first load, loaded with an integer, or failed.
 */
package ru.talvira.app.screens.product_list

sealed interface SimpleProductListLoadingState {
    data object Blank: SimpleProductListLoadingState
    data object InitialLoading: SimpleProductListLoadingState
    data class Loaded(val loaded: Int): SimpleProductListLoadingState
    data object LoadError: SimpleProductListLoadingState
}
