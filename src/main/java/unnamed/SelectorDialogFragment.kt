/*
 * Bottom sheet that reads a SelectorItem list from its arguments, using the nested TypeToken to
 * keep the generic type, and attaches a lazily built adapter to its recycler.
 */
package unnamed

import android.os.Bundle
import com.google.gson.reflect.TypeToken

class SelectorDialogFragment : BaseBottomSheetFragment<SelectorDialogBinding>(SelectorDialogBinding::class.java, "Selector dialog") {
    private val items by ArgumentDelegate(arguments(), SelectorItemsToken())
    private val adapter by lazy(FragmentLambda(this, 23))

    override fun setupView(binding: SelectorDialogBinding, savedInstanceState: Bundle?) {
        binding.recycler.adapter = adapter as BaseListAdapter
    }

    class SelectorItemsToken : TypeToken<List<SelectorItem>>()
}
