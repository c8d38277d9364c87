/*
 * Builds a ListRecyclerViewAdapter with one presenter per SelectLocationItem kind. Each presenter
 * fills its row binding, and most wire a tap that reports a geo object id and a city to
 * onSelected. Search results reuse one two-line row, hiding the second line when there is no
 * region to show.
 */
package unnamed

import android.view.View
import ru.talvira.api.model.ApiCity
import ru.talvira.app.App
import ru.talvira.app.databinding.ItemCityBinding
import ru.talvira.app.databinding.ItemCityTitleBinding
import ru.talvira.app.databinding.ItemLoaderBinding
import ru.talvira.app.databinding.ItemRegionVariantBinding
import ru.talvira.app.screens.menu.SelectLocationItem
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter.Companion.presenterOf
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter

/**
 * The location list: letter titles, cities, search results and the paging loader. A tap hands the
 * place's geo object id (null for a whole region) and its region to [onSelected].
 */
fun CityListAdapter(onSelected: (Long?, ApiCity) -> Unit) = ListRecyclerViewAdapter<SelectLocationItem>(
    presenterOf<SelectLocationItem.TitleItem, ItemCityTitleBinding> { _, _, item ->
        root.text = item.title
    },
    presenterOf<SelectLocationItem.CityItem, ItemCityBinding>({ geo.geoObjectId }) { _, _, item ->
        val geo = item.geo
        // pharmacyCount is shown as a plain decimal string, for example 12 shows as "12".
        nameText.text = geo.title
        countText.text = geo.pharmacyCount.toString()
        // The mark stays on the place the cart is set to.
        cityImage.visibility = if (geo.geoObjectId == App.localData.geoObjectId) View.VISIBLE else View.INVISIBLE
        // The city passed is the one held by the geo item, not taken from any search state.
        root.setOnClickListener { onSelected(geo.geoObjectId, geo.city) }
    },
    presenterOf<SelectLocationItem.SearchCityItem, ItemRegionVariantBinding> { _, _, item ->
        firstText.text = item.cityTitle
        secondText.text = item.regionTitle
        // With no regionTitle the row shows only the city line.
        secondText.visibility = if (item.regionTitle == null) View.GONE else View.VISIBLE
        root.setOnClickListener { onSelected(item.geoObjectId, item.region) }
    },
    presenterOf<SelectLocationItem.SearchRegionItem, ItemRegionVariantBinding> { _, _, item ->
        firstText.text = item.cityTitle
        secondText.visibility = View.GONE
        // A region result passes a null id, meaning the whole region is chosen.
        root.setOnClickListener { onSelected(null, item.region) }
    },
    presenterOf<SelectLocationItem.SearchGeoSuggestItem, ItemRegionVariantBinding> { _, _, item ->
        firstText.text = item.cityTitle
        secondText.text = item.regionTitle
        secondText.visibility = if (item.regionTitle == null) View.GONE else View.VISIBLE
        // A geo suggestion selects its parent's geo object and city, not a place of its own.
        root.setOnClickListener { onSelected(item.parent.geoObjectId, item.parent.city) }
    },
    presenterOf<SelectLocationItem.LoaderItem, ItemLoaderBinding> { _, _, _ -> },
)
