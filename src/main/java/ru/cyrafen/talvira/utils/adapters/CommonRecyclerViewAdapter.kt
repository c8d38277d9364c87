/*
 * Feeds a RecyclerView from one list of mixed items by matching each item to the first presenter
 * whose checker accepts it. That presenter's index serves as the view type, so onCreateViewHolder
 * inflates its layout and onBindViewHolder passes the view to its binder. Stable ids are turned on
 * only when every presenter has an idProvider.
 */
package ru.cyrafen.talvira.utils.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.ln

class CommonRecyclerViewAdapter<T>(
    var data: List<T>,
    private vararg val types: Presenter<out T>
) : RecyclerView.Adapter<CommonRecyclerViewAdapter.VH>() {
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    /*Number of low bits of a stable item id that hold the presenter index:
      floor(log_2(types.size)) + 1, enough for any index below types.size.*/
    private val shift: Int = (1 + ln(types.size.toDouble()) / ln(2.0)).toInt()

    open class Presenter<E>(
        val checker: (Any?) -> Boolean,
        val layoutId: Int,
        val idProvider: ((E) -> Long)? = null,
        val binder : (V: View, A: CommonRecyclerViewAdapter<in E>, Pos: Int, Obj: E) -> Unit
    )

    open class StrictPresenter<E>(
        checker: (E) -> Boolean,
        layoutId: Int,
        idProvider: ((E) -> Long)? = null,
        binder : (V: View, A: CommonRecyclerViewAdapter<in E>, Pos: Int, Obj: E) -> Unit
    ) : Presenter<E>({
        /**
         * A ClassCastException thrown while the checker uses an item of another type counts as a
         * non-match instead of failing.
         */
        try { checker(it as E) } catch (e: ClassCastException) { false }
    }, layoutId, idProvider, binder)

    /**
     * Order of types sets priority: when several checkers accept an item, the lowest index wins,
     * and -1 means none did.
     */
    fun getPresenterIdx(pos: Int): Int {
        val obj = data[pos]
        types.forEachIndexed { i, v ->
            if(v.checker(obj)) {
                return i
            }
        }
        return -1
    }

    fun getPresenter(pos: Int): Presenter<T>? {
        val obj = data[pos]
        return types.find {
            it.checker(obj)
        } as Presenter<T>?
    }

    private val stableIds = types.all { it.idProvider != null }

    init {
        // Must happen in init, before the adapter is attached, because RecyclerView rejects
        // changing this flag while observers are registered.
        setHasStableIds(stableIds)
    }

    /**
     * onCreateViewHolder indexes types with this value directly, so it is only valid when some
     * presenter matches.
     */
    override fun getItemViewType(position: Int) = getPresenterIdx(position)

    override fun getItemId(position: Int): Long {
        if(!stableIds)
            return super.getItemId(position)

        val presenterIdx = getPresenterIdx(position)
        if(presenterIdx == -1)
            return super.getItemId(position)
        val presenter = types[presenterIdx]
        val id = (presenter.idProvider as ((T) -> Long)?)?.invoke(data[position])
            ?: return super.getItemId(position)
        // Tagging with the presenter index keeps equal ids from different presenters distinct;
        // with three presenters shift is 2, so id 5 from presenter 1 becomes 5 shl 2 or 1 = 21.
        return if(id == RecyclerView.NO_ID) RecyclerView.NO_ID
               else ((id shl shift) or presenterIdx.toLong())
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): VH {
        val presenter = types[type]
        return VH(
            LayoutInflater.from(parent.context).inflate(
                presenter.layoutId, parent, false
            )
        )
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Every item must be accepted by some presenter, or the !! throws here.
        val presenter = getPresenter(position)!!
        presenter.binder.invoke(holder.itemView, this, position, data[position])
    }
}
