/*
 * Wraps an ApiCartDisabledProduct and two flags as an Item, with hand-written equals, hashCode and
 * toString that give it value semantics over all three fields.
 */
package ru.talvira.app.model.view

import ru.talvira.api.model.ApiCartDisabledProduct

class DisabledCartProductItem(
    val item: ApiCartDisabledProduct,
    val forceDisableOtherVariants: Boolean,
    val lastItem: Boolean,
) : Item {
    /**
     * Equal only when all three fields match; a non-DisabledCartProductItem is never equal, and
     * hashCode folds the same three fields so equal items hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisabledCartProductItem) return false

        if (item != other.item) return false
        if (forceDisableOtherVariants != other.forceDisableOtherVariants) return false
        if (lastItem != other.lastItem) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31; for item hash h with flags true then false this
        // gives (31*h + 1231)*31 + 1237.
        var result = item.hashCode()
        result = 31 * result + forceDisableOtherVariants.hashCode()
        result = 31 * result + lastItem.hashCode()
        return result
    }

    override fun toString(): String {
        return "DisabledCartProductItem(item=$item, forceDisableOtherVariants=$forceDisableOtherVariants, lastItem=$lastItem)"
    }
}
