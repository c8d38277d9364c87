/*
 * Routes every adapter change notification, whatever its kind, range or payload, into the single
 * onDataChanged callback, so a subclass reacts to any change without handling positions.
 */
package ru.talvira.app.utils.adapters

import androidx.recyclerview.widget.RecyclerView

/**
 * Listens to data change event in adapters.
 */
abstract class ASimpleDataChangeTracker: RecyclerView.AdapterDataObserver() {

    override fun onChanged() = onDataChanged()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onDataChanged()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = onDataChanged()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onDataChanged()

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onDataChanged()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onDataChanged()

    protected abstract fun onDataChanged()
}
