/*
 * Drives a RecyclerView from an ordered array of presenters. Each item is tested against the
 * presenters in order, and the index of the first match becomes its view type. That presenter
 * inflates a ViewBinding by reflection and binds the item, while subclasses supply the data
 * through get, indexOfFirst and iteration. Stable ids are on only when every presenter has an id
 * provider, and each id packs the presenter index into its low bits.
 */
package ru.talvira.app.utils.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import io.sentry.android.core.SentryLogcatAdapter
import java.lang.reflect.Method
import kotlin.math.ln
import ru.talvira.app.utils.doOnLayout
import ru.talvira.app.utils.findInflateMethod

/**
 * Common version of RecyclerViewAdapter.
 */
@Suppress("UNUSED", "MemberVisibilityCanBePrivate", "MissingDefaultInWhen")
abstract class CommonRecyclerViewAdapter<T>(vararg types: IPresenter<*>): RecyclerView.Adapter<CommonRecyclerViewAdapter.VH>(), Iterable<T> {

    /**
     * A presenter's position in this array is its view type, so reordering the constructor
     * arguments changes both the types and the ids built in getItemId.
     */
    private val presenters = types

    /**
     * Reserves floor(log2(n)) + 1 bits for the presenter index in getItemId, which is enough for
     * indices 0 to n-1: 3 presenters give 2 bits and 4 give 3.
     */
    private val viewTypeBits = (ln(types.size.toDouble()) / ln(2.0) + 1).toInt()

    /** True if item ids are enabled by adapter and false otherwise. */
    private val itemIdsEnabled = types.find { it.idProvider == null } == null

    init {
        // Runs in the constructor, before any observer exists, since RecyclerView refuses to
        // change the stable-id flag while the adapter has observers.
        setHasStableIds(itemIdsEnabled)
    }

    var recyclerView: RecyclerView? = null
        private set

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * Does nothing unless some item matches now. The observer reacts only to a full data-set
     * change, because the range callbacks of AdapterDataObserver are no-ops, and it removes itself
     * on that first call.
     */
    fun scrollToItemOnChange(recyclerView: RecyclerView, itemMatcher: (T) -> Boolean) {
        if (indexOfFirst(itemMatcher) != -1) {
            registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {

                private fun scrollToMatchIfHidden(
                    adapter: CommonRecyclerViewAdapter<T>,
                    function: (T) -> Boolean,
                    view: RecyclerView) {
                    adapter.indexOfFirst(function).also { index ->
                        if (index == -1) return // no item to scroll
                        val viewItem = view.findViewHolderForAdapterPosition(index)?.itemView
                        if (viewItem != null) {
                            val layoutManager = view.layoutManager
                            // A missing holder means the row was not laid out, so it is scrolled
                            // to. A completely visible row, or a view without a layout manager,
                            // needs no scroll, while a row cut at an edge is still scrolled.
                            if (layoutManager == null || layoutManager.isViewPartiallyVisible(viewItem, true, false)) return
                        }
                        // Posts the scroll so that it runs after the current layout pass instead
                        // of inside it.
                        view.post { scrollToIndex(view, index)}
                    }
                }

                private fun scrollToIndex(view: RecyclerView, position: Int) {
                    view.scrollToPosition(position)
                }

                override fun onChanged() {
                    unregisterAdapterDataObserver(this)
                    val view = recyclerView
                    val adapter = this@CommonRecyclerViewAdapter
                    view.doOnLayout {
                        scrollToMatchIfHidden(adapter, itemMatcher, view)
                    }
                }
            })
        }
    }

    abstract operator fun get(pos: Int): T

    abstract fun getOrNull(pos: Int): T?

    class BinderVH<H: ViewBinding>(typeId: Int, val viewBinding: H): VH(typeId, viewBinding.root)

    /**
     * VH adapter item.
     */
    @Suppress("unused")
    abstract class VH(val typeId: Int, itemView: View): RecyclerView.ViewHolder(itemView)

    /**
     * A Presenter whose checker never throws: any throwable is logged and counted as no match, so
     * the lookup moves on to the next presenter.
     */
    open class StrictPresenter<E, VB : ViewBinding>(
        checker: (E?) -> Boolean,
        viewBinderClass: Class<*>,
        idProvider: ((E?) -> Number)? = null,
        binder: (VB, CommonRecyclerViewAdapter<*>, pos: Int, value: E?) -> Unit
    ) : Presenter<E, VB>(
        checker = { item ->
            try {
                checker(item)
            } catch (@Suppress("TooGenericExceptionCaught") t: Throwable) {
                SentryLogcatAdapter.e("RVAdapter", "Failed to initialize layout", t)
                false
            }
        },
        viewBinderClass = viewBinderClass,
        idProvider = idProvider,
        binder = binder
    )

    /**
     * Runs onViewCreated once for each newly inflated holder, before its first bind, while binder
     * still runs on every bind.
     */
    open class PresenterExt<E, VB : ViewBinding>(
        checker: (E?) -> Boolean,
        viewBinderClass: Class<*>,
        idProvider: ((E?) -> Number)?,
        private val onViewCreated: (VB) -> Unit,
        binder: (VB, CommonRecyclerViewAdapter<*>, pos: Int, value: E?) -> Unit
    ) : Presenter<E, VB>(checker, viewBinderClass, idProvider, binder) {
        override fun createViewHolder(parent: ViewGroup, type: Int): BinderVH<VB> {
            return super.createViewHolder(parent, type).also {
                onViewCreated(it.viewBinding)
            }
        }
    }

    open class Presenter<E, VB : ViewBinding>(
        checker: (E?) -> Boolean,
        viewBinderClass: Class<*>,
        override val idProvider: ((E?) -> Number)?,
        private val binder: (VB, CommonRecyclerViewAdapter<*>, pos: Int, value: E?) -> Unit
    ): IPresenter<E> {
        // A checker typed on E casts its argument, so an item of another class is no match.
        @Suppress("UNCHECKED_CAST")
        override val matcher: (Any?) -> Boolean = { item -> try { (checker as (Any?) -> Boolean)(item) } catch (_: ClassCastException) { false } }
        /**
         * Looks up the inflate method once per presenter and reuses it for every inflation.
         */
        private val viewInflater: Method = findInflateMethod(viewBinderClass)

        @Suppress("UNCHECKED_CAST")
        override fun bind(holder: VH, adapter: CommonRecyclerViewAdapter<*>, pos: Int) {
            binder((holder as BinderVH<VB>).viewBinding, adapter, pos, adapter[pos] as? E)
        }

        override fun createViewHolder(parent: ViewGroup, type: Int): BinderVH<VB> {
            // The holder keeps its view type, which is this presenter's index, so presenterAt can
            // find the presenter again.
            return BinderVH(type, inflate(parent))
        }

        fun inflate(parent: ViewGroup): VB = try {
            // Calls the method statically with a null receiver, passing the parent's inflater, the
            // parent and attachToParent false, which leaves attachment to RecyclerView. A failure
            // is logged and then rethrown.
            @Suppress("UNCHECKED_CAST")
            viewInflater.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
        } catch (@Suppress("TooGenericExceptionCaught") ex: Throwable) {
            SentryLogcatAdapter.e("RVAdapter", "Failed to initialize layout", ex)
            throw ex
        }
    }

    /**
     * Defines one view type: matcher picks the items it shows, idProvider (optional) gives
     * per-presenter ids, createViewHolder inflates a holder and bind fills it.
     */
    interface IPresenter<E> {
        val matcher: (Any?) -> Boolean
        val idProvider: ((E?) -> Number)?
        fun bind(holder: VH, adapter: CommonRecyclerViewAdapter<*>, pos: Int)
        fun createViewHolder(parent: ViewGroup, type: Int): VH
    }

    fun presenterForPosition(pos: Int): IPresenter<*>? {
        val item = this[pos]
        return presenterFor(item)
    }

    protected fun presenterAt(idx: Int) = presenters[idx]

    /**
     * The first matching presenter wins, so an item accepted by two presenters always uses the one
     * listed earlier.
     */
    protected fun presenterFor(item: Any?): IPresenter<*>? {
        for (p in presenters) {
            if (p.matcher.invoke(item)) {
                return p
            }
        }
        return null
    }

    /**
     * Returns -1 when no presenter matches; getItemViewType and getItemId both depend on that
     * value.
     */
    protected fun presenterIndexFor(item: Any?): Int = presenters.indexOfFirst { p ->
        p.matcher.invoke(item)
    }

    fun presenterIndexAt(pos: Int): Int {
        return presenterIndexFor(this[pos])
    }

    abstract fun indexOfFirst(checker: (T) -> Boolean): Int

    fun refreshAll() {
        notifyDataSetChanged()
    }

    fun addDataChangeTracker(tracker: RecyclerView.AdapterDataObserver) {
        registerAdapterDataObserver(tracker)
    }

    /**
     * Compares by reference (===) rather than equals, so an equal but distinct object is not
     * found.
     */
    fun indexOfItem(item: T?) = indexOfFirst { el: T -> el === item }

    /**
     * Call to UI thread. Rebinds every row whose item matches [filter] (the data stays as it is)
     * and returns how many rows that were.
     */
    fun removeAllMatching(filter: (T?) -> Boolean): Int {
        var idx = 0
        var changed = 0
        // idx counts items in iteration order, which relies on the iterator yielding items in
        // adapter-position order.
        this.forEach { item ->
            val curIdx = idx++
            if (filter(item)) {
                notifyItemChanged(curIdx)
                changed++
            }
        }
        return changed
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        presenterForPosition(position)?.bind(holder, this, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): VH {
        // type is the presenter index returned by getItemViewType, so it indexes presenters
        // directly.
        return presenters[type].createViewHolder(parent, type)
    }

    override fun onViewAttachedToWindow(holder: VH) {
        presenterAt(holder.typeId)
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        presenterAt(holder.typeId)
    }

    override fun getItemId(position: Int): Long {
        // Without stable ids, or for an unmatched item, this falls back to the default id from
        // RecyclerView.Adapter.
        if (!itemIdsEnabled) return super.getItemId(position)
        val presIdx = presenterIndexAt(position)
        if (presIdx == -1) return super.getItemId(position)
        @Suppress("UNCHECKED_CAST")
        val idProvider = presenters[presIdx].idProvider as ((T) -> Number)? ?: return RecyclerView.NO_ID
        val id = idProvider.invoke(this[position]).toLong()
        if (id == RecyclerView.NO_ID) return RecyclerView.NO_ID
        // Puts the presenter index in the low bits and the item id above them, so rows from
        // different presenters keep distinct ids. With 3 presenters (2 bits), index 2 and id 7
        // give 2 or 28 = 30.
        return presIdx.toLong() or (id shl viewTypeBits)
    }

    override fun getItemViewType(position: Int): Int {
        val idx = presenterIndexAt(position)
        if (idx == -1) {
            // Every item must be accepted by some presenter, so an unmatched item fails here,
            // reporting its position and value.
            throw RuntimeException("No valid presenter for position $position: (item: ${this[position]})")
        }
        return idx
    }

    /**
     * The default getOrNull only calls get, so it has no bounds check, and the default
     * indexOfFirst always answers -1.
     */
    interface DataGetter<E>: Iterable<E> {
        fun get(idx: Int): E
        fun getOrNull(idx: Int): E? = get(idx)
        fun indexOfFirst(checker: (E) -> Boolean): Int = -1
        val size: Int

        companion object {
            fun ofList(data: List<Any?>): DataGetter<Any?> {
                return object : DataGetter<Any?> {

                    override fun get(idx: Int): Any? {
                        return data[idx]
                    }

                    override fun getOrNull(idx: Int): Any? {
                        return data.getOrNull(idx)
                    }

                    override fun indexOfFirst(checker: (Any?) -> Boolean): Int {
                        for ((i, el) in data.withIndex()) {
                            if (checker.invoke(el)) return i
                        }
                        return -1
                    }

                    /**
                     * Read once when the wrapper is built, so later changes to the list's length
                     * are not reflected, while get and iteration use the live list.
                     */
                    override val size: Int = data.size

                    override fun iterator(): Iterator<Any?> {
                        return data.iterator()
                    }
                }
            }

            fun ofArray(vararg data: Any?): DataGetter<Any?> {
                return object : DataGetter<Any?> {

                    override fun get(idx: Int): Any? {
                        return data[idx]
                    }

                    override fun getOrNull(idx: Int): Any? {
                        // Checks bounds explicitly, so an index of -1 or size gives null instead
                        // of an exception.
                        return if (idx >= 0 && idx < data.size) data[idx] else null
                    }

                    override fun indexOfFirst(checker: (Any?) -> Boolean): Int {
                        for ((i, el) in data.withIndex()) {
                            if (checker.invoke(el)) return i
                        }
                        return -1
                    }

                    override val size: Int = data.size

                    override fun iterator(): Iterator<Any?> {
                        return data.iterator()
                    }
                }
            }
        }
    }

    /**
     * The reified check `it is E` matches by runtime type, so with a non-null E a null item
     * matches no presenter built by presenterOf.
     */
    companion object {
        /**
         * Presenter for items of type [E] bound to [VB]; [id] gives the item id within this
         * presenter, and without it the adapter has no stable ids.
         */
        inline fun <reified E, reified VB : ViewBinding> presenterOf(
            noinline id: (E.() -> Number)? = null,
            noinline binder: VB.(adapter: CommonRecyclerViewAdapter<*>, pos: Int, item: E) -> Unit
        ): IPresenter<E> = Presenter<E, VB>(
            { it is E },
            VB::class.java,
            id?.let { provider -> { item: E? -> provider(item as E) } },
            { binding, adapter, pos, item -> binding.binder(adapter, pos, item as E) }
        )
    }
}
