/*
 * Generic list screen on a shared layout, where subclasses supply the list adapter and a loadable
 * list controller that drives it. setupBinding wires the toolbar, the back button, the recycler
 * view and pull-to-refresh. Reloads go through observeListState, which runs on setup, on every
 * swipe and on each deferred resume.
 */
package ru.talvira.app.screens

import android.view.LayoutInflater
import android.view.View
import ru.talvira.app.MainUI
import ru.talvira.app.databinding.ScreenContentListBinding
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.adapters.ALoadableListController
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter

abstract class AListScreen<Item>(
    screen: Screen,
    private val titleResId: Int,
    group: ScreenGroup,
) : AppScreen<ScreenContentListBinding>(
    ScreenContentListBinding::class.java,
    screen,
    group = group
) {
    protected abstract fun createContentAdapter(): ListRecyclerViewAdapter<Item>

    /**
     * Both lazies are created once per screen instance. Creating the controller forces the adapter
     * first, so both always share the same adapter.
     */
    private val contentAdapter = lazy { createContentAdapter() }

    abstract fun createListController(
        contentAdapter: ListRecyclerViewAdapter<Item>
    ): ALoadableListController<Item>

    private val listController = lazy {
        createListController(ContentAdapter)
    }

    private val ContentAdapter get() = contentAdapter.value

    private val ListController get() = listController.value

    /**
     * Each call starts a new reload. The listener ignores the state and only clears the loading
     * view and the refresh spinner, so both indicators stop on any result.
     */
    private fun observeListState() =
        ListController.reloadWithListener { state ->
            binding.apply {
                loading.root.visibility = View.GONE
                swipeRefresh.isRefreshing = false
            }
        }

    /**
     * Shows the loading view before reloading, so content is refreshed after each deferred resume.
     */
    override fun onDeferredResume() {
        binding.apply {
            loading.root.visibility = View.VISIBLE

            observeListState()
        }
    }

    override fun setupBinding(binding: ScreenContentListBinding, inflater: LayoutInflater): Unit = with(binding) {
        toolbar.applyUiPaddingToView(activity as MainUI?)
        backButton.root.setOnClickListener {
            goBack()
        }

        ListController.bindRecyclerView(contentList)

        emptyText.setText(titleResId)
        contentList.adapter = ContentAdapter
        swipeRefresh.setOnRefreshListener {
            observeListState()
        }

        // Made visible here because the first reload starts on the next line.
        loading.root.visibility = View.VISIBLE

        observeListState()
    }
}
