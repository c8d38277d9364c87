/*
 * Binds nothing: stub rows keep their inflated layout as is, and the view, adapter, position and
 * item are all ignored.
 */
package ru.cyrafen.talvira.screens.profile

import android.view.View
import ru.cyrafen.talvira.screens.profile.OrderListScreen.StubItem
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter

internal object StubItemBinder : (View, CommonRecyclerViewAdapter<in StubItem>, Int, StubItem) -> Unit {
    override fun invoke(view: View, adapter: CommonRecyclerViewAdapter<in StubItem>, position: Int, item: StubItem) {}
}
