/*
 * Load states shared by the list screens; out T lets the objects typed Nothing stand for any item
 * type.
 */
package ru.talvira.app.screens.loyalty_cards

sealed interface LoyaltyCardState<out T>{
    data object Loading: LoyaltyCardState<Nothing>
    data object Error: LoyaltyCardState<Nothing>
    data object EmptyList: LoyaltyCardState<Nothing>
    data class Data<T>(val items: T): LoyaltyCardState<T>
}
