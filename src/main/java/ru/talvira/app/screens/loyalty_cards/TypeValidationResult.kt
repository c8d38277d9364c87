/*
 * States of a card type check; only Success carries data, namely the accepted type name.
 */
package ru.talvira.app.screens.loyalty_cards

sealed interface TypeValidationResult {
    data object Init: TypeValidationResult
    data object InProgress: TypeValidationResult
    data class Success(val validatedType: String) : TypeValidationResult
    data object AlreadyExists: TypeValidationResult
    data object Error: TypeValidationResult
}
