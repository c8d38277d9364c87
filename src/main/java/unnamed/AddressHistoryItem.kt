/*
 * Pairs a suggested address with a flag marking it as the current address; toString prints it
 * labelled History.
 */
package unnamed

import ru.talvira.api.model.ApiSuggestAddress

data class AddressHistoryItem(
    val address: ApiSuggestAddress,
    val isCurrentAddress: Boolean
) {
    override fun toString(): String {
        return "History(address=" + address + ", isCurrentAddress=" + isCurrentAddress + ")"
    }
}
