/*
 * Runs the pharmacy choice for a cart behind a filter overlay that edits a working copy,
 * shownFilter, and commits it into the subclass's filter only on apply. createView wires each
 * overlay control to write into shownFilter and call initFilterView. initFilterView refreshes the
 * apply button and address block, then loads two statistics sets to fit the price slider and
 * express switch. applyFilter commits the copy, updates the mark and calls onApplyFilter. with()
 * must run before the overlay is first used, because initFilterView reads the lateinit cart.
 */
package ru.cyrafen.talvira.screens.cart

import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.SwitchCompat

import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.PharmFilter
import ru.cyrafen.talvira.model.ShortCart
import ru.cyrafen.talvira.screens.ScreenGroup
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.formatPrice
import ru.cyrafen.talvira.utils.formatPriceRange
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.makeGone
import ru.cyrafen.talvira.utils.makeVisible
import ru.cyrafen.talvira.utils.setEnableElSm
import ru.cyrafen.talvira.utils.setIsEnabledDeep
import ru.cyrafen.talvira.utils.show
import ru.cyrafen.talvira.utils.toSpanned
import ru.cyrafen.talvira.utils.updateTypeface
import ru.cyrafen.talvira.utils.screens.AScreen

/**
 * layoutId must contain every filter view that createView looks up, since each lookup is asserted
 * non-null with !!.
 */
abstract class APharmSelectorScreen(
    val layoutId: Int,
    name: String
) : AppScreen(
    false,
    name = name,
    group = ScreenGroup.CartProcessing
) {
    /**
     * When true, the minimum-price notice in setupPickButton does not navigate to CartScreen.
     */
    protected var isFromDetail: Boolean = false

    /**
     * Lowest price from the latest statistics. Slider progress is an offset from it, so minPrice
     * 300 and progress 200 give a max price of 500.
     */
    private var minPrice = 0

    protected lateinit var cart: List<ShortCart>

    /**
     * Returns this so the configured screen can be passed straight to goTo.
     */
    open fun with(
        cart: List<ShortCart>,
        isFromDetail: Boolean = false
    ): APharmSelectorScreen {
        this.cart = cart
        this.isFromDetail = isFromDetail
        return this
    }

    override fun onOpen(navigation: AScreen.Navigation, view: View?) {
        super.onOpen(navigation, view)

        // release and drop an earlier instance of this screen together with every screen after it
        val iterator = parent?.backStack?.iterator() ?: return
        // found latches once the first entry with exactly this runtime class is met, so that entry
        // and every later one, whatever its class, is released and detached. Removing through the
        // iterator keeps the back stack from being modified under the loop.
        var found = false
        while (iterator.hasNext()) {
            val screen = iterator.next()
            if (this.javaClass == screen.javaClass) {
                found = true
            }
            if (found) {
                screen.onRelease()
                screen.parent = null
                iterator.remove()
            }
        }

    }


    override fun createView(): View {
        val root = requireActivity().inflate(layoutId)
        filterLayer = root.findViewById(R.id.pharm_filter_layer)!!
        // An empty click handler makes the layer take taps itself rather than pass them to the
        // views beneath it.
        filterLayer.setOnClickListener { }
        root.childOnClickListener(R.id.filter_controls) {}
        root.childOnClickListener(R.id.filter_shadow_layer) { filterLayer.makeGone() }

        filterMark = root.findViewById<View>(R.id.filter_button_mark)!!
            .also { it.show(filter.isSet()) }
        filterPriceRange = root.findViewById(R.id.filter_price_description)!!
        filterPriceMax = root.findViewById<AppCompatSeekBar>(R.id.filter_price_max)!!
            .also {
                it.setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                    // The label follows every change, including setProgress from initFilterView.
                    // Only user drags write maxPrice and refresh the overlay, so the programmatic
                    // update does not start another load.
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        filterPriceRange.run {
                            text = formatPriceRange(context, minPrice, minPrice+progress, R.string.filter_price_range)
                            updateTypeface()
                        }
                        if (fromUser) {
                            shownFilter.maxPrice = progress + minPrice
                            initFilterView()
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    }
                })
            }
        filterExpressOnly = root.findViewById<SwitchCompat>(R.id.filter_extress_only)!!
            .also {
                // Checking the switch sets pickupOnly on the working copy and re-evaluates the
                // overlay.
                it.setOnCheckedChangeListener { _, checked ->
                    shownFilter.pickupOnly = checked
                    initFilterView()
                }
            }
        filterExpressOnlyBlock = root.findViewById<View>(R.id.filter_extress_only_block)!!
            .also { it.setOnClickListener {
                // Toggling the switch fires its checked listener, so a tap anywhere in the block
                // acts like a tap on the switch.
                filterExpressOnly.toggle()
            } }


        filterLocationBlock = root.findViewById<View>(R.id.filter_stations_search)!!
            .also {
                it.setOnClickListener {
                    // The chosen address goes into the search history and the working copy.
                    // onSelectAddress then applies it at once unless a subclass overrides it.
                    goTo(
                        SearchAddressScreen().with { address ->
                            App.data.addSearchAddressHistory(address)
                            shownFilter.selectedAddress = address
                            onSelectAddress(shownFilter)
                        }
                    )
                }
            }
        filterButton = root.findViewById<View>(R.id.filter_button)!!
            .also {
                it.setOnClickListener {
                    filterLayer.makeVisible()
                    // Reopening the overlay reloads the working copy from the committed filter,
                    // discarding edits that were never applied.
                    shownFilter.copyFrom(filter)
                    initFilterView()
                }
            }
        filterButtonMark = root.findViewById(R.id.filter_button_mark)!!
        filterApply = root.findViewById<View>(R.id.filter_control_apply)!!
            .also { it.setOnClickListener { applyFilter() } }
        filterReset = root.findViewById<View>(R.id.filter_control_reset)!!
            .also { it.setOnClickListener {
                // Only the working copy is reset; the committed filter changes only when Apply is
                // pressed.
                shownFilter.reset()
                initFilterView() } }
        return root
    }

    abstract fun onApplyFilter()

    override fun onResume() {
        super.onResume()
        // The mark is re-read from the committed filter on every resume.
        filterMark.show(filter.isSet())
    }

    protected open fun onSelectAddress(shownFilter: PharmFilter) {
        applyFilter()
    }

    /**
     * Hides the overlay, commits the working copy, updates the mark, then lets the subclass reload
     * with the new filter.
     */
    private fun applyFilter() {
        filterLayer.makeGone()
        filter.copyFrom(shownFilter)
        filterMark.show(shownFilter.isSet())
        onApplyFilter()
    }

    /**
     * Apply is enabled only while the edited filter differs, by equals, from the committed one.
     */
    private fun initFilterView(filter: PharmFilter = shownFilter) {
        val currentFilter = this.filter
        filterApply.setEnableElSm(filter != currentFilter)
        val address = filter.selectedAddress
        val hasAddress = address != null
        filterLocationBlock.findViewById<View>(R.id.filter_address_hint)?.show(!hasAddress)
        filterLocationBlock.findViewById<View>(R.id.filter_address_selected_block)
            ?.also {
                 it.show(hasAddress)
                 if (address != null) {
                     it.findViewById<TextView>(R.id.filter_address_selected_city)?.text = address.address
                     it.findViewById<TextView>(R.id.filter_address_selected_title)?.text = address.title
                 }
            }
        asyncUI {
            // Price statistics ignore the max price and address, so the slider range is never
            // narrowed by its own value.
            val statParams = filter.copy(
                maxPrice = null,
                selectedAddress = null
            )
            val stats = App.data.getPharmStatistics(
                cart, statParams
            ).await()
            // Express statistics ignore onlyExpress, so whether the switch is available does not
            // depend on the switch itself. The second request starts only after the first has
            // finished.
            val expressStatParams = filter.copy(
                onlyExpress = false
            )
            val expressStats = App.data.getPharmStatistics(
                cart, expressStatParams
            ).await()
            if (stats == null) {
                Toast.makeText(activity, R.string.data_error, Toast.LENGTH_LONG).show()
            } else {
                run {
                    // A missing max counts as unlimited. With statistics 300..900: null gives
                    // progress 600 and stays null, 200 is raised to 300 with progress 0, and 500
                    // gives progress 200. A value at or above the top is stored as null, meaning
                    // no limit.
                    var value = filter.maxPrice ?: Int.MAX_VALUE
                    val progress = when {
                        value < stats.minPrice -> {
                            filter.maxPrice = stats.minPrice
                            0
                        }
                        value >= stats.maxPrice -> {
                            filter.maxPrice = null
                            value = stats.maxPrice
                            value - stats.minPrice
                        }
                        else -> {
                            value - stats.minPrice
                        }
                    }
                    filterPriceMax.apply {
                        // max is set before setProgress because the bar clamps progress to its
                        // current max. minPrice is set first so the listener's label uses the new
                        // bound.
                        max = stats.maxPrice - stats.minPrice
                        minPrice = stats.minPrice
                        setProgress(progress)
                    }
                    filterPriceRange.run {
                        text = formatPriceRange(context, stats.minPrice, stats.minPrice+progress, R.string.filter_price_range)
                        updateTypeface()
                    }
                }
            }
            if (expressStats == null) {
                Toast.makeText(activity, R.string.data_error, Toast.LENGTH_LONG).show()
            } else {
                filterExpressOnlyBlock.setIsEnabledDeep(expressStats.showExpressButton)
                filterExpressOnly.isChecked = shownFilter.pickupOnly
            }
            // Checked again after the loads because the clamping above may have changed
            // filter.maxPrice.
            filterApply.setEnableElSm(filter != currentFilter)
        }
    }

    override fun onBackPressed(): Boolean {
        // Back closes an open overlay before leaving the screen.
        if (filterLayer.visibility == View.VISIBLE) {
            filterLayer.makeGone()
            return true
        }
        return super.onBackPressed()
    }

    protected abstract val filter: PharmFilter

    /**
     * Working copy edited by the overlay; filter is changed only through applyFilter.
     */
    internal val shownFilter = PharmFilter()
    protected abstract val lastLocation: Location?

    protected fun getDistance(lat: Double, lng: Double): Float {
        val point = Location("point A").apply {
            latitude = lat
            longitude = lng
        }
        val target = (filter.selectedAddress?.getAsLocation() ?: (lastLocation ?: Location("").apply {
            latitude = App.data.cityLatitude
            longitude = App.data.cityLongitude
        }))
        return point.distanceTo(target) / 1000
    }

    /**
     * If active, shows the pick button with pickText as spanned text and onClick. Otherwise shows
     * the minimum-order notice with the formatted minPrice. Returns the same view.
     */
    protected fun setupPickButton(
        view: View,
        active: Boolean,
        minPrice: Float,
        pickText: String?,
        onClick: (View) -> Unit
    ): View {
        view.findViewById<View>(R.id.choose_pharm_button)?.run {
            this as TextView
            this.show(active)
            if (active) {
                val buttonHeader = toSpanned(pickText)
                text = buttonHeader
                updateTypeface()
                setOnClickListener(onClick)

            }
        }
        view.findViewById<View>(R.id.min_price_not_reached)?.run {
            this as TextView
            this.show(!active)
            if (!active) {
                text = getString(
                    R.string.order_min_order_price, context.formatPrice(minPrice)
                )
                // Outside the detail flow the notice leads to CartScreen. Inside it, an empty
                // listener replaces any earlier handler on the view.
                if (!isFromDetail) setOnClickListener {
                    goTo(
                        CartScreen()
                    )
                }
                else
                    setOnClickListener { }
                updateTypeface()
            }
        }
        return view
    }

    private lateinit var filterMark: View
    private lateinit var filterLayer: ViewGroup
    private lateinit var filterButton: View
    private lateinit var filterButtonMark: View
    private lateinit var filterPriceRange: TextView
    private lateinit var filterPriceMax: AppCompatSeekBar
    private lateinit var filterExpressOnly: SwitchCompat
    private lateinit var filterExpressOnlyBlock: View
    private lateinit var filterLocationBlock: View
    private lateinit var filterApply: View
    private lateinit var filterReset: View
}
