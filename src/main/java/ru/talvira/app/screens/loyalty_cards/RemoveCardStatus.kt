/*
 * Three outcomes of removing a card, each a stateless object.
 */
package ru.talvira.app.screens.loyalty_cards

sealed interface RemoveCardStatus {
    data object ValidStatus : RemoveCardStatus
    data object RemovingError : RemoveCardStatus
    data object StatusError : RemoveCardStatus
}
