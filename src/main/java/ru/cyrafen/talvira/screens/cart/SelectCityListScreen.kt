/*
 * Shows a searchable list of the delivery provider's cities and, when one is tapped, fetches the
 * delivery options for the cart in that city and opens DeliveryConfirmStep1Screen with the result.
 * Both cart and provider are lateinit, so with() or restoreState must set them before onResume
 * reads provider.cities. saveState stores them as Gson JSON strings under "Cart" and "Provider",
 * and restoreState parses them back. Each keystroke in the search field re-filters the adapter.
 */
package ru.cyrafen.talvira.screens.cart

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.Cart
import ru.cyrafen.talvira.model.DeliveryInfo
import ru.cyrafen.talvira.model.ShortCart
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.utils.TextAdapter
import ru.cyrafen.talvira.utils.adapters.FlexibleRecyclerViewAdapter
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.get
import ru.cyrafen.talvira.utils.hideKeyboard
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.makeGone
import ru.cyrafen.talvira.utils.makeVisible

class SelectCityListScreen : AppScreen() {
    protected lateinit var cart: List<Cart>
    protected lateinit var provider: DeliveryInfo

    override fun createView(): View {
        val v = requireActivity().inflate(R.layout.screen_select_city)
        val input = v[R.id.search]
        // Going back passes the provider as it was received, so no city-specific delivery info is
        // added.
        v.childOnClickListener(R.id.input_back) {
            requireActivity().hideKeyboard()
            goTo(
                DeliveryConfirmStep1Screen().with(cart, provider)
            )
        }
        v.childOnClickListener(R.id.input_clear) { (input as EditText).text.clear() }
        return v
    }

    override fun restoreState(bundle: Bundle) {
        cart = Gson().fromJson(bundle.getString("Cart"), object : TypeToken<List<Cart>>() {}.type)
        provider =
            Gson().fromJson(bundle.getString("Provider"), object : TypeToken<DeliveryInfo>() {}.type)
    }

    override fun saveState(): Bundle? {
        val b = Bundle()
        // The JSON strings go in through putSerializable and restoreState reads them with
        // getString, which works because String is Serializable.
        b.putSerializable("Cart", Gson().toJson(cart))
        b.putSerializable("Provider", Gson().toJson(provider))
        return b
    }

    override fun onResume() {
        super.onResume()
        val adapter = setupAdapter(provider.cities)
        view?.findViewById<RecyclerView?>(R.id.search_list)?.run {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        }
        view?.findViewById<EditText?>(R.id.search)?.addTextChangedListener(object : TextAdapter() {
            override fun afterTextChanged(s: Editable) {
                // The trimmed text is the constraint for the case-sensitive contains check in
                // setupAdapter, so "Mos" matches "Moscow" but "mos" does not.
                adapter.filter.filter(s.toString().trim())
            }
        })
    }

    private fun setupAdapter(_data: List<String>): FlexibleRecyclerViewAdapter<String> {
        // Each city's list index becomes its stable item id. With duplicate names toMap keeps the
        // last index, so ["A","B","A"] gives A→2. The id lambda falls back to 0 for an unknown
        // item.
        val map = _data.mapIndexed { i, s -> Pair(s, i.toLong()) }.toMap()
        return FlexibleRecyclerViewAdapter.simpleFilterable(
            _data,
            R.layout.city_list_item,
            R.layout.item_no_search_result,
            { item: String, constraint: CharSequence -> item.contains(constraint) },
            { item: String? ->
                map[item] ?: 0L
            }) { v: View, _: Int, item: String, header: String? ->
            v.findViewById<TextView?>(R.id.title)?.text = item
            // If the header argument is null or starts with a different letter, the item's first
            // letter is shown. With header "Kazan", "Kursk" hides the header and "Omsk" shows "O".
            v.findViewById<TextView?>(R.id.header)?.run {
                // The first city in the list gets the popular-cities header
                if (map[item] == 0L) {
                    makeVisible()
                    setText(R.string.populars)
                } else if (header == null || (item[0] != header[0])) {
                    makeVisible()
                    text = item[0].toString()
                } else makeGone()
            }
            v.setOnClickListener {
                asyncUI {
                    // The request sends the provider id, the chosen city name and the cart reduced
                    // to product id and count pairs. The result becomes deliveryInfo in
                    // provider.copy.
                    val list = App.data.getDeliveryTypeList(
                        provider.provider.id,
                        item,
                        cart.map { ShortCart(it.product.productId, it.count) }.toList()
                    ).await()!!
                    requireActivity().hideKeyboard()
                    goTo(
                        DeliveryConfirmStep1Screen().with(
                            cart,
                            provider.copy(deliveryInfo = list)
                        )
                    )
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        requireActivity().hideKeyboard()
        return super.onBackPressed()
    }

    fun with(cart: List<Cart>, provider: DeliveryInfo) =
        this.apply {
            this.cart = cart
            this.provider = provider
        }
}
