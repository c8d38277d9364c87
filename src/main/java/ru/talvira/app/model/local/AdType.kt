/*
 * Distinguishes two advertised item kinds: Medicine and DietarySupplement.
 */
package ru.talvira.app.model.local

enum class AdType {
    Medicine, DietarySupplement
}
