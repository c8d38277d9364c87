/*
 * Flattens separate header, item and footer lists into one list of Item wrappers for the
 * multi-type base adapter. Each wrapper carries a type code, and that code picks its layout, its
 * id provider and its binder. Callers set the lists and the enable flags, then call flush(), which
 * rebuilds the flat list and redraws everything. Changes to the lists or flags show nothing until
 * flush() runs.
 */
package ru.cyrafen.talvira.utils.adapters

import android.view.View

open class HeaderFooterRecyclerViewAdapter<HEADER, ITEM, FOOTER>(
    headerLayoutRID: Int = 0,
    itemLayoutRId: Int,
    footerLayoutRID: Int = 0,
    headerIdProvider: ((HEADER) -> Long)? = null,
    itemIdProvider: ((ITEM) -> Long)? = null,
    footerIdProvider: ((FOOTER) -> Long)? = null,
    headerBinder: ((View, Int, HEADER) -> Unit)? = null,
    itemBinder: ((View, Int, ITEM) -> Unit)? = null,
    footerBinder: ((View, Int, FOOTER) -> Unit)? = null
) : MultiTypeRecyclerViewAdapter<HeaderFooterRecyclerViewAdapter.Item<HEADER, ITEM, FOOTER>>(
    emptyList(),
    {
        it.type
    },
    {
        // Type codes map to the layout ids given to the constructor; any unknown code gets 0.
        when (it) {
            HEADER -> headerLayoutRID
            ITEM -> itemLayoutRId
            FOOTER -> footerLayoutRID
            else -> 0
        }
    },
    // Without any id provider no id function is passed, so stable ids stay off.
    if (headerIdProvider == null && itemIdProvider == null && footerIdProvider == null) null else ({
        // Each branch needs both the provider for that type and a non-null payload; any other
        // element, such as one whose type has no provider, gets id -1.
        if (it.type == HEADER && headerIdProvider != null && it.header != null) {
            headerIdProvider(it.header)
        } else if (it.type == ITEM && itemIdProvider != null && it.item != null) {
            itemIdProvider(it.item)
        } else if (it.type == FOOTER && footerIdProvider != null && it.footer != null) {
            footerIdProvider(it.footer)
        } else {
            -1
        }
    }),
    { adapter, itemView, position, type, itemData ->
        if (type == HEADER && headerBinder != null && itemData.header != null) {
            headerBinder(itemView, position, itemData.header)
        } else if (type == ITEM && itemBinder != null && itemData.item != null) {
            itemBinder(itemView, position, itemData.item)
        } else if (type == FOOTER && footerBinder != null && itemData.footer != null) {
            footerBinder(itemView, position, itemData.footer)
        }
    }
) {
    // These flags are read only in flush(); a disabled section is skipped but its list is kept.
    var headersEnabled = true
    var footersEnabled = true
    var headers = emptyList<HEADER>()
    var items = emptyList<ITEM>()
    var footers = emptyList<FOOTER>()

    // Rows are ordered headers, then items, then footers. For example, 1 header, 3 items and 2
    // footers with footers disabled give 4 rows with items at positions 1 to 3, and binders get
    // this flat position.
    open fun flush() {
        val res = ArrayList<Item<HEADER, ITEM, FOOTER>>()
        if (headersEnabled) {
            headers.forEach {
                res.add(Item(header = it, item = null, footer = null, type = HEADER))
            }
        }
        items.forEach {
            res.add(Item(header = null, item = it, footer = null, type = ITEM))
        }
        if (footersEnabled) {
            footers.forEach {
                res.add(Item(header = null, item = null, footer = it, type = FOOTER))
            }
        }
        // All rows are redrawn because no diff against the old list is made.
        data = res
        notifyDataSetChanged()
    }

    // When built by flush(), exactly one payload is non-null, the one matching type.
    data class Item<HEADER, ITEM, FOOTER>(
        val header: HEADER?,
        val item: ITEM?,
        val footer: FOOTER?,
        val type: Int
    )

    companion object {
        /**
         * The three codes are distinct so getItemViewType tells the sections apart.
         */
        private const val HEADER = -1
        private const val FOOTER = -2
        private const val ITEM = 0
    }
}
