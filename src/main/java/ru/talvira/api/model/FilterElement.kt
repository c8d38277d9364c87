/*
 * Declares the contract every filter element meets: a numeric id, a CharSequence title and a
 * disabled flag.
 */
package ru.talvira.api.model

interface FilterElement {
    val id: Long
    val title: CharSequence
    val isDisabled: Boolean
}
