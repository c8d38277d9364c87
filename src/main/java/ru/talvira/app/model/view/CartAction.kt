/*
 * Declares six cart action constants, with no fields or behaviour.
 */
package ru.talvira.app.model.view

enum class CartAction {
    Added,
    AmountChanged,
    Removed,
    Viewed,
    None,
    ContextChanged,
}
