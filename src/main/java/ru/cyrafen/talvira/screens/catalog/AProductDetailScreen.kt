/*
 * Builds a product detail screen for a product id set through with(). createView inflates the
 * layout, wires the basket, cart and back buttons, and attaches a two-column grid whose adapter
 * draws each typed DataBlock with a matching presenter. loadData fetches the product
 * asynchronously, fills the grid with an ordered list of blocks, then refreshes the favorite icon
 * and the cart counts. updateCounts reads App.data.cart, rebinds the add and remove buttons for
 * this product and stores productCountInBasket, which later clicks use to work out the next
 * quantity. Related and analog items open a fresh instance of the same concrete subclass.
 */
package ru.cyrafen.talvira.screens.catalog

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.AppsFlyerLib
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.CartInfo
import ru.cyrafen.talvira.model.CatalogItem
import ru.cyrafen.talvira.model.ProductInfo
import ru.cyrafen.talvira.screens.ScreenGroup
import ru.cyrafen.talvira.screens.cart.CartScreen
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.utils.ImageLoader
import ru.cyrafen.talvira.utils.Message
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter.Presenter
import ru.cyrafen.talvira.utils.adapters.SimpleRecyclerViewAdapter
import ru.cyrafen.talvira.utils.adapters.SimpleViewPagerAdapter
import ru.cyrafen.talvira.utils.animateLikeFavorite
import ru.cyrafen.talvira.utils.animatePasteInBasket
import ru.cyrafen.talvira.utils.animateRemoveFromBasket
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.childShow
import ru.cyrafen.talvira.utils.fromHtml
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.isVisible
import ru.cyrafen.talvira.utils.makeChildVisible
import ru.cyrafen.talvira.utils.makeGoneIfEmpty
import ru.cyrafen.talvira.utils.makeGoneList
import ru.cyrafen.talvira.utils.makeVisible
import ru.cyrafen.talvira.utils.makeVisibleList
import ru.cyrafen.talvira.utils.onClick
import ru.cyrafen.talvira.utils.setNewPrice
import ru.cyrafen.talvira.utils.setOldPrice
import ru.cyrafen.talvira.utils.setTextWithImages

/**
 * Concrete subclasses need a no-argument constructor, because buildProductInfoScreen creates them
 * by reflection; the group name is passed through to AppScreen.
 */
abstract class AProductDetailScreen(groupName: ScreenGroup) : AppScreen(groupName = groupName) {
    override val needBottomShadow: Boolean = false

    /**
     * Stays 0 until with() is called, so with() must run before the view is created; createView,
     * loadData and every cart call read it.
     */
    private var productId: Long = 0L

    /**
     * Returns the same screen so it can be chained, as in buildProductInfoScreen().with(id) before
     * goTo.
     */
    fun with(productId: Long): AProductDetailScreen {
        this.productId = productId
        return this
    }

    private var productTitle: String = ""

    override fun createView(): View {
        val v = inflate(requireActivity(), R.layout.screen_detail_view)

        activity?.also {
            // Sent each time the view is created, and only while an activity is attached.
            AppsFlyerLib.getInstance().trackEvent(it, "Просмотр карточки товара", mapOf())
        }

        // Works from the last known quantity, so 2 in the cart sends 3. On the first add (quantity
        // 0) the button is disabled and the add animation runs against the grid.
        v.childOnClickListener(R.id.basket) {
            val currentCount = productCountInBasket
            if (currentCount == 0) {
                it.isEnabled = false
                recyclerView?.also { r ->
                    it.animatePasteInBasket(r)
                }
            }
            asyncUI {
                try {
                    // applyCart takes the absolute new quantity. The pharmacy here is only
                    // default_pharmacy_id, falling back to -1 when there is no user or no id,
                    // whereas the buttons bound in updateCounts try pharmacy_id first.
                    App.data.applyCart(productId, currentCount + 1, null, App.data.user?.default_pharmacy_id ?: -1L).await()
                    updateCounts(v, App.data.cart)
                } finally {
                    // Re-enables the button even when the request throws; the exception still
                    // leaves the coroutine.
                    it.isEnabled = true
                }
            }
        }


        v.childOnClickListener(R.id.cart_count) {
            goTo(CartScreen())
        }
        v.childOnClickListener(R.id.back_button) {
            goBack()
        }

        val analogsAdapter = setupAnalogsAdapter()
        val adapter = buildDataAdapter(analogsAdapter)
        val informationBlock = v.findViewById<RecyclerView>(R.id.information_block)
        informationBlock?.also {
            it.adapter = adapter
            val glm = GridLayoutManager(it.context, 2)
            glm.isSmoothScrollbarEnabled = true
            // Two columns. The base info header, web instructions and related products span both,
            // while titles, detail rows, padding, plain instructions and analogs take one column
            // each. The lookup reads adapter.items at layout time, so it always follows the
            // current list.
            glm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (adapter.items[position]) {
                        is BaseInfoBlock, is BlockInstructionWeb, is BlockRelated -> 2
                        else -> 1
                    }
                }
            }
            it.layoutManager = glm
        }
        // Kept for the basket animations, which use the grid as their target; stays null if the
        // layout has no information_block.
        recyclerView = informationBlock

        // The adapter starts with an empty list, so the grid stays blank until the product
        // arrives.
        loadData(v, adapter)


        return v
    }

    private var recyclerView: RecyclerView? = null

    private fun loadData(v: View?, informationAdapter: CommonRecyclerViewAdapter<DataBlock>) = asyncUI {
        // Suspends until the product info is loaded; its name is stored in productTitle.
        val productInfo = App.data.getProductInfo(productId).await().also {
            productTitle = it.product_name
        }

        // listOfNotNull drops the null entries produced by the optional instruction blocks, and
        // the list order is the on-screen order. Blank optional text fields show "-", and the
        // barcode falls back to bar_code_ro when bar_code is null or empty.
        productInfo.also { info ->
            informationAdapter.items = listOfNotNull(
                BaseInfoBlock(info),

                WhiteBlock(),
                BlockTitle(R.string.product_main_category),
                BlockDetail("${info.category.drug_type} / ${info.category.drug_pharm_group}", info.category.drug_description),
                BlockTitle(R.string.detail_description),
                BlockDetail(info.product_name, info.drug_name),
                BlockTitle(R.string.product_params),
                BlockBaseDetail(R.string.product_form, info.product_form),
                BlockBaseDetail(R.string.product_solution_name, if (info.solution_name.isNullOrBlank()) "-" else info.solution_name!!),
                BlockBaseDetail(R.string.product_reason, if (info.reason.isNullOrBlank()) "-" else info.reason!!),
                BlockBaseDetail(R.string.aminokyslota, if (info.aminokyslota.isNullOrBlank()) "-" else info.aminokyslota!!),
                BlockBaseDetail(R.string.product_dosage, info.dosage),
                BlockTitle(R.string.product_manufacturer),
                BlockBaseDetail(R.string.product_manufacturer, info.manufacturer),
                BlockTitle(R.string.product_conditions),
                BlockBaseDetail(R.string.country_same, info.country),
                BlockBaseDetail(R.string.barcode, if (info.bar_code.isNullOrEmpty()) info.bar_code_ro else info.bar_code),
                WhiteBlock(),
                BlockTitle(R.string.sostav, Gravity.START),
                BlockInstruction(info.product_name, info.composition.description?.fromHtml()?.toString() ?: ""),
                if (!info.instructions.isNullOrEmpty()) {
                    // The "use instruction" heading appears only when instruction text exists.
                    BlockTitle(R.string.use_instruction, Gravity.START)
                } else null,

                *if (info.recommendations.isNullOrBlank()) {
                    // With no recommendations, only the instruction block itself is added, or
                    // nothing at all if there are no instructions.
                    arrayOf<DataBlock?>(
                        if (!info.instructions.isNullOrEmpty()) {
                            // Text shorter than 1000 characters is shown as HTML in a full-width
                            // WebView block. Longer text is turned from HTML into plain text for a
                            // TextView block, so 800 characters gives BlockInstructionWeb and 1500
                            // gives BlockInstruction.
                            if (info.instructions!!.length < 1000) {
                                BlockInstructionWeb(info.product_name, info.instructions!!)
                            } else {
                                BlockInstruction(info.product_name, info.instructions!!.fromHtml().toString())
                            }
                        } else null
                    )
                } else {
                    // With recommendations, an extra heading comes first, then the instructions
                    // (chosen by the same 1000-character rule), then the recommendations. These
                    // are parsed as HTML only if they contain "<"; otherwise just the &#160;
                    // entity is replaced by a space.
                    arrayOf(
                        BlockTitle(R.string.instruction, Gravity.START),
                        if (!info.instructions.isNullOrEmpty()) {
                            if (info.instructions!!.length < 1000) {
                                BlockInstructionWeb(info.product_name, info.instructions!!)
                            } else {
                                BlockInstruction(info.product_name, info.instructions!!.fromHtml().toString())
                            }
                        } else null,
                        BlockInstruction(
                            info.product_name,
                            if (info.recommendations.contains("<"))
                                info.recommendations.fromHtml().toString()
                            else info.recommendations.replace("&#160;", " ")
                        )
                    )
                },

                WhiteBlock(),
                BlockTitle(R.string.product_analogs),
                BlockAnalogs(info.analogs),
                WhiteBlock(),
                BlockTitle(R.string.product_related),
                *info.related_products.map {
                    // One full-width block per related product, spread into the list after its
                    // heading.
                    BlockRelated(it)
                }.toTypedArray()
            )
        }

        // Both run only after the list is set, and both take the root view, which may be null.
        updateFavoriteMark(v, productInfo)
        updateCounts(v, App.data.cart)
    }

    /**
     * Each presenter pairs a type check with a layout and a bind function. BlockInstructionWeb
     * extends BlockInstruction, so both instruction checks accept it, and the web presenter is
     * listed first. In the header, a prescription product hides the add, cart and basket controls
     * and shows the pharmacies count instead.
     */
    private fun buildDataAdapter(analogsAdapter: SimpleRecyclerViewAdapter<CatalogItem>) =
        CommonRecyclerViewAdapter<DataBlock>(
            emptyList(),
            presenters = *arrayOf(
                Presenter<BaseInfoBlock>({ it is BaseInfoBlock }, R.layout.item_detail_view_base_info, bindAsync = { v, data, _ ->
                    val prices = data.info.getPrices()
                    v.findViewById<TextView?>(R.id.title2)?.also {
                        // Product and drug names hide their views when empty.
                        it.text = data.info.product_name
                        it.makeGoneIfEmpty()
                    }
                    v.findViewById<TextView?>(R.id.title3)?.also {
                        it.text = data.info.drug_name
                        it.makeGoneIfEmpty()
                    }

                    v.findViewById<View?>(R.id.add_one)?.visibility = if (data.info.withPrescription) View.GONE else View.VISIBLE
                    v.findViewById<View?>(R.id.cart_add)?.visibility = if (data.info.withPrescription) View.GONE else View.VISIBLE
                    v.findViewById<View?>(R.id.basket)?.visibility = if (data.info.withPrescription) View.GONE else View.VISIBLE
                    v.findViewById<View?>(R.id.pharmacies_count)?.visibility = if (data.info.withPrescription) View.VISIBLE else View.GONE
                    v.findViewById<View?>(R.id.availability_alt)?.visibility = if (data.info.withPrescription) View.GONE else View.VISIBLE

                    v.findViewById<TextView?>(R.id.price1)?.also { tv ->
                        (prices.simplePrice1 ?: "").also {
                            // Old-price styling is applied only when simplePrice1 is non-null: a
                            // null price shows "", and "" never equals null, so the style is
                            // skipped.
                            tv.text = it
                            if (it == prices.simplePrice1)
                                tv.setOldPrice()
                        }
                    }
                    v.findViewById<TextView?>(R.id.price2)?.also { tv ->
                        (prices.simplePrice2 ?: "").also {
                            // The same rule applies here, with new-price styling for simplePrice2.
                            tv.text = it
                            if (it == prices.simplePrice2)
                                tv.setNewPrice()
                        }
                    }

                    (v.findViewById<TextView?>(R.id.action_description)).apply {
                        // If a card price (price3) exists, the card wording is used; otherwise the
                        // voucher wording is used with price2.
                        if (prices.price3 != null) {
                            this?.text = requireContext().getString(R.string.one_with_card, prices.price3)
                        } else {
                            this?.text = requireContext().getString(R.string.one_with_woucher, prices.price2)
                        }
                    }

                    v.findViewById<TextView?>(R.id.one_price)?.text = requireContext().getString(R.string.one_price, prices.price1)
                }),
                Presenter<BlockBaseDetail>({ it is BlockBaseDetail }, R.layout.item_detail_view_main_category, bindAsync = { v, data, _ ->
                    v.findViewById<TextView?>(R.id.item_description1)?.setText(data.titleResId)
                    v.findViewById<TextView?>(R.id.item_description2)?.text = data.value
                }),

                Presenter<BlockDetail>({ it is BlockDetail }, R.layout.item_detail_view_product_detail_info, bindAsync = { v, data, _ ->
                    v.findViewById<TextView?>(R.id.item_description1)?.also {
                        // A BlockDetail value is parsed as HTML, and either line is hidden when it
                        // is empty.
                        it.text = data.title
                        it.makeGoneIfEmpty()
                    }
                    v.findViewById<TextView?>(R.id.item_description2)?.also {
                        it.text = data.value.fromHtml()
                        it.makeGoneIfEmpty()
                    }
                }),

                Presenter<BlockTitle>({ it is BlockTitle }, R.layout.item_detail_view_title_block, bindAsync = { v, data, _ ->
                    (v as TextView).gravity = data.textGravity
                    v.setText(data.titleResId)
                    v.makeGoneIfEmpty()
                }),
                Presenter<WhiteBlock>({ it is WhiteBlock }, R.layout.item_detail_view_padding_block, bindAsync = { _, _, _ -> }),
                InstructionPresenter<BlockInstructionWeb>({ it is BlockInstructionWeb }, R.layout.item_detail_view_expandable_detail_web, { v, txt ->
                    v.findViewById<WebView?>(R.id.item_description2)?.also {
                        // The instruction HTML is wrapped in a padded div and loaded as text/html.
                        // The !! makes the lambda return a non-null View, so a layout without this
                        // WebView throws.
                        it.loadData("<div style='padding: 10px;'>$txt</div>", "text/html", null)
                    }!!
                }),
                InstructionPresenter<BlockInstruction>({ it is BlockInstruction }, R.layout.item_detail_view_expandable_detail, { v, txt ->
                    v.findViewById<TextView?>(R.id.item_description2)?.also {
                        // Plain instruction text goes through setTextWithImages; the !! here
                        // follows the same rule as the web version.
                        it.setTextWithImages(requireContext(), txt)
                    }!!
                }),

                Presenter<BlockAnalogs>({ it is BlockAnalogs }, R.layout.item_detail_view_analogs_list, bindAsync = { v, data, _ ->
                    v.findViewById<RecyclerView?>(R.id.inside_list)?.also {
                        // The single analogs adapter created in createView is handed the current
                        // list on every bind and shown as a horizontal row; the row is then hidden
                        // if it is empty.
                        analogsAdapter.items = data.analogsList
                        it.layoutManager = LinearLayoutManager(v.context, LinearLayoutManager.HORIZONTAL, false)
                        it.adapter = analogsAdapter
                    }
                    v.makeGoneIfEmpty()
                }),

                Presenter<BlockRelated>({ it is BlockRelated }, R.layout.item_common_related_product, bindAsync = { v, data, _ ->
                    v.setOnClickListener {
                        // Tapping a related product opens another screen of the same concrete
                        // class for that product id.
                        goTo(
                            buildProductInfoScreen().with(data.relatedProduct.product_id)
                        )
                    }
                })
            )
        )

    /**
     * Class.newInstance needs an accessible no-argument constructor on the runtime subclass and
     * throws otherwise.
     */
    internal fun buildProductInfoScreen(): AProductDetailScreen = this::class.java.newInstance()

    abstract fun buildAnalogsListScreen():AnAnalogsListScreen


    /**
     * Draws the favorite icon as active at full opacity, or inactive at 30% opacity, and replaces
     * the click listener each time. A click sends 0 to unfavorite or 1 to favorite, animating only
     * the favorite case. The inner v is the clicked icon, and findViewById on a view matches the
     * view itself, so the redraw reaches the same icon.
     */
    internal fun updateFavoriteMark(v: View?, data: ProductInfo) {
        v?.findViewById<ImageView?>(R.id.favorite)?.also {
            if (data.isFavorite) {
                it.setImageResource(R.drawable.ic_pharmacy_fav_active)
                it.alpha = 1f
            } else {
                it.setImageResource(R.drawable.ic_pharmacy_fav_inactive)
                it.alpha = 0.3f
            }
            it.setOnClickListener { v ->
                it.isEnabled = false
                val currentCount = if (data.isFavorite) 0 else 1
                if (currentCount == 1) {
                    v.animateLikeFavorite()
                }
                asyncUI {
                    try {
                        App.data.setFavProduct(data.product_id, currentCount).await()
                        // The local flag changes only after the server call succeeds, so a failed
                        // request leaves the icon as it was.
                        data.isFavorite = currentCount == 1
                        updateFavoriteMark(v, data)
                    } finally {
                        it.isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * On return to the screen, the user card is refreshed before counting, so cart changes made on
     * other screens appear here.
     */
    override fun onResume() {
        super.onResume()
        view?.also { v ->
            asyncUI {
                App.data.updateUserCard().await()
                updateCounts(v,App.data.cart)
            }
        }
    }

    /**
     * Removes one unit through removeCart and redraws the counts; the remove button is re-enabled
     * even on failure.
     */
    private suspend fun removeProduct(view: View) {
        try {
            App.data.removeCart(productId, 1).await()
            updateCounts(view)
        } finally {
            view.findViewById<View?>(R.id.cart_remove)?.isEnabled = true
        }
    }

    /**
     * Cached quantity of this product in the cart. Only updateCounts writes it, and the basket and
     * add clicks read it to compute the next absolute quantity.
     */
    private var productCountInBasket = 0
    private fun updateCounts(view: View?, cartData: CartInfo? = App.data.cart) {
        // Async callbacks can finish after the fragment is detached; without this guard, getString
        // would fail for lack of a context.
        if (!isAdded) return

        var allCount = 0
        var savedInForm = false

        cartData?.cart?.let {
            for (cart in it) {
                // Counts every line in the cart for the badge, so lines with 2 and 3 units give 5.
                allCount += cart.count

                // For this product's line, the remove and add buttons are rebound so their
                // listeners hold that line's current count.
                if (cart.product.productId == productId) {
                    view.childOnClickListener(R.id.cart_remove) {
                        // Above one unit the quantity drops by one, so 3 becomes 2. At one unit
                        // the quantity is set to 0 and a "removed" message is shown.
                        if (cart.count > 1) {
                            it.isEnabled = false
                            recyclerView?.also { r ->
                                it.animateRemoveFromBasket(r)
                            }
                            asyncUI {
                                try {
                                    // The pharmacy is chosen as pharmacy_id, then
                                    // default_pharmacy_id, then -1.
                                    App.data.applyCart(productId, cart.count - 1, null,
                                            App.data.user?.pharmacy_id ?: App.data.user?.default_pharmacy_id
                                            ?: -1L).await()
                                    updateCounts(view, App.data.cart)
                                } finally {
                                    it.isEnabled = true
                                }
                            }
                        } else {
                            it.isEnabled = false
                            recyclerView?.also { r ->
                                it.animateRemoveFromBasket(r)
                            }
                            asyncUI {
                                try {
                                    App.data.applyCart(productId, 0, null, App.data.user?.pharmacy_id ?: App.data.user?.default_pharmacy_id ?: -1L).await()
                                    updateCounts(view, App.data.cart)
                                    Message.make(view, R.string.product_removed)
                                } finally {
                                    it.isEnabled = true
                                }
                            }
                        }
                    }
                    // Unlike the remove button, this reads productCountInBasket when clicked
                    // rather than the count held in the listener.
                    view.childOnClickListener(R.id.cart_add) {
                        recyclerView?.also { r ->
                            it.animatePasteInBasket(r)
                        }
                        asyncUI {
                            App.data.applyCart(productId, productCountInBasket + 1, null,
                                    App.data.user?.pharmacy_id ?: App.data.user?.default_pharmacy_id
                                    ?: -1L).await()
                            updateCounts(view, App.data.cart)
                        }
                    }
                    // Shows this product's quantity on the cart_count button, which opens the cart
                    // screen.
                    view?.findViewById<TextView?>(R.id.cart_count)?.also {
                        it.text = getString(R.string.in_cart_count, cart.count)
                    }
                    // Only set when the product is found in the cart.
                    productCountInBasket = cart.count

                    savedInForm = true
                }
            }
        }

        // Absent from the cart, or with no cart loaded, the cached count goes back to 0, so the
        // next basket click sends 1.
        if (!savedInForm) {
            productCountInBasket = 0
        }

        // Exactly one of the in-basket and not-in-basket groups is shown; the controls become
        // visible after the first count.
        childShow(view, R.id.in_basket, savedInForm)
        childShow(view, R.id.not_in_basket, !savedInForm)
        makeChildVisible(view, R.id.controllers)

        // Updates the app-wide cart badge with the total units of all products.
        getMainUI()?.updateCartPoint(allCount)
    }

    /**
     * Each page loads its image URL into the photo view, and a tap reports the page position to
     * the caller.
     */
    internal fun setupProductImagePager(data: ArrayList<String>, onClick: (Int) -> Unit): SimpleViewPagerAdapter<String> =
        SimpleViewPagerAdapter(
            data = data,
            init = { v, item, position ->
                ImageLoader.set(v.findViewById(R.id.photo), item, true).onClick {
                    onClick(position)
                }
            }
        )

    /**
     * Each analog row shows the image, price and name, and a tap opens the same concrete screen
     * for that analog.
     */
    private fun setupAnalogsAdapter() = SimpleRecyclerViewAdapter<CatalogItem>(
            emptyList(),
            R.layout.catalog_detail_analogs_item,
            null,
            { v, data, _, _ ->
                ImageLoader.set(v.findViewById(R.id.photo) as ImageView, data.image_url)
                v.findViewById<TextView?>(R.id.item_description2)?.text = data.price
                v.findViewById<TextView?>(R.id.item_description1)?.text = data.product_name
                v.setOnClickListener {
                    goTo(buildProductInfoScreen().with(data.product_id))
                }
            }
    )

    // Converts a dip value to pixels
    internal fun pxToDp(px: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, resources.displayMetrics)

    /**
     * Marker type for grid rows; presenters pick rows by runtime type and span sizes depend on it.
     */
    interface DataBlock
    class BaseInfoBlock(val info: ProductInfo) : DataBlock
    /**
     * A textGravity of 0 is Gravity.NO_GRAVITY, which is the value used when no gravity is passed.
     */
    class BlockTitle(val titleResId: Int, val textGravity: Int = 0) : DataBlock
    class BlockBaseDetail(val titleResId: Int, val value : String) : DataBlock
    class WhiteBlock : DataBlock

    class BlockDetail(val title: String, val value: String) : DataBlock
    /**
     * Open so that BlockInstructionWeb shares its title and text and is accepted by any
     * BlockInstruction check.
     */
    open class BlockInstruction(
        val title: String,
        val text: String
    ) : DataBlock {
        var collapsed = true
    }

    class BlockInstructionWeb(
        title: String,
        text: String
    ) : BlockInstruction(title, text)

    /**
     * The presenter sets the title and makes the whole row a toggle, then lets initTextView fill
     * the body view. A tap on an expanded row hides every child and shows the title again; a tap
     * on a collapsed row shows every child.
     */
    inner class InstructionPresenter<T : BlockInstruction>(
        checker: (Any) -> Boolean,
        layoutId: Int,
        initTextView: (View, String) -> View
    ) : Presenter<T>(
        checker,
        layoutId,
        null,
        { v, data, _ ->
            v.findViewById<TextView?>(R.id.item_description1)?.also {
                it.text = data.title
                // The toggle is attached only when the row root is a ViewGroup.
                if (v is ViewGroup) {
                    v.onClick {
                        // Expanded state is judged by whether the body view is visible right now,
                        // not by the collapsed field.
                        if (v.findViewById<View?>(R.id.item_description2)?.isVisible() == true) {
                            makeGoneList(v)
                            it.makeVisible()
                        } else {
                            makeVisibleList(v)
                        }
                    }
                }
            }
            /**
             * Runs on every bind, whether or not the layout has a title view.
             */
            initTextView(v, data.text)
        }
    )

    /**
     * Holds the product's analogs for the shared horizontal list.
     */
    class BlockAnalogs(val analogsList: List<CatalogItem>) : DataBlock
    /**
     * Holds one related product; its id is used to open the screen when the row is tapped.
     */
    class BlockRelated(val relatedProduct: ProductInfo) : DataBlock
}
