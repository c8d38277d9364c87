/*
 * Fetches the first page of pharmacies for the screen's cart and binds it to the view's content
 * RecyclerView. It awaits stations and the list query, stores the loaded and total counts on the
 * screen, then has the screen build the adapter.
 */
package ru.cyrafen.talvira.screens.cart

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.PharmListType

internal class PharmListSetupTask(private val screen: PharmListScreen, private val view: View?) {

    suspend fun run(): View? {
        val stations = App.data.getStations().await() ?: listOf()
        val filter = screen.filter
        // A selected filter address takes priority; otherwise screen.location must be non-null or
        // this throws.
        val location = filter.selectedAddress?.getAsLocation() ?: screen.location!!
        // Offset 0 with PAGE_SIZE requests only the first page.
        val pharmList = App.data.getPharmList(screen.cart, screen.type, filter, location, 0, screen.PAGE_SIZE)
        val model = pharmList.await()!!
        screen.loaded = model.pharmacies.size
        screen.total = model.total

        // screen.type picks which ordering from the model goes into prepareData.
        val data =screen. prepareData(if (screen.type == PharmListType.byDistance) model.byDistance else model.byMinPrice, model.pharmacies)
        // If stationIds repeat, the last station wins.
        val stationsMap = stations.map { it.stationId to it }.toMap()
        screen. adapter = screen.setupAdapter(data, stationsMap)
        // Returns null when view is null or has no content list, though screen.adapter is still
        // set.
        return view?.findViewById<RecyclerView>(R.id.content)?.apply {
            adapter = screen.adapter
            layoutManager = LinearLayoutManager(screen.activity)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }
    }
}
