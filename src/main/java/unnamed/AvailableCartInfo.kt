/*
 * An immutable cart state that holds the context state, price info, an availability list,
 * availability info, a by-receipt flag and optional average-price text. Equality, hashing and
 * printing all go over these six fields, so two instances built from equal parts count as the same
 * state.
 */
package unnamed

import android.text.SpannableStringBuilder
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.PriceInfo

class AvailableCartInfo(
    val contextState: CartContextState,
    val priceInfo: PriceInfo,
    val availability: ArrayList<*>,
    val availableInfo: AvailableInfo,
    val isByReceipt: Boolean,
    averagePrice: SpannableStringBuilder?,
) : CartState {

    /**
     * The constructor's SpannableStringBuilder is kept typed as CharSequence. equals and hashCode
     * therefore use that object's own equals and hashCode.
     */
    val averagePrice: CharSequence? = averagePrice

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvailableCartInfo) return false

        if (contextState != other.contextState) return false
        if (priceInfo != other.priceInfo) return false
        // availability is compared with list equality, so element order matters.
        if (availability != other.availability) return false
        if (availableInfo != other.availableInfo) return false
        if (isByReceipt != other.isByReceipt) return false
        if (averagePrice != other.averagePrice) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contextState.hashCode()
        result = 31 * result + priceInfo.hashCode()
        result = 31 * result + availability.hashCode()
        result = 31 * result + availableInfo.hashCode()
        result = 31 * result + isByReceipt.hashCode()
        // A null averagePrice adds 0 to the hash, which matches equals treating two nulls as
        // equal.
        result = 31 * result + (averagePrice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The printed label is "Available", not the class name.
        return "Available(" +
                "contextState=$contextState, " +
                "priceInfo=$priceInfo, " +
                "availability=$availability, " +
                "availableInfo=$availableInfo, " +
                "isByReceipt=$isByReceipt, " +
                "averagePrice=$averagePrice" +
                ")"
    }
}
