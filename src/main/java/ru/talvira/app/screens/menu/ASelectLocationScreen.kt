package ru.talvira.app.screens.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.talvira.api.model.ApiCity
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.databinding.ScreenSelectLocationBinding
import ru.talvira.app.logic.navigation.Target
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.model.storable.LocationSuggestion
import ru.talvira.app.screens.begin.AStarterScreen
import ru.talvira.app.service.location.SuggestGeoLocationUseCase
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.widgets.CollapsibleSearchToolbarHelper
import unnamed.CityListAdapter
import unnamed.ScreenId

/**
 * Base for the city-picker screens. keepStack is passed to the location switcher, and subclasses
 * choose where selection leads through nextTarget.
 */
abstract class ASelectLocationScreen(
    private val keepStack: Boolean
) : AStarterScreen<ScreenSelectLocationBinding>(
    ScreenSelectLocationBinding::class.java,
    ScreenId.ChangeRegion,
) {
    /**
     * With no arguments, the stack is kept.
     */
    constructor(): this(true)

    private lateinit var searchToolbar: CollapsibleSearchToolbarHelper

    private val adapter = lazy {
        CityListAdapter(this::onLocationSelected)
    }

    private val viewModel by viewModels<SelectLocationScreenViewModel>(
        factoryProducer = { SelectLocationScreenViewModel.factory(screenInfo, SuggestGeoLocationUseCase(requireContext(), App.rpc)) },
    )
    /**
     * A null target makes every selection go through the location switcher.
     */
    open val nextTarget: Target? get() = null

    private fun performSearch(query: String, chooseLocation: Boolean) {
        when {
            // An empty query goes back to the whole list from its first page instead of requesting
            // suggestions.
            query.isEmpty() -> viewModel.reload()

            // A non-empty query always reloads from scratch; an explicit search (the keyboard's
            // search key) takes the first place found.
            else -> viewModel.search(query, chooseLocation)
        }
    }

    fun onLocationSelected(regionId: Long?, cityInfo: ApiCity) {
        val oldCityId = App.localData.cityId
        val oldRegionId = App.localData.geoObjectId
        val target = this.nextTarget
        // Picking the current city and region, when a target exists, only navigates. Any change,
        // or no target, goes through the location switcher.
        if (target != null && oldCityId == cityInfo.cityId && regionId == oldRegionId) {
            router.navigateTo(target)
        } else {
            selectLocation(regionId, cityInfo, keepStack, target)
        }
    }

    // The location switcher: the region is stored and the cart moved to it, the place picked
    // (regionId) as its city, as MainViewModel.setLocation does; then the target is navigated to as
    // above, this screen gone (a first-run CheckAndGo navigates so itself).
    @Suppress("UNUSED_PARAMETER")
    private fun selectLocation(regionId: Long?, cityInfo: ApiCity, keepStack: Boolean, target: Target?) {
        logEvent("choose region", "region" to cityInfo.title)
        mainViewModel.setLocation(LocationSuggestion(cityInfo), target as? TargetAction.CheckAndGo ?: TargetAction.CheckAndGo(target, false, ScreenId.ChangeRegion), regionId)
    }

    override fun setupBinding(theBinding: ScreenSelectLocationBinding, inflater: LayoutInflater) {
        with(theBinding) {
            toolbarBinding.root.applyUiPaddingToView(activity as ru.talvira.app.MainUI?)

            searchToolbar = CollapsibleSearchToolbarHelper(this@ASelectLocationScreen, toolbarBinding, 1_000L)
            searchToolbar.initializeWithResources(
                titleResId = R.string.title_choose_city,
                hintResId = R.string.hint_enter_city_name,
                onBackPressed = { closeScreen() },
                performSearch = this@ASelectLocationScreen::performSearch,
            )
            refreshLayout.setOnRefreshListener { viewModel.reload() }

            // The first read of adapter.value creates the adapter.
            locationsList.adapter = adapter.value
            locationsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Scrolling toward the end asks the model for the next page.
                    val last = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
                    if (last >= adapter.value.itemCount - 1 && viewModel.canLoadMore) {
                        viewModel.loadPage()
                    }
                }
            })
        }
    }

    /**
     * This is the startup screen only while no current location is stored.
     */
    override fun isStartupScreen(): Boolean = App.localData.selectedRegion == null

    override fun onBindingReady(theBinding: ScreenSelectLocationBinding, savedInstanceState: Bundle?) {
        with(theBinding) {
            viewModel.itemList.observe(viewLifecycleOwner, adapter.value::setData)
            viewModel.screenState.observe(viewLifecycleOwner) { state ->
                refreshLayout.isRefreshing = false
                onLoadingStatus(theBinding, state)
            }
        }
    }

    private fun onLoadingStatus(binding: ScreenSelectLocationBinding, state: SelectLocationScreenState) = with(binding) {
        loadingBinding.root.visibility = if (state == SelectLocationScreenState.InitialLoader) View.VISIBLE else View.GONE
        secondLoadingBinding.root.visibility = if (state == SelectLocationScreenState.SearchLoader) View.VISIBLE else View.GONE
        val hasError = state is SelectLocationScreenState.ShowContent && state.hasError
        val isEmpty = state == SelectLocationScreenState.Empty
        buttonLayout.visibility = if (hasError || isEmpty) View.VISIBLE else View.GONE
        contentLayout.visibility = if (hasError || isEmpty) View.GONE else View.VISIBLE
        if (isEmpty) {
            titleText.setText(R.string.select_location_empty_title)
            subtitleText.setText(R.string.select_location_empty_subtitle)
        } else if (hasError) {
            titleText.setText(R.string.select_location_error_title)
            subtitleText.setText(R.string.select_location_error_subtitle)
        }
        if (state is SelectLocationScreenState.FirstSuggestionData) {
            // The place an explicit search found first is taken at once.
            onLocationSelected(state.cityGeoId, state.region)
        }
    }

    override fun onDeferredResume() {
        with (searchToolbar) {
            // The shown query is searched again; an empty one reloads the whole list.
            val query = getQuery()
            performSearch(query, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Location detection runs only while suggestedRegionId is still -1L.
        viewModel.checkForSuggestedLocation()
    }
}
