/*
 * Declares three constants, None, Padding and Margin, with no behaviour.
 */
package ru.talvira.app.utils

enum class InsetType {
    None,
    Padding,
    Margin,
}
