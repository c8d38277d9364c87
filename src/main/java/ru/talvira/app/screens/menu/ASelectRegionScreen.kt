/*
 * Shows a searchable city list where the chosen city gets an accent check mark, and stores the
 * user's pick as the app's region. performSearch loads cities, selectCity orders them and fills
 * the adapter, and a tap on a row goes to onCityChosen. If the city differs from the stored one,
 * applyRegionSelection resets region data, empties the back stack, sends the new region to the
 * server and reloads the main UI before calling navigate, which subclasses override. The searching
 * flag and the "ShowProgress" delayed task keep the placeholder hidden unless a search runs longer
 * than one second.
 */
package ru.talvira.app.screens.menu

import adapters.ItemsAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.view.isVisible
import bindings.CityItemBinding
import bindings.SelectRegionBinding
import kotlinx.coroutines.isActive
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.api.model.ApiCity
import ru.talvira.api.model.ApiProfileUpdate
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.begin.AStarterScreen
import search.SearchToolbar
import utils.hideKeyboard

abstract class ASelectRegionScreen :
    AStarterScreen<SelectRegionBinding>(SelectRegionBinding::class.java, Screen.ChangeRegion) {

    /**
     * True from the start of a search until its results are applied; the delayed progress task
     * reads it so the placeholder never appears after a search has finished.
     */
    private var searching = false

    /**
     * Drives only the check mark. It is set on tap before the stored city changes, and it survives
     * recreation through onSaveState and onRestoreState.
     */
    private var selectedCityId: Long = App.prefs().selectedCityId()

    @SuppressLint("NotifyDataSetChanged")
    private val adapter = ItemsAdapter<ApiCity>(
        ItemsAdapter.simple<ApiCity, CityItemBinding>({ cityId }) { a, _, city ->
            icon.apply {
                imageTintList = if (city.cityId == selectedCityId)
                    context.getColorStateList(R.color.accent)
                else
                    context.getColorStateList(R.color.default_icon)
                setImageResource(
                    if (city.cityId == selectedCityId) R.drawable.ic_check_mark_32 else R.drawable.selected_region_mark_32
                )
            }
            title.text = city.title
            root.setOnClickListener {
                trackEvent("choose region", "region" to city.title)
                selectedCityId = city.cityId
                // Every row's icon depends on selectedCityId, so all rows are redrawn to clear the
                // old check mark as well as draw the new one.
                a.notifyItemsChanged()
                onCityChosen(city)
            }
        }
    )

    /**
     * Compares with the stored city, not selectedCityId, which the tap has already changed.
     * Picking the current city skips the server call and only navigates.
     */
    protected open fun onCityChosen(city: ApiCity) {
        val core = App
        if (core.prefs().selectedCityId() != city.cityId) {
            applyRegionSelection(city, ::navigate)
        } else {
            mainUI()?.let(::navigate)
        }
    }

    protected open fun navigate(mainUI: MainUI) {}

    protected fun applyRegionSelection(city: ApiCity, onDone: (MainUI) -> Unit) {
        val core = App
        // Both stored values are cleared before the new city is saved, so nothing from the
        // previous region remains.
        core.prefs().setRegionData(null)
        core.prefs().setRegionExtras(null)
        core.analytics().setRegion(city.title)
        core.analytics().setUserProperty("region" to city.alias)
        core.prefs().setCity(city)
        // The predicate matches every screen, so the whole back stack is emptied.
        backStack()?.removeScreens { true }
        mainUI()?.let { ui ->
            ui.launchTask {
                val response = App.rpc().setRegionContext(null, city.cityId)
                // If the task was cancelled while the request ran, the UI is left untouched.
                if (!isActive) return@launchTask
                // On a null response the error is shown and reload and onDone are skipped,
                // although prefs already hold the new city.
                if (response == null) {
                    showLoadError()
                    return@launchTask
                }
                if (App.prefs().isAuthorized()) {
                    App.rpc().updateUser(ApiProfileUpdate(cityId = city.cityId))
                }
                ui.onCartUpdated(response)
                ui.reload(true)
                onDone(ui)
            }
        }
    }

    private lateinit var searchToolbar: SearchToolbar

    private fun refreshSearch() {
        performSearch(searchToolbar.query())
    }

    private fun performSearch(query: String, autoSelect: Boolean = false) {
        trackEvent(
            "type in",
            "query" to query,
            "source" to mapOf("Change region" to "location selector"),
        )
        showSearchProgress()
        searching = true
        launchUi {
            val api = App.rpc()
            // An empty or whitespace-only query loads the full city list.
            val cities = if (query.isBlank()) api.getCities() else api.lookupRegion(query)
            // Cancelled before the isActive check, so the placeholder cannot appear after this
            // point.
            cancelDelayed("ShowProgress")
            if (!isActive) return@launchUi
            binding.noResults.isVisible = cities.isNullOrEmpty()
            cities?.run {
                val mine = selectCity(this)
                if (mine != null && autoSelect) {
                    onCityChosen(mine)
                }
            }
            searching = false
            binding.searchPlaceholder.isVisible = false
            binding.refreshLayout.isRefreshing = false
        }
    }

    private fun showSearchProgress() {
        runDelayed("ShowProgress", 1000L) {
            if (searching) {
                binding.searchPlaceholder.isVisible = true
            }
        }
    }

    // Shows the current city first, followed by the other found cities
    @SuppressLint("NotifyDataSetChanged")
    private fun selectCity(items: List<ApiCity>): ApiCity? {
        // An empty list clears the adapter and returns null.
        if (items.isNullOrEmpty()) {
            adapter.setItems(emptyList())
            return null
        }
        val core = App
        val cityId = core.prefs().selectedCityId()
        // If the stored city is not in the results, the list is shown unchanged and its first item
        // is returned. For example, with items 5, 7, 9 and a stored id of 7, the list becomes 7,
        // 5, 9 and city 7 is returned; with a stored id of 3, it stays 5, 7, 9 and city 5 is
        // returned.
        val mine = items.find { it.cityId == cityId }
            ?: run {
                adapter.setItems(items)
                return items.firstOrNull()
            }
        val sort = listOf(mine).toMutableList()
        sort.addAll(items.filter { it.cityId != cityId })
        adapter.setItems(sort)
        return mine
    }

    override fun isRegionRequired(): Boolean {
        // A region is required only while no city is stored.
        return App.prefs().city() == null
    }

    override fun SelectRegionBinding.onViewCreated() {
        searchToolbar = SearchToolbar(this@ASelectRegionScreen, collapsibleSearchToolbar)
        regionsList.adapter = adapter
        searchToolbar.setup(
            R.string.select_location_title,
            R.string.search_simple_hint,
            {
                this@ASelectRegionScreen.hideKeyboard()
                close()
            },
            ::performSearch,
        )
        refreshLayout.setOnRefreshListener {
            refreshSearch()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume repeats the search with the current query.
        performSearch(searchToolbar.query())
    }

    override fun onContentReady() {
        binding.searchPlaceholder.isVisible = false
        performSearch(searchToolbar.query())
    }

    override fun onSaveState(): Bundle = Bundle().apply {
        putLong("SelectedCity", selectedCityId)
    }

    override fun onRestoreState(bundle: Bundle) {
        super.onRestoreState(bundle)
        // Falls back to the stored city when the bundle has no saved value.
        selectedCityId = bundle.getLong("SelectedCity", App.prefs().selectedCityId())
    }

    companion object
}
