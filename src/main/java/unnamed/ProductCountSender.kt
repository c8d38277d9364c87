/*
 * Posts the picked quantity under the key Amount as a fragment result named SetNewProductCountMap.
 */
package unnamed

import android.os.Bundle

class ProductCountSender : QuantityPickerFragment() {
    override fun onAmountSelected(amount: Int) {
        val bundle = Bundle()
        bundle.putInt("Amount", amount)
        FragmentResultBus.post(this, "SetNewProductCountMap", bundle)
    }
}
