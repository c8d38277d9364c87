/*
 * Loads the next page of the pharmacy list once the user scrolls to its end, and appends it to the
 * screen's adapter. Paging state lives on PharmListScreen: loading blocks overlapping requests,
 * while loaded and total decide whether more records exist and set the offset of the next request.
 */
package ru.cyrafen.talvira.screens.cart

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.model.PharmListType
import ru.cyrafen.talvira.model.PharmacyInfo
import ru.cyrafen.talvira.model.PickUp
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.adapters.SimpleRecyclerViewAdapter

internal class PageLoadScrollListener(val screen: PharmListScreen, val ad: SimpleRecyclerViewAdapter<Pair<PharmacyInfo, PickUp?>>) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager

            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            // With 10 visible rows starting at position 40 of 50, 10 + 40 >= 50, so a page is
            // requested; -1 from an empty list fails the position check.
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            // Если не идёт загрузка, сколько всего записей больше загруженных, видимые записи
            // это последние записи списка и есть загруженные данные
            if (!screen.loading && screen.total > screen.loaded && visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0 && totalItemCount >= screen.PAGE_SIZE)
            {
                // Set before the request starts so later scroll events don't start a second one;
                // finally clears it even when the request or a null result throws.
                screen.loading = true
                asyncUI {
                    try {
                    val pharmList = App.data.getPharmList(screen.cart, screen.type, screen.filter, screen.location!!, screen.loaded, screen.PAGE_SIZE).await()!!
                    val ds = screen.prepareData(if (screen.type == PharmListType.byDistance) pharmList.byDistance else pharmList.byMinPrice, pharmList.pharmacies)
                    screen.adapter?.let {
                        it.data += ds
                        it.notifyDataSetChanged()
                    }
                    // The offset advances by the number of pharmacies returned, not by the number
                    // of prepared rows.
                    screen.loaded += pharmList.pharmacies.size
                    } finally {
                    screen.loading = false
                    }
                }
            }
        }
    }
