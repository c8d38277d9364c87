/*
 * Base screen for a product's instruction, kept as two linked lists: a horizontal index of section
 * titles (mainList) and a vertical list of section texts (fieldsList). Scrolling fieldsList calls
 * syncPositionFromLayout, which picks the section to select from the visible range and passes it
 * to scrollToItem. scrollToItem stores currentPosition, rebinds the index and scrolls the index to
 * that entry. Tapping an index entry sets pendingPosition and smooth-scrolls fieldsList, and
 * scrollToItem ignores other positions until that one arrives. The view model's state is observed
 * once the binding is ready and passed to the dispatch callback.
 */
package ru.talvira.app.screens.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiInstructionFields
import ru.talvira.api.model.ApiProduct
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.Screen as ScreenId
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.parseHtml
import unnamed.ApiItemBinding
import unnamed.ArgumentDelegate
import unnamed.FetchOwner
import unnamed.InstructionFieldBinding
import unnamed.InstructionScreenBinding as ViewState2
import unnamed.InstructionSection
import unnamed.ProductInstructionAction as ScreenAdapterFactory
import unnamed.ProductInstructionCallback as DispatchFunction2
import unnamed.StatefulVisibilityChecker
import unnamed.VisibilityChecker
import unnamed.WindowInsetKind
import ru.talvira.app.utils.recyclerview.addSpaceDivider
import unnamed.applyInsets
import unnamed.dpToPx
import unnamed.setTextFromContext

abstract class AProductInstructionScreen(
    group: ScreenGroup
) : AProductDetailsBaseScreen<ViewState2, FetchOwner>(
    ViewState2::class.java,
    ScreenId.ProductInstruction,
    group
) {

    /**
     * Position of the selected index entry; -1 when nothing is selected.
     */
    var currentPosition = -1

    /**
     * Target of a scroll started by an index tap; -1 when no scroll is pending.
     */
    var pendingPosition = -1

    /**
     * syncPositionFromLayout and hideOverlay act only while isActive returns true.
     */
    var visibilityChecker: VisibilityChecker = StatefulVisibilityChecker()

    // View model scoped to this screen, built with the view model's own factory
    protected val viewModel: FetchOwner by viewModels { FetchOwner.factory }

    protected var instructionFields: ApiInstructionFields by ArgumentDelegate(argumentsStore, object : TypeToken<ApiInstructionFields>() {}, 0)

    /** The product shown: the one the details screen handed over, else the loaded one. */
    val product: ApiProduct? get() = preparedProduct ?: viewModel.product

    /**
     * Both adapters come lazily from the same factory, each with its own number; the cast to a
     * list adapter is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    val mainAdapter: ListRecyclerViewAdapter<Any?> by lazy(ScreenAdapterFactory(this, 1) as () -> ListRecyclerViewAdapter<Any?>)
    @Suppress("UNCHECKED_CAST")
    val fieldsAdapter: ListRecyclerViewAdapter<Any?> by lazy(ScreenAdapterFactory(this, 2) as () -> ListRecyclerViewAdapter<Any?>)

    override fun setupBinding(binding: ViewState2, inflater: LayoutInflater) {

        binding.toolbar.applyInsets(top = WindowInsetKind.Padding)

        binding.backButton.setOnClickListener { goBack() }

        binding.refreshLayout.setOnRefreshListener { viewModel.reload() }

        // With no product title the format gets an empty argument and the result is trimmed, so no
        // stray whitespace is left around the missing title.
        binding.emptyText.setTextFromContext(false) {
            val productTitle = product?.title
            if (productTitle == null) {
                getString(R.string.product_instruction_title, "").trim()
            } else {
                getString(R.string.product_instruction_title, productTitle)
            }
        }

        binding.mainList.apply {
            adapter = mainAdapter
            // Item animations are off, so the full rebind in scrollToItem does not animate every
            // entry.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addSpaceDivider(dpToPx(16))
            itemAnimator = null
        }

        binding.fieldsList.apply {
            adapter = fieldsAdapter
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                // Lays out extra space on both sides of the visible area
                override fun calculateExtraLayoutSpace(
                    state: RecyclerView.State,
                    outSize: IntArray
                ) {

                    // Each side gets half of Int.MAX_VALUE, so the two together stay within Int
                    // range. In effect every section is laid out, not just the visible ones.
                    outSize[0] = Int.MAX_VALUE / 2
                    outSize[1] = Int.MAX_VALUE / 2
                }
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    syncPositionFromLayout(recyclerView)
                }
            })
        }
    }

    override fun onBindingReady(binding: ViewState2, savedState: Bundle?) {

        viewModel.state.observe(viewLifecycleOwner) { DispatchFunction2(binding, this, 1)(it) }
    }

    /** An entry of the section index: the selected one is shown activated; a tap scrolls to its section. */
    fun bindSectionIndex(binding: ApiItemBinding, pos: Int, section: InstructionSection) {
        binding.titleView.text = section.title
        // Only the entry at currentPosition is activated; the rebind in scrollToItem moves this
        // state when the selection changes.
        binding.titleView.isActivated = pos == currentPosition
        binding.root.setOnClickListener {
            logEvent("instruction section tap", "product_id" to productId, "section" to section.key)
            // scrollToItem runs before pendingPosition is set. If nothing was pending, the tapped
            // entry is selected at once, and scroll callbacks for other sections are then ignored
            // until the list reaches pos.
            scrollToItem(pos)
            // The index ignores the positions the list passes on its way until it gets there.
            pendingPosition = pos
            // this.binding is the screen's binding, not the row binding passed in as a parameter.
            this.binding.fieldsList.smoothScrollToPosition(pos)
        }
    }

    fun bindSection(binding: InstructionFieldBinding, section: InstructionSection) {
        binding.titleView.text = section.title
        binding.textView.text = section.text.parseHtml()
    }

    fun onFavoriteClick(productId: Long, isFavorite: Boolean) {
        // Nothing happens without a suggestion. The button state is flipped right away, together
        // with the request to mainViewModel.
        val product = viewModel.suggestion ?: return
        logEvent(if (isFavorite) "remove from favorites" else "add to favorites", "product_id" to productId)
        mainViewModel.setFavorite(product, !isFavorite)
        binding.favoriteButton.isActivated = !isFavorite
    }

    /** With a reminder for the product, the reminder list opens; else a new reminder for it. */
    fun onReminderClick(product: ApiProduct, hasReminder: Boolean) {
        logEvent("create reminder tap", "product_id" to product.productId)
        navigateTo(if (hasReminder) TargetScreen.ReminderList() else TargetScreen.ReminderCreate(product), null)
    }

    /**
     * Hidden only if the overlay is visible and the checker is active; the selection then returns
     * to the first entry, subject to any pending position.
     */
    fun hideOverlay() {
        if (binding.overlayBinding.root.visibility == View.VISIBLE && visibilityChecker.isActive()) {

            binding.overlayBinding.root.visibility = View.GONE

            scrollToItem(0)
        }
    }

    /**
     * Example with pendingPosition = 3: pos 2 is dropped, and pos 3 clears the pending value and
     * goes on. If pos already equals currentPosition nothing happens. Otherwise every index row is
     * rebound to move the activated state, and the index scroll is posted so that it runs after
     * the current layout.
     */
    fun scrollToItem(pos: Int) {

        // While a requested position is pending, only that position is accepted
        if (pendingPosition != -1) {
            if (pendingPosition != pos) {
                return
            } else {
                pendingPosition = -1
            }
        }

        if (currentPosition != pos) {

            currentPosition = pos

            mainAdapter.notifyDataSetChanged()

            binding.mainList.run {
                post { smoothScrollToPosition(pos) }
            }
        }
    }

    // Picks the item to select from the range visible in the given list
    fun syncPositionFromLayout(recyclerView: RecyclerView) {
        // Example with ten sections, item 2 partly visible, 3 to 5 fully visible and 6 partly
        // visible: any pending target from 3 to 6 is cleared. With currentPosition already from 3
        // to 6 the method returns. Otherwise section 3 is selected.
        if (visibilityChecker.isActive()) {

            val lastVisible = (recyclerView.getLayoutManager() as LinearLayoutManager)
            val firstVisibleItemPosition: Int = lastVisible.findFirstVisibleItemPosition()

            val firstCompletelyVisibleItemPosition: Int = lastVisible.findFirstCompletelyVisibleItemPosition()
            val lastCompleteVisibleItemPosition: Int = lastVisible.findLastCompletelyVisibleItemPosition()
            val lastVisibleItemPosition: Int = lastVisible.findLastVisibleItemPosition()

            if (firstCompletelyVisibleItemPosition <= pendingPosition &&
                pendingPosition <= lastVisibleItemPosition) {
                pendingPosition = -1
            }

            var newPosition: Int = firstVisibleItemPosition

            // When the last visible position is the index's last position, that position is
            // selected, so the final section can be chosen even though it never reaches the top.
            if (lastVisibleItemPosition == mainAdapter.itemCount - 1) {
                newPosition = lastVisibleItemPosition
            } else if (firstCompletelyVisibleItemPosition != firstVisibleItemPosition) {

                // The only fully visible item is also the last visible one, so it is selected.
                if (firstCompletelyVisibleItemPosition != -1 && firstCompletelyVisibleItemPosition == lastVisibleItemPosition) {
                    newPosition = firstCompletelyVisibleItemPosition
                } else {

                    if (firstVisibleItemPosition != lastCompleteVisibleItemPosition) {

                        // The layout methods return -1 when no item is fully visible. If the first
                        // visible position is then 0, newPosition becomes -1 and nothing is
                        // selected.
                        if (firstVisibleItemPosition == lastCompleteVisibleItemPosition + 1) {
                            newPosition = lastCompleteVisibleItemPosition
                        } else {
                            if (firstCompletelyVisibleItemPosition <= currentPosition && currentPosition <= lastVisibleItemPosition) {

                                return
                            }
                            newPosition = if (firstCompletelyVisibleItemPosition == -1) firstVisibleItemPosition + 1 else firstCompletelyVisibleItemPosition
                        }
                    }
                }
            } else {
                // The first visible item is fully shown, so it is selected.
                newPosition = firstVisibleItemPosition
            }

            // -1 means the layout has no usable position, so the selection stays as it is.
            if (newPosition != -1) {
                scrollToItem(newPosition)
            }
        }
    }
}
