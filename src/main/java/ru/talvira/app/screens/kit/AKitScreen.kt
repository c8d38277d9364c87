/*
 * Base for kit detail screens: a subclass supplies the view model, and this class turns its
 * LiveData into a grid of products under a collapsing toolbar. onSetupUI wires insets, the back
 * button, pull-to-refresh and the grid, and onSetupViewModel then binds state, data and products,
 * the last feeding the shared adapter. Loading starts in onDeferredResume, and a configuration
 * change rebuilds the grid's columns and spacing for the new width. The kit's id, url and summary
 * live in the arguments store and are kept in step by updateSummary.
 */
package ru.talvira.app.screens.kit

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.talvira.api.model.ApiKitSummary
import ru.talvira.app.screens.AppScreen
import unnamed.ArgumentDelegate
import unnamed.CollapsibleToolbarBinding
import unnamed.GridSpacingDecoration
import unnamed.KitClickListener
import unnamed.KitDataObserver
import unnamed.KitLoadTask
import unnamed.KitScreenLazyValue
import unnamed.KitScreenListener
import unnamed.KitSpanSizeLookup
import unnamed.KitSummaryReference
import unnamed.KitViewModel
import unnamed.ObjectArgumentDelegate
import unnamed.ProductsBlockView
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.ToolbarInsetsListener
import unnamed.ViewModelCallback
import unnamed.WindowInsetsHelper
import unnamed.px

abstract class AKitScreen<VM : KitViewModel>(screen: ScreenId, group: ScreenGroup) :
    AppScreen<CollapsibleToolbarBinding>(
        CollapsibleToolbarBinding::class.java, screen, false, screenGroup = group
    ) {

    override val backEnabled: Boolean = true

    /**
     * Kept in the arguments store under index 5, next to kitUrl (6) and kitSummary (1), instead of
     * in a plain field.
     */
    var kitId: Long by ArgumentDelegate(argumentsStore(), 5)
    private var kitUrl: String by ArgumentDelegate(argumentsStore(), 6)
    private var kitSummary: ApiKitSummary by ObjectArgumentDelegate(argumentsStore(), KitSummaryReference(), 1)

    /**
     * Created once per screen instance, so the same adapter is set on the recycler in onSetupUI
     * and filled by the products observer in onSetupViewModel.
     */
    private val adapter by lazy { ProductsBlockView() }
    private val headerContent by lazy(KitScreenLazyValue(this, 1))
    private val footerContent by lazy(KitScreenLazyValue(this, 2))

    abstract fun getViewModel(): VM

    /**
     * Writes all three argument values together so id, url and summary never disagree, and passes
     * the title to setParams under "kit".
     */
    fun updateSummary(summary: ApiKitSummary) {
        kitSummary = summary
        kitId = summary.id
        kitUrl = summary.url
        setParams("kit" to summary.title)
    }

    final override fun onDeferredResume() {
        val vm = getViewModel()
        // Final, so every subclass starts a fresh load through its view model's loader on each
        // deferred resume.
        vm.loader.load(ViewModelCallback(vm, 2), true, KitLoadTask(vm, null, 0))
    }

    // Span count follows the screen width in dp: one column per 165dp, from 1 to 5
    private fun setupGrid(view: RecyclerView) {
        // Example: 1080px at density 2.625 is about 411dp, and 411 / 165 + 0.2 = 2.69 gives 2
        // columns; 300dp gives 2.02, so 2; 1000dp gives 6.26, capped at 5. The + 0.2 adds a column
        // once the width reaches 80% of the next multiple of 165dp.
        val widthDpi = view.context.resources.displayMetrics.widthPixels /
                view.context.resources.displayMetrics.density
        val spanCount = (widthDpi / 165F + .2F).toInt().coerceAtLeast(1).coerceAtMost(5)
        val manager = view.layoutManager as? GridLayoutManager
        if (manager != null) {
            manager.spanCount = spanCount
            manager.orientation = RecyclerView.VERTICAL
        } else {
            view.layoutManager = GridLayoutManager(view.context, spanCount)
        }
        // The cast holds because the else branch has just installed a GridLayoutManager.
        val grid = manager ?: (view.layoutManager as GridLayoutManager)
        grid.spanSizeLookup = KitSpanSizeLookup(this, spanCount, 0)
        // A new spacing decoration is added on every call, so callers must first remove the old
        // one, as onConfigurationChanged does.
        view.addItemDecoration(
            GridSpacingDecoration(spanCount, 4.px)
        )
    }

    override fun onSetupUI(vb: CollapsibleToolbarBinding, inflater: LayoutInflater) {
        // Read before either insets listener is installed, so the toolbar listener gets the
        // layout's original minimum height.
        val top = vb.toolbar.minimumHeight
        WindowInsetsHelper.setListener(vb.appBar, KitScreenListener(this))
        WindowInsetsHelper.setListener(vb.toolbar, ToolbarInsetsListener(top, 0, this))
        vb.back.root.setOnClickListener(KitClickListener(this, 0))
        vb.recycler.apply {
            adapter = this@AKitScreen.adapter
            // With no item animator, replaceData updates appear without change animations.
            itemAnimator = null
            setupGrid(this)
        }
        vb.refresh.setOnRefreshListener(KitScreenListener(this))
    }

    override fun onSetupViewModel(vb: CollapsibleToolbarBinding, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the observers end with the view and are added afresh when
        // the view is recreated, without piling up.
        getViewModel().state.observe(viewLifecycleOwner, KitDataObserver(vb, this, 0))
        getViewModel().data.observe(viewLifecycleOwner, KitDataObserver(vb, this, 1))
        getViewModel().products.observe(viewLifecycleOwner, adapter::replaceData)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.recycler.apply {
            // Walks backwards so removing an index does not shift the decorations still to be
            // checked.
            for (i in itemDecorationCount - 1 downTo 0) {
                if (getItemDecorationAt(i) is GridSpacingDecoration) {
                    removeItemDecorationAt(i)
                }
            }
            // Recomputes the span count, span lookup and spacing for the new screen width.
            setupGrid(this)
        }
    }
}
