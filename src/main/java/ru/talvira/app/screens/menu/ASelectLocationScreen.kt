package ru.talvira.app.screens.menu

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import ru.talvira.api.model.ApiCity
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.Target
import ru.talvira.app.screens.begin.AStarterScreen
import unnamed.CityListAdapter
import unnamed.EmptyStateType
import unnamed.LocationScreenState
import unnamed.LocationSuggestionLoader
import unnamed.PreferencesStorage
import unnamed.PresentationMode
import unnamed.SavingScrollListener
import unnamed.ScreenId
import unnamed.SearchToolbar
import unnamed.analytics
import unnamed.appPreferences
import unnamed.imageHelper
import unnamed.invokeAsync
import unnamed.launchSafely
import unnamed.log
import unnamed.prepareView
import unnamed.setupToolbar

/**
 * Base for the city-picker screens. keepStack is passed to the location switcher, and subclasses
 * choose where selection leads through target.
 */
abstract class ASelectLocationScreen(
    private val keepStack: Boolean
) : AStarterScreen<LocationScreenState>(
    clazz = LocationScreenState::class.java,
    screenId = ScreenId.ChangeRegion,
    presentationMode = PresentationMode.FullScreen,
) {
    /**
     * With no arguments, the stack is kept.
     */
    constructor(): this(true)

    private lateinit var searchToolbar: SearchToolbar

    private val adapter = lazy {
        CityListAdapter(this::onLocationSelected)
    }

    private val viewModel by viewModels<LocationSuggestionLoader>(
        factoryProducer = LocationSuggestionLoader.Companion::Factory,
    )
    /**
     * A null target makes every selection go through the location switcher.
     */
    open val target: Target? get() = null

    private fun performSearch(query: String, delay: Boolean) {
        when {
            // An empty query sets the first page, marks the list exhausted and resets instead of
            // requesting suggestions.
            query.isEmpty() -> with(viewModel) {
                searchInProgress = true
                pageIndex = 0
                exhausted = true
                reset()
            }

            else -> with(viewModel) {
                searchInProgress = false
                invokeAsync(
                    onSuccess = {
                        searchInProgress = false
                    },
                ) {
                    // A non-empty query always reloads from scratch; delay is false when the
                    // search is rerun on resume.
                    loadSuggestions(
                        query = query,
                        reset = true,
                        delay = delay,
                    )
                }
            }
        }
    }

    fun onLocationSelected(regionId: Long?, cityInfo: ApiCity) {
        val oldCityId = appPreferences.currentCityId
        val oldRegionId = appPreferences.selectedRegionId
        val target = this.target
        // Picking the current city and region, when a target exists, only navigates. Any change,
        // or no target, goes through the location switcher.
        if (target != null && oldCityId == cityInfo.cityId && regionId == oldRegionId) {
            router.navigateTo(target)
        } else {
            locationSwitcher.selectLocation(regionId, cityInfo, keepStack, target)
        }
    }

    override fun setupBinding(theBinding: LocationScreenState, inflater: LayoutInflater) {
        with(theBinding) {
            setupToolbar(toolbarLayout)
            prepareView(recyclerView)

            searchToolbar = SearchToolbar(this@ASelectLocationScreen, toolbarLayout, 1_000L)
            searchToolbar.setup(
                hint = R.string.hint_enter_city_name,
                title = R.string.title_choose_city,
                clearClick = { appCompatActivity.hideKeyboard() },
                callback = this@ASelectLocationScreen::performSearch,
            )
            refreshLayout.setOnRefreshListener { reset(false) }

            cellLayout.root.setBackgroundResource(R.color.new_cell)

            // The first read of adapter.value creates the adapter.
            recyclerView.adapter = adapter.value
            recyclerView.j(viewModel.listDecoration.value)
            recyclerView.i(
                SavingScrollListener(recyclerView) {
                    // Scrolling toward the end asks the loader for the next page.
                    viewModel.loadMore()
                },
            )

            EmptyStateType.EmptySearchResults.show(imageHelper, emptyState)
        }
    }

    /**
     * This is the startup screen only while no current location is stored.
     */
    override fun isStartupScreen(): Boolean =
        (appPreferences as PreferencesStorage).currentLocation == null

    override fun onBindingReady(theBinding: LocationScreenState, savedInstanceState: Bundle?) {
        with(theBinding) {
            viewModel.suggestions.observe(viewLifecycleOwner, adapter.value::replaceData)
            viewModel.statusLive.observe(viewLifecycleOwner) { status ->
                refreshLayout.isRefreshing = false
                onLoadingStatus(status)
            }
        }
    }

    override fun onDeferredResume() {
        with (searchToolbar) {
            when {
                // Before the toolbar is initialized there is no input to read, so nothing is
                // searched.
                !initialized -> "Invoke initialize method first".log()
                else -> {
                    val query = view.input.text.toString()
                    performSearch(query, false)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val loader = viewModel
        // Location detection runs only while suggestedRegionId is still -1L.
        if ((appPreferences as PreferencesStorage).suggestedRegionId == -1L) {
            launchSafely(loader.scope) {
                loader.detectLocation()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The flag lives on the view model, which outlives configuration changes, so the screen
        // event is sent once rather than on every start.
        if (!viewModel.started) {
            viewModel.started = true
            val tracker = analytics
            tracker.enqueue {
                tracker.sendScreenSelectRegion()
            }
        }
    }
}
