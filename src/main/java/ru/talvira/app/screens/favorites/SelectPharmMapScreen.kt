/*
 * Shows pharmacies on a Yandex map so the user can pick one and add it to favorites. In
 * onBindingReady the screen subscribes to several view-model LiveData streams: search text and
 * state, pins, loading state and the selected pharmacy. Pin updates replace every placemark,
 * drawing each one from bitmaps cached in onAttach. Choosing a pharmacy fills and expands the
 * bottom-sheet card through showPharmacy. onStart attaches the map to the view model and onStop
 * detaches it, while two back callbacks start disabled and are switched on or off as the sheet
 * opens and closes.
 */
package ru.talvira.app.screens.favorites

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.RootMapObjectCollection
import com.yandex.runtime.image.ImageProvider

import io.sentry.android.core.SentryLogcatAdapter

import kotlin.math.max
import kotlin.math.sqrt

import ru.talvira.api.model.ApiPharmacy
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen

import unnamed.BindingObserver
import unnamed.DisplayUnits
import unnamed.DrawableLoader
import unnamed.EditorActionListener
import unnamed.FocusChangeHandler
import unnamed.ImageOptionKeys
import unnamed.ImageRequestOptions
import unnamed.LocationFlowHandler
import unnamed.MapBindCallback
import unnamed.MapInputListener
import unnamed.MapObjectTapHandler
import unnamed.MapStateType
import unnamed.MutableFlag
import unnamed.NoOpClickListener
import unnamed.NumberFormatter
import unnamed.PharmaciesMapViewModel
import unnamed.PharmacyActionClickListener
import unnamed.PinBitmapLoader
import unnamed.PinCluster
import unnamed.PinItem
import unnamed.PinModel
import unnamed.PinStyle
import unnamed.PresentationMode
import unnamed.RoundedCornersTransform
import unnamed.ScreenActionClickListener
import unnamed.ScreenBindingObserver
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.ScreenLazyProvider
import unnamed.SelectPharmMapBinding
import unnamed.SelectPharmMapCallback
import unnamed.SelectPharmMapClickListener
import unnamed.SelectPharmSearchHandler
import unnamed.SheetStateCallback
import unnamed.SuggestsAdapter
import unnamed.TextChangeWatcher
import unnamed.TouchListener
import unnamed.applyWindowInsets
import unnamed.bindList
import unnamed.formatHours
import unnamed.hideKeyboard
import unnamed.setHint
import unnamed.setupBottomPadding
import unnamed.setupPlaceholder
import unnamed.setupToolbar

class SelectPharmMapScreen : AppScreen<SelectPharmMapBinding>(
    SelectPharmMapBinding::class.java,
    ScreenId.SelectPharmaciesMap,
    false,
    screenGroup = ScreenGroup.Favorites,
    presentationMode = PresentationMode.FullScreen
) {
    /**
     * Scoped to this fragment and built through the view model's companion Factory, so it lives as
     * long as the screen does.
     */
    val viewModel: PharmaciesMapViewModel by viewModels(factoryProducer = PharmaciesMapViewModel.Companion::Factory)

    val location: Lazy<*> = lazy(ScreenLazyProvider(this, 0))

    /**
     * The only record of the placemarks this screen has added. updatePins removes every value here
     * before it builds the replacement map.
     */
    var mapPins: Map<PinModel, PlacemarkMapObject> = emptyMap()

    val insertContent: Lazy<*> = lazy(ScreenLazyProvider(this, 1))

    /**
     * A single instance, attached to searchInput in setupBinding.
     */
    val searchTextWatcher = TextChangeWatcher(this, 5)

    /**
     * Both back callbacks are registered disabled in onAttach. The second is enabled by
     * showPharmacy and disabled by hideBottomSheet.
     */
    lateinit var onBackPressedCallback: OnBackPressedCallback
    lateinit var onBackHideBottomSheetCallback: OnBackPressedCallback
    /**
     * Null until setupBinding runs, so the ?. writes in hideBottomSheet and showPharmacy do
     * nothing before then.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Reset to false in onStop, alongside nulling the two listener references below.
     */
    var mapInitialized = false
    /**
     * The listener references are kept so onStop can unregister them from the map before nulling
     * them.
     */
    var mapInputListener: MapInputListener? = null
    var mapTapListener: MapObjectTapHandler? = null

    /**
     * Filled once in onAttach. Calling createPinImage before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cachedPinMark: Drawable
    lateinit var cachedTypeface: Typeface
    lateinit var cachedPinPharmacy: Bitmap
    lateinit var cachedPinPharmacyFavorite: Bitmap
    lateinit var cachedPinPharmacySelected: Bitmap
    lateinit var cachedPinPharmacySelectedFavorite: Bitmap
    /**
     * The pin text size in pixels and the display density, both read in onAttach. Every cluster
     * dimension is multiplied by density.
     */
    var textSize: Float = 0f
    var density: Float = 0f

    /**
     * Read through binding on each access, so it is only usable while the view binding exists.
     */
    val bindingMap: com.yandex.mapkit.map.Map
        get() = binding.mapView.mapWindow.map

    val pharmaciesMapObjects: RootMapObjectCollection
        get() = bindingMap.mapObjects

    var placemark: PlacemarkMapObject? = null
    var selectedPlacemark: PlacemarkMapObject? = null

    /**
     * Style depends on the pin kind and, for single pharmacies, on selection. Favorite status does
     * not affect it.
     */
    fun iconStyleOf(pin: PinModel): IconStyle = when {
        pin is PinCluster -> PinStyle.Cluster.iconStyle
        pin is PinItem && pin.isSelected -> PinStyle.SelectedPharmPin.iconStyle
        pin is PinItem -> PinStyle.PharmPin.iconStyle
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Does nothing for a null or invalid placemark, or when the collection is invalid. A thrown
     * exception is logged as a warning instead of rethrown, so one bad placemark does not stop the
     * removal loop in updatePins.
     */
    fun removePlacemark(placemark: PlacemarkMapObject?) {
        val mapObjects = pharmaciesMapObjects
        if (placemark != null && placemark.isValid) {
            try {
                if (mapObjects.isValid) {
                    mapObjects.remove(placemark)
                }
            } catch (e: Exception) {
                SentryLogcatAdapter.w(logTag, "Miserable Yandex maps\u2026", e)
            }
        }
    }

    /**
     * Cluster images are drawn fresh on each call and sized to fit the count text. Single
     * pharmacies reuse one of the four bitmaps cached in onAttach.
     */
    fun createPinImage(pin: PinModel): ImageProvider {
        val bitmap: Bitmap = when (pin) {
            is PinCluster -> {
                val text = NumberFormatter.format(pin.count, false)
                val textBounds = Rect()
                val textPaint = Paint()
                textPaint.typeface = cachedTypeface
                textPaint.textSize = textSize
                textPaint.color = -16777216
                // Bounds are measured with the final typeface and size because they drive the
                // whole bitmap geometry below.
                textPaint.getTextBounds(text, 0, text.length, textBounds)
                textPaint.textAlign = Paint.Align.CENTER
                textPaint.flags = 1

                // Cluster icon: a ringed circle with a shadow, the pin mark at its upper right
                // and the pharmacy count in the centre
                val shadowRadius = 2.67f * density
                // Example with density 2 and text bounds of 20×14: padding 6, stroke 8, size 6·2 +
                // 40 + 20 = 72, center 36, radius 36 − 4 − 6 = 26, mark offset 26/√2 ≈ 18.4.
                val padding = 3.0f * density
                val strokeWidth = 4.0f * density
                val size = 2.0f * padding + 10.0f * density * 2.0f + max(textBounds.width(), textBounds.height())
                val center = size / 2.0f
                // Half the stroke plus the padding is taken off the radius, so the ring and its
                // shadow stay inside the bitmap.
                val radius = center - strokeWidth / 2.0f - padding
                // Dividing by √2 places the point at 45° on the circle, toward the upper right,
                // where the mark is centred.
                val markOffset = radius / sqrt(2.0).toFloat()
                // Truncated to whole pixels, so the bitmap can be slightly smaller than the float
                // size.
                val sizePx = size.toInt()
                val clusterBitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(clusterBitmap)

                val strokePaint = Paint()
                strokePaint.color = -14437808
                strokePaint.strokeWidth = strokeWidth
                strokePaint.style = Paint.Style.STROKE
                strokePaint.flags = 1
                strokePaint.setShadowLayer(shadowRadius, 0.0f, shadowRadius, 436207616)

                val fillPaint = Paint()
                fillPaint.color = -1
                fillPaint.style = Paint.Style.FILL_AND_STROKE
                fillPaint.flags = 1

                // The stroke is drawn first with its shadow and then covered by the fill. It is
                // drawn again without the shadow, so the ring shows cleanly on top of the fill
                // while the shadow shows only outside it.
                canvas.drawCircle(center, center, radius, strokePaint)
                canvas.drawCircle(center, center, radius, fillPaint)
                strokePaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0)
                canvas.drawCircle(center, center, radius, strokePaint)

                // The intrinsic sizes are halved with integer division, then subtracted, so the
                // mark's centre lands on the 45° point computed above.
                val markLeft = center + markOffset - cachedPinMark.intrinsicWidth / 2
                val markTop = center - markOffset - cachedPinMark.intrinsicHeight / 2
                // Save and restore keep the translation from shifting the text drawn next. The
                // finally block restores the canvas even if the drawable throws.
                val saveCount = canvas.save()
                canvas.translate(markLeft, markTop)
                try {
                    cachedPinMark.draw(canvas)
                } finally {
                    canvas.restoreToCount(saveCount)
                }
                // Text is aligned centrally on x, and its baseline is moved down by half the
                // measured height so the digits sit roughly centred on y.
                canvas.drawText(text, center, textBounds.height() / 2 + center, textPaint)
                clusterBitmap
            }
            is PinItem -> {
                val favorite = pin.isFavorite
                val selected = pin.isSelected
                // The case where both are true must be tested first, or it would fall into the
                // selected-only branch.
                if (selected && favorite) {
                    cachedPinPharmacySelectedFavorite
                } else if (selected) {
                    cachedPinPharmacySelected
                } else if (favorite) {
                    cachedPinPharmacyFavorite
                } else {
                    cachedPinPharmacy
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return ImageProvider.fromBitmap(bitmap)
    }

    /**
     * The old placemarks are removed before the new ones are added. Each pin in the list becomes
     * one placemark, keyed by that pin in mapPins.
     */
    fun updatePins(pins: List<PinModel>) {
        val mapObjects = pharmaciesMapObjects
        mapPins.values.forEach(::removePlacemark)
        mapPins = pins.associateWith { pin ->
            mapObjects.addPlacemark(pin.point, createPinImage(pin), iconStyleOf(pin))
        }
    }

    /**
     * Wires the views, listeners and bottom sheet once per binding. The map itself is started and
     * styled later, in onStart.
     */
    override fun setupBinding(binding: SelectPharmMapBinding, inflater: LayoutInflater) {
        with(binding) {
            toolbar.setupToolbar(activity as MainUI)
            overlay.applyWindowInsets()
            pharmacyCard.root.setupBottomPadding()
            placeholder.setupPlaceholder()

            searchInput.addTextChangedListener(searchTextWatcher)
            searchInput.setOnEditorActionListener(EditorActionListener(this@SelectPharmMapScreen, searchInput, 12))
            searchInput.setOnTouchListener(TouchListener(this@SelectPharmMapScreen, 7))
            searchInput.setOnFocusChangeListener(FocusChangeHandler(this@SelectPharmMapScreen, searchInput, 8))
            clearSearch.setOnClickListener(SelectPharmMapClickListener(this@SelectPharmMapScreen, 4))
            loadingView.setOnClickListener(SelectPharmMapClickListener(this@SelectPharmMapScreen, 5))

            // insertContent is expected to yield a SuggestsAdapter. Any other type makes this cast
            // throw.
            suggestionsList.bindList(insertContent.value as SuggestsAdapter)
            suggestionsContainer.setOnClickListener(NoOpClickListener(6))
            val sheet: View = pharmacyCard.root
            sheet.setOnClickListener(NoOpClickListener(6))

            // The pharmacy card acts as the bottom sheet. It starts hidden and only showPharmacy
            // expands it.
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.M(true)
            behavior.o = true
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
            behavior.K = true
            behavior.addBottomSheetCallback(SheetStateCallback(1, binding, this@SelectPharmMapScreen))
            bottomSheetBehavior = behavior

            // Wrap-content height makes the sheet match the card's content, not the parent's
            // height.
            val sheetLayoutParams = sheet.layoutParams
            sheetLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            sheet.layoutParams = sheetLayoutParams

            zoomIn.root.setOnClickListener(SelectPharmMapClickListener(this@SelectPharmMapScreen, 6))
            zoomOut.root.setOnClickListener(SelectPharmMapClickListener(this@SelectPharmMapScreen, 7))
            overlay.setOnClickListener(SelectPharmMapClickListener(this@SelectPharmMapScreen, 8))

            resetButton.setOnClickListener(SelectPharmMapClickListener(this@SelectPharmMapScreen, 0))
            repointButton.setOnClickListener(SelectPharmMapClickListener(this@SelectPharmMapScreen, 1))
            reloadButton.setOnClickListener(SelectPharmMapClickListener(this@SelectPharmMapScreen, 2))
            findPharmaciesButton.setOnClickListener(SelectPharmMapClickListener(this@SelectPharmMapScreen, 3))

            MapStateType.MapNoPharmacies.load(App.imageLoader, noPharmaciesImage)
        }
    }

    fun setLoadingVisible(visible: Boolean) {
        binding.loadingView.isVisible = visible
    }

    /**
     * Both flags start true. They are passed to the two search handlers in swapped order, so each
     * handler receives them in opposite roles.
     */
    override fun onBindingReady(binding: SelectPharmMapBinding, savedInstanceState: Bundle?) {
        val requestShowKeyboard = MutableFlag(0)
        requestShowKeyboard.value = true
        val requestHideKeyboard = MutableFlag(0)
        requestHideKeyboard.value = true

        viewModel.searchText.observe(viewLifecycleOwner, binding.searchInput::setHint)
        viewModel.searchState.observe(
            viewLifecycleOwner,
            SelectPharmSearchHandler(binding, this, requestShowKeyboard, requestHideKeyboard, 0)
        )

        // Binding the map happens before the map-related observers below are registered.
        viewModel.bindMap(this, screenContext(), bindingMap, MapBindCallback(20))

        viewModel.mapUpdates.observe(viewLifecycleOwner, SelectPharmMapCallback(this, 3))
        viewModel.pharmacyState.observe(viewLifecycleOwner, SelectPharmMapCallback(this, 4))
        viewModel.suggestsSnapshot.observe(
            viewLifecycleOwner,
            SelectPharmSearchHandler(binding, this, requestHideKeyboard, requestShowKeyboard, 1)
        )
        viewModel.loadingState.observe(viewLifecycleOwner, ScreenBindingObserver(19, this, binding))
        viewModel.pinsValue.observe(viewLifecycleOwner, BindingObserver(binding, 8))
        viewModel.selectedPharmacyState.observe(viewLifecycleOwner, SelectPharmMapCallback(this, 0))
        // Every emission rebuilds all placemarks through updatePins.
        viewModel.visibleMarkersState.observe(viewLifecycleOwner, this::updatePins)
    }

    /**
     * The callbacks are added before super.onAttach with this fragment as lifecycle owner, and
     * both start disabled. The dispatcher tries the most recently added enabled callback first, so
     * the sheet-hiding one takes precedence whenever both are enabled.
     */
    override fun onAttach(context: Context) {
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(
            this, false, SelectPharmMapCallback(this, 1)
        )

        onBackHideBottomSheetCallback = requireActivity().onBackPressedDispatcher.addCallback(
            this, false, SelectPharmMapCallback(this, 2)
        )
        super.onAttach(context)

        (location.value as LocationFlowHandler).registerLauncher(this)
        textSize = resources.getDimension(R.dimen.map_pin_text_size)
        density = resources.displayMetrics.density

        // From API 28 a numeric weight of 500 is used. Older versions fall back to the named
        // medium sans-serif family.
        val bold = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(Typeface.SANS_SERIF, 500, false)
        } else {
            Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }
        cachedTypeface = bold

        // A missing drawable throws NotFoundException here, so createPinImage never sees an unset
        // mark. Setting the bounds to the intrinsic size lets draw paint it at the translated
        // origin.
        val pinMark = DrawableLoader.load(R.drawable.pin_mark, requireContext())
            ?: throw Resources.NotFoundException("Failed to load pin drawable")
        pinMark.setBounds(0, 0, pinMark.intrinsicWidth, pinMark.intrinsicHeight)
        cachedPinMark = pinMark

        // All four single-pharmacy bitmaps are loaded here, once per attach, at the current
        // density.
        cachedPinPharmacy = PinBitmapLoader.load(this, R.drawable.pin_pharmacy, density)
        cachedPinPharmacyFavorite = PinBitmapLoader.load(this, R.drawable.pin_pharmacy_non_favorites, density)
        cachedPinPharmacySelected = PinBitmapLoader.load(this, R.drawable.pin_pharmacy_selected, density)
        cachedPinPharmacySelectedFavorite = PinBitmapLoader.load(this, R.drawable.pin_pharmacy_selected_non_favorites, density)
    }

    /**
     * Leaving the foreground hides the card, which also disables its back callback, and dismisses
     * the keyboard.
     */
    override fun onPause() {
        super.onPause()
        hideBottomSheet()
        hideKeyboard()
    }

    /**
     * mapView.onStart runs before the view model attaches the map. The custom style is applied
     * last, from a string resource.
     */
    override fun onStart() {
        super.onStart()
        (location.value as LocationFlowHandler).requestLocation(this, false)
        binding.mapView.onStart()
        viewModel.attachMap(bindingMap)
        setLoadingVisible(false)
        Log.d(logTag, "Begin map initialization")
        bindingMap.setMapStyle(getString(R.string.yandex_map_custom))
    }

    /**
     * Teardown order: stop location updates, detach the map, unregister the listeners, clear the
     * objects if the collection is still valid, reset the state, and only then stop the map view.
     */
    override fun onStop() {
        super.onStop()
        setLoadingVisible(false)
        (location.value as LocationFlowHandler).locationUseCase.stopLocationUpdates()
        viewModel.detachMap(bindingMap)
        Log.d(logTag, "Invoke on stop listener")

        val map = bindingMap
        Log.d(logTag, "Cleanup the map")
        mapTapListener?.let { map.mapObjects.removeTapListener(it) }
        mapInputListener?.let { map.removeInputListener(it) }
        val mapObjects = pharmaciesMapObjects
        if (mapObjects.isValid) {
            mapObjects.clear()
        }
        Log.d(logTag, "Map was cleared")
        mapTapListener = null
        mapInputListener = null
        mapInitialized = false

        binding.mapView.onStop()
    }

    /**
     * The back callback is disabled first, so a back press is no longer intercepted once the sheet
     * is hidden.
     */
    fun hideBottomSheet() {
        onBackHideBottomSheetCallback.isEnabled = false
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Fills the card with the pharmacy's data, enables the back callback that hides the sheet, and
     * expands the sheet.
     */
    fun showPharmacy(pharmacy: ApiPharmacy, favorite: Boolean) {
        onBackHideBottomSheetCallback.isEnabled = true
        with(binding.pharmacyCard) {
            title.text = pharmacy.title
            address.text = pharmacy.address

            val hasPickup = pharmacy.hasPickup
            val hasExtendedPickup = pharmacy.hasExtendedPickup
            pickupBadge.isVisible = hasPickup
            extendedPickupBadge.isVisible = hasExtendedPickup

            // The same placeholder drawable serves both loading and error, and the loaded image
            // gets 10dp rounded corners.
            App.imageLoader.loadImage(
                image,
                pharmacy.image,
                R.drawable.ph_pharmacy_item,
                R.drawable.ph_pharmacy_item,
                ImageRequestOptions()
                    .set(ImageOptionKeys.MODE_OPTION, ImageOptionKeys.MODE)
                    .transform(RoundedCornersTransform(DisplayUnits.dp(10)), true)
            )

            workingHours.text = formatHours(pharmacy.workingHoursText, null)

            // Already-favorite pharmacies get a disabled button with the "already added" label. A
            // click listener is attached only when the pharmacy is not yet a favorite.
            addToFavorites.isEnabled = !favorite
            addToFavorites.setText(
                when (favorite) {
                    true -> R.string.favorites_added_already
                    false -> R.string.favorites_add
                }
            )

            if (!favorite) {
                addToFavorites.setOnClickListener(ScreenActionClickListener(14, this@SelectPharmMapScreen, pharmacy))
            }

            // The details action receives both the pharmacy and its favorite status.
            details.root.setOnClickListener(PharmacyActionClickListener(5, this@SelectPharmMapScreen, pharmacy, favorite))
        }

        // Expanding here is what makes the card visible. The sheet starts hidden in setupBinding.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
