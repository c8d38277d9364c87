/*
 * Wraps a scroll callback so it runs with this adapter as its receiver.
 */
@file:JvmName("TrackScrollActionKt")

package ru.talvira.app.utils.adapters

fun CommonRecyclerViewAdapter<*>.trackScroll(onScrolled: CommonRecyclerViewAdapter<*>.() -> Unit) =
    TrackScrollAction {
        onScrolled(this)
    }
