/*
 * Shows a list of cities with a radio mark on the current pick and hands each tap to a subclass
 * through onSelected. The selected id starts from App.data.selectedCityId, can be preset with
 * with(), and survives recreation through saveState and restoreState under the SelectedCity key.
 * Cities are loaded again on every resume. The adapter marks rows from selectedCity, so a tap sets
 * the field first and then refreshes the list.
 */
package ru.cyrafen.talvira.screens.profile

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.CityInfo
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.utils.adapters.SimpleRecyclerViewAdapter
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.inflate

abstract class ASelectLocationScreen : AppScreen(hasHeader = false) {

    protected var selectedCity: Long = App.data.selectedCityId

    fun with(selectedCity: Long): ASelectLocationScreen {
        this.selectedCity = selectedCity
        return this
    }

    override fun createView(): View = inflate(requireActivity(), R.layout.screen_select_location).also {
        it.findViewById<RecyclerView>(R.id.list)?.apply {
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun restoreState(bundle: Bundle) {
        selectedCity = bundle.getLong("SelectedCity", App.data.selectedCityId)
    }

    override fun saveState(): Bundle = Bundle().apply {
        putLong("SelectedCity", selectedCity)
    }

    override fun onResume() {
        super.onResume()

        asyncUI {
            val cities = App.data.cities.await()

            // The fragment may be detached while the cities load, and touching its view or
            // navigating after that would act on a screen that is gone.
            if (!isAdded) return@asyncUI

            if (cities.isNullOrEmpty()) {
                snackBar(R.string.data_error)
                goBack()
            } else {
                view?.findViewById<RecyclerView>(R.id.list)?.adapter = SimpleRecyclerViewAdapter(
                    cities,
                    R.layout.list_selectable_item,
                    CityInfo::cityId
                ) { adapter, itemView, _, item ->
                    itemView.findViewById<TextView>(R.id.title)?.text = item.title
                    // The check compares against the field when the row is bound, so after
                    // notifyDataSetChanged only the tapped row stays checked.
                    itemView.findViewById<RadioButton>(R.id.checkbox)?.isChecked = item.cityId == selectedCity
                    itemView.setOnClickListener {
                        selectedCity = item.cityId
                        adapter.notifyDataSetChanged()
                        onSelected(item)
                    }
                }
            }
        }
    }

    protected abstract fun onSelected(city: CityInfo)
}
