package ru.talvira.app.screens.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.talvira.api.model.ApiInstructionFields
import ru.talvira.app.MainUI
import unnamed.ArgumentSerializer
import unnamed.BundleArgument
import unnamed.ClickDispatcher
import unnamed.ContentTextProvider
import unnamed.Dimensions
import unnamed.DispatchFunction2
import unnamed.FetchOwner
import unnamed.FunctionWrapper2
import unnamed.LazyStoreProducer
import unnamed.MutableItemList
import unnamed.RefreshListener
import unnamed.ScreenAdapterFactory
import unnamed.ScreenFactoryLambda
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.ScrollListener
import unnamed.ScrollRunnable
import unnamed.SpacingDecoration
import unnamed.StatefulVisibilityChecker
import unnamed.ViewExtensions
import unnamed.ViewModelDelegate
import unnamed.ViewState2
import unnamed.ViewUtils
import unnamed.VisibilityChecker

abstract class AProductInstructionScreen(
    group: ScreenGroup
) : AProductDetailsBaseScreen<ViewState2, FetchOwner>(
    ViewState2::class.java,
    ScreenId.ProductInstruction,
    group
) {

    /**
     * -1 means no item has been scrolled to yet.
     */
    var currentPosition = -1

    /**
     * -1 means no requested position is pending. Otherwise it is the only position scrollToItem
     * accepts.
     */
    var pendingPosition = -1

    /**
     * Gates hideOverlay and syncPositionFromLayout. While it is inactive, neither changes the
     * position.
     */
    var visibilityChecker: VisibilityChecker = StatefulVisibilityChecker()

    // View model scoped to this screen, built with the view model's own factory
    protected val viewModel: FetchOwner by run {
        val factoryProducer = FetchOwner.Companion::Factory
        val owner = lazy(LazyThreadSafetyMode.NONE, ScreenFactoryLambda(this, 1))
        val storeProducer = LazyStoreProducer(owner, 1)
        val extrasProducer = ScreenFactoryLambda(this, 0)
        ViewModelDelegate(FetchOwner::class, storeProducer, factoryProducer, extrasProducer)
    }

    protected var instructionFields: ApiInstructionFields by BundleArgument(navigator, ArgumentSerializer(), 1)

    private val mainAdapter: MutableItemList by lazy(ScreenAdapterFactory(this, 1))
    private val fieldsAdapter: MutableItemList by lazy(ScreenAdapterFactory(this, 2))

    override fun initializeLayout(binding: ViewState2, inflater: LayoutInflater) {

        ViewUtils.addBackButton(binding.toolbar, activity as MainUI?)

        binding.backButton.setOnClickListener(ClickDispatcher(this, 6))

        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this, 4))

        ViewExtensions.setTextFromContext(binding.emptyText, false, ContentTextProvider(this, 9))

        binding.mainList.apply {
            adapter = mainAdapter
            i(SpacingDecoration(0, true, Dimensions.pixels(16)))
            // No item animations run in the main list.
            itemAnimator = null
        }

        binding.fieldsList.apply {
            adapter = fieldsAdapter
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                // Lays out extra space on both sides of the visible area
                override fun Q0(
                    state: RecyclerView.State,
                    outSize: IntArray
                ) {

                    // Halving keeps the two sides' sum at 2147483646, below Int.MAX_VALUE, so
                    // adding them cannot overflow.
                    outSize[0] = Int.MAX_VALUE / 2
                    outSize[1] = Int.MAX_VALUE / 2
                }
            }
            j(ScrollListener(this@AProductInstructionScreen, 2))
        }
    }

    override fun onBindingReady(binding: ViewState2, savedState: Bundle?) {

        viewModel.live.observe(viewLifecycleOwner, FunctionWrapper2(6, DispatchFunction2(binding, this, 0)))

        viewModel.action.observe(viewLifecycleOwner, FunctionWrapper2(6, DispatchFunction2(binding, this, 1)))
    }

    fun hideOverlay() {
        if (binding.overlayBinding.root.visibility == View.VISIBLE && visibilityChecker.isActive()) {

            binding.overlayBinding.root.visibility = View.GONE

            // Once the overlay is gone, the list returns to the first item.
            scrollToItem(0)
        }
    }

    fun scrollToItem(pos: Int) {

        // While a requested position is pending, only that position is accepted
        if (pendingPosition != -1) {
            if (pendingPosition != pos) {
                return
            } else {
                // The pending target has arrived. Clearing it lets later positions through again.
                pendingPosition = -1
            }
        }

        // Repeating the current position does nothing, so the list is not refreshed and scrolled
        // again.
        if (currentPosition != pos) {

            currentPosition = pos

            mainAdapter.s()

            binding.mainList.run {
                // Posted so the scroll runs after the list has handled the adapter call above.
                post(ScrollRunnable(this, pos, 4))
            }
        }
    }

    // Picks the item to select from the range visible in the given list
    fun syncPositionFromLayout(recyclerView: RecyclerView) {
        if (visibilityChecker.isActive()) {

            // Throws if the list's layout manager is not a LinearLayoutManager.
            val lastVisible = (recyclerView.getLayoutManager() as LinearLayoutManager)
            val firstVisibleItemPosition: Int = lastVisible.b1()

            val firstCompletelyVisibleItemPosition: Int = lastVisible.Y0()
            val lastCompleteVisibleItemPosition: Int = lastVisible.d1()
            val lastVisibleItemPosition: Int = lastVisible.c1()

            // The pending target counts as reached once it lies between the first completely
            // visible and the last visible item.
            if (firstCompletelyVisibleItemPosition <= pendingPosition &&
                pendingPosition <= lastVisibleItemPosition) {
                pendingPosition = -1
            }

            var newPosition: Int = firstVisibleItemPosition

            // When the final index is visible, it wins. For example, if b() is 10 and position 9
            // is showing, 9 is selected.
            if (lastVisibleItemPosition == mainAdapter.b() - 1) {
                newPosition = lastVisibleItemPosition
            } else if (firstCompletelyVisibleItemPosition != firstVisibleItemPosition) {

                // A single fully shown item that is also the last visible one is selected.
                if (firstCompletelyVisibleItemPosition != -1 && firstCompletelyVisibleItemPosition == lastVisibleItemPosition) {
                    newPosition = firstCompletelyVisibleItemPosition
                } else {

                    if (firstVisibleItemPosition != lastCompleteVisibleItemPosition) {

                        // The first visible item follows the last complete one directly, so the
                        // complete one is taken.
                        if (firstVisibleItemPosition == lastCompleteVisibleItemPosition + 1) {
                            newPosition = lastCompleteVisibleItemPosition
                        } else {
                            // The current selection is kept while it is still within the visible
                            // range, so the highlight does not jump.
                            if (firstCompletelyVisibleItemPosition <= currentPosition && currentPosition <= lastVisibleItemPosition) {

                                return
                            }
                            // -1 means no item is fully visible. In that case the next item is
                            // used, for example 4 when the first visible is 3.
                            newPosition = if (firstCompletelyVisibleItemPosition == -1) firstVisibleItemPosition + 1 else firstCompletelyVisibleItemPosition
                        }
                    }
                }
            } else {
                newPosition = firstVisibleItemPosition
            }

            // -1 is never passed to scrollToItem.
            if (newPosition != -1) {
                scrollToItem(newPosition)
            }
        }
    }
}
