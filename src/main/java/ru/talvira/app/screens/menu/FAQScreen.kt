/*
 * Shows a tabbed FAQ screen in a ViewPager2: one or two step-by-step guide pages built from string
 * arrays, then a questions page loaded over RPC. The pages adapter holds Page objects, and its
 * presenters attach each page's inner list. Every StaticPage brings its own adapter, while the
 * questions page uses the shared questionsAdapter, which FAQViewModel's LiveData state fills.
 * Pages are built in loadPages, called from onResume while the pages adapter is empty. Selecting
 * the questions page starts a one-time load, and question rows expand or collapse through a
 * per-item flag and a rotating indicator.
 */
package ru.talvira.app.screens.menu

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ru.talvira.api.model.ApiFAQItem
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.BaseViewModel
import ru.talvira.app.R
import ru.talvira.app.api.RPC
import ru.talvira.app.databinding.ItemFaqBlockBinding
import ru.talvira.app.databinding.ItemFaqCategoryBinding
import ru.talvira.app.databinding.ItemFaqExpandableBinding
import ru.talvira.app.databinding.ItemFaqExpandableWebBinding
import ru.talvira.app.databinding.ItemFaqTextUsBinding
import ru.talvira.app.databinding.ItemFaqTitleBinding
import ru.talvira.app.databinding.PageListBinding
import ru.talvira.app.databinding.PageLoadableListBinding
import ru.talvira.app.databinding.ScreenFaqBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.utils.applyBottomMargin
import ru.talvira.app.utils.applyPaddingExceptTop
import ru.talvira.app.utils.applyUiPaddingToView
import unnamed.dpToPx
import ru.talvira.app.utils.isWebContent
import ru.talvira.app.utils.requestInsetsWhenAttached
import ru.talvira.app.utils.setHtmlText
import ru.talvira.app.utils.siteUrl
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter.Companion.presenterOf
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter.Presenter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter

class FAQScreen : AppScreen<ScreenFaqBinding>(
    ScreenFaqBinding::class.java,
    Screen.FAQ,
    group = ScreenGroup.Menu,
) {

    /**
     * Obtained with viewModels(), so it is scoped to this fragment and keeps its state across
     * configuration changes.
     */
    private val viewModel by viewModels<FAQViewModel>()

    /**
     * Built at construction, before any view exists; it stays empty until loadPages fills it, and
     * onResume uses that emptiness to decide whether to build pages.
     */
    private val pagesAdapter = createPagesAdapter()

    /**
     * One adapter shared by the questions page; its presenters pick a row layout by item class,
     * and for CollapsibleItem by the webRender flag.
     */
    private val questionsAdapter = createQuestionsAdapter()

    /**
     * collapsed is declared in the body, not the constructor, so it takes no part in equals,
     * hashCode or copy; it starts true and is mutable state that bindCollapsible reads on every
     * bind.
     */
    private data class CollapsibleItem(
        val question: ApiFAQItem,
        val webRender: Boolean,
    ) {
        val id get() = question.id
        var collapsed: Boolean = true
    }

    private data class TitleItem(
        val id: Long,
        val title: CharSequence,
    )

    /**
     * Plain class with a fixed id of 1 that marks the trailing row appended after all categories;
     * its row's title opens the chat screen.
     */
    private class LastItem {
        val id = 1L
    }

    /**
     * imageUrl holds either an image URL from blocksFor or the LAST marker, which makes
     * blockBinder use the end-row layout.
     */
    private data class BlockItem(
        val id: Long,
        val text: CharSequence,
        val imageUrl: String,
    )

    /**
     * Each constant points to a string array of steps; blocksFor also uses the lowercased constant
     * name in the image path.
     */
    private enum class Type(val arrayRes: Int) {
        Delivery(R.array.faq_delivery_steps),
        Pickup(R.array.faq_pickup_steps),
    }

    private interface Page {
        @get:StringRes
        val titleResId: Int
        @get:DrawableRes
        val iconResId: Int
    }

    /**
     * Inner so it can call getString and reach binding; the adapter is built eagerly with a
     * TitleItem of id 1 as its heading, so the fragment must be attached when a page is created.
     */
    private inner class StaticPage(
        private val pageResId: Int,
        override val titleResId: Int,
        override val iconResId: Int,
        content: List<Any>,
    ) : Page {

        val adapter = ListRecyclerViewAdapter(
            listOf(
                TitleItem (
                    id = 1L,
                    title = getString(pageResId),
                ),
            ) + content,
            presenterOf<TitleItem, ItemFaqTitleBinding>({ id }) { _, _, item -> titleText.text = item.title },
            presenterOf<BlockItem, ItemFaqBlockBinding>({ id }) { adapter, position, item -> blockBinder(this, adapter, position, item) },
        )

        /**
         * Rows are recycled, so both branches set padding, image visibility and clickability; the
         * else branch clears isClickable because setOnClickListener in the LAST branch makes a
         * reused row clickable.
         */
        private fun blockBinder(
            binding: ItemFaqBlockBinding,
            adapter: CommonRecyclerViewAdapter<*>,
            position: Int,
            item: BlockItem,
        ) {
            binding.titleText.text = item.text
            if (item.imageUrl == LAST) {
                val padding = dpToPx(64)
                binding.root.setPadding(0, padding, 0, padding)
                binding.firstImage.isVisible = false
                binding.secondImage.isVisible = true
                binding.root.setOnClickListener { scrollToTop(adapter, it) }
            } else {
                binding.root.setPadding(0)
                binding.firstImage.isVisible = true
                binding.secondImage.isVisible = false
                App.imageHelper.loadImage(binding.firstImage, item.imageUrl, 0, 0)
                binding.root.isClickable = false
            }
        }

        /**
         * Also expands the app bar with animation, so the header that was collapsed by scrolling
         * appears again together with the first item.
         */
        private fun scrollToTop(adapter: CommonRecyclerViewAdapter<*>, view: View) {
            adapter.recyclerView?.scrollToPosition(0)
            binding.appBar.setExpanded(true, true)
        }
    }

    /**
     * Carries only a tab title and icon; its list content comes from questionsAdapter and the view
     * model's state.
     */
    private inner class LoadablePage : Page {
        override val titleResId: Int = R.string.faq_questions_tab
        override val iconResId: Int = R.drawable.ic_faq_questions

        fun onSelected() {
            viewModel.loadIfNeeded()
        }
    }

    sealed interface PageState {
        data object Loading : PageState
        data object Error : PageState
        data class Data(val content: List<Any>) : PageState
    }

    class FAQViewModel : BaseViewModel(Screen.FAQ) {

        private val stateData = MutableLiveData<PageState>()

        val state: LiveData<PageState> get() = stateData

        private val rpc: RPC get() = App.rpc

        /**
         * Loading is published before the coroutine starts, so the spinner shows at once. A null
         * result becomes Error. Categories with no items are dropped, so no header appears without
         * questions. Example: categories of 3 and 0 items give one TitleItem, three
         * CollapsibleItems and a LastItem, five entries in all.
         */
        fun reload() {
            stateData.value = PageState.Loading
            launch {
                val categories = rpc.loadFaqCategories()
                    ?.filter { it.items.isNotEmpty() }

                if (categories == null) {
                    stateData.value = PageState.Error
                    return@launch
                }

                val items = ArrayList<Any>()
                for (category in categories) {
                    items.add(TitleItem(category.id, category.title))
                    for (item in category.items) {
                        items.add(CollapsibleItem(item, item.content.isWebContent()))
                    }
                }
                items.add(LastItem())

                stateData.value = PageState.Data(items)
            }
        }

        /**
         * Any state other than Data (null at first, Error, or Loading) starts a new reload.
         */
        fun loadIfNeeded() {
            if (stateData.value !is PageState.Data) {
                reload()
            }
        }
    }

    override val botMenuItem: BotMenuItem? = BotMenuItem.None

    /**
     * Swiping is turned off, so pages change only through the tabs; the page callback runs
     * loadIfNeeded whenever the questions page is selected.
     */
    override fun setupBinding(binding: ScreenFaqBinding, inflater: LayoutInflater) = with(binding) {
        frameContainer.applyUiPaddingToView(activity as MainUI?)
        divider.applyBottomMargin()
        toolbarBack.root.setOnClickListener { goBack() }

        pager.adapter = pagesAdapter
        pager.isUserInputEnabled = false

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pagesAdapter.data.getOrNull(position)?.let {
                    (it as? LoadablePage)?.onSelected()
                }
            }
        })

        // configureTab stores in tab.tag whether the tab is the questions page, and the listener
        // reads that to choose the header text.
        TabLayoutMediator(tabs, pager, ::configureTab).attach()
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val title = tab.tag as? Boolean
                binding.textTitle.setText(if (title == true) R.string.faq_questions_header else R.string.faq_header)

                // Maps the page to an analytics category; any StaticPage other than the delivery
                // tab is logged as pickup, and the cast fails if the data holds a non-Page.
                val category = when (val page = pagesAdapter.data[tab.position] as Page) {
                    is StaticPage -> if (page.titleResId == R.string.faq_delivery_tab) "delivery" else "pickup"
                    else -> "FAQ"
                }

                logEvent("tab selected", "category" to category)
            }

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        })
    }

    fun loadContent() {

        loadPages()
    }

    /**
     * Pages are added as pickup, then delivery only when available, then questions, so lastIndex
     * is always the questions page; showQuestionsFirst jumps there without animation.
     */
    private fun loadPages() {

        val pages = mutableListOf<Page>()

        pages += StaticPage(
            pageResId = R.string.faq_pickup_title,
            titleResId = R.string.faq_pickup_tab,
            iconResId = R.drawable.ic_faq_pickup,
            content = Type.Pickup.blocksFor(),
        )

        if (App.localData.isDeliveryAvailable) {
            pages += StaticPage(
                pageResId = R.string.faq_delivery_title,
                titleResId = R.string.faq_delivery_tab,
                iconResId = R.drawable.ic_faq_delivery,
                content = Type.Delivery.blocksFor(),
            )
        }

        pages += LoadablePage()

        pagesAdapter.data = pages

        if (arguments?.getBoolean("showQuestionsFirst") == true) {
            binding.pager.setCurrentItem(pages.lastIndex, false)
        }
    }

    /**
     * Example: a Pickup array of "A" and "B" gives ids 1 and 2, texts "1. A" and "2. B", and
     * images pickup-step-1.png and pickup-step-2.png resolved through siteUrl.
     */
    private fun Type.blocksFor(): List<BlockItem> {
        val name = name.lowercase()
        val array = resources.getStringArray(arrayRes)

        return array.mapIndexed { index, text -> BlockItem (
            id = (index + 1).toLong(),
            text = "${index + 1}. $text",
            imageUrl = siteUrl("/media/faq/android/v6/$name-step-${index + 1}.png")
        ) }
    }

    /**
     * StaticPage rows use their title resource as a stable id, and the single LoadablePage uses a
     * fixed 1.
     */
    private fun createPagesAdapter(): ListRecyclerViewAdapter<Any> {

        return ListRecyclerViewAdapter(
            presenterOf<StaticPage, PageListBinding>({ titleResId.toLong() }) { adapter, position, item ->
                pageBinder(this, adapter, position, item)
            },
            presenterOf<LoadablePage, PageLoadableListBinding>({ 1L }) { adapter, position, item ->
                loadableBinder(this@FAQScreen, this, adapter, position, item)
            },
        )
    }

    private fun createQuestionsAdapter(): ListRecyclerViewAdapter<Any> {
        return ListRecyclerViewAdapter(
            presenterOf<TitleItem, ItemFaqCategoryBinding>({ id }) { adapter, position, item ->
                categoryBinder(this, adapter, position, item)
            },
            presenterOf<LastItem, ItemFaqTextUsBinding>({ id }) { _, _, _ -> titleText.setOnClickListener { chatTap(this@FAQScreen, it) } },
            Presenter<CollapsibleItem, ItemFaqExpandableWebBinding>(
                checker = { it is CollapsibleItem && it.webRender },
                viewBinderClass = ItemFaqExpandableWebBinding::class.java,
                idProvider = { it!!.id },
                binder = { binding, adapter, position, item -> webBinder(this, binding, adapter, position, item!!) },
            ),
            Presenter<CollapsibleItem, ItemFaqExpandableBinding>(
                checker = { it is CollapsibleItem && !it.webRender },
                viewBinderClass = ItemFaqExpandableBinding::class.java,
                idProvider = { it!!.id },
                binder = { binding, adapter, position, item -> textBinder(this, binding, adapter, position, item!!) },
            ),
        )
    }

    /**
     * Called by TabLayoutMediator for each position, so pagesAdapter.data must already hold a Page
     * there.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val page = pagesAdapter.data[position] as Page

        tab.setText(page.titleResId)
        tab.setIcon(page.iconResId)
        tab.tag = page is LoadablePage
    }

    companion object {

        /**
         * Sentinel compared with BlockItem.imageUrl to pick the end-row layout.
         */
        private const val LAST = "LAST"

        /**
         * The indicator sits at 90 degrees when collapsed and at -90 when expanded.
         */
        private const val ROTATE_RIGHT = 90f
        private const val ROTATE_LEFT = -90f

        private fun categoryBinder(
            binding: ItemFaqCategoryBinding,
            adapter: CommonRecyclerViewAdapter<*>,
            position: Int,
            item: TitleItem,
        ) {
            binding.titleText.text = item.title
        }

        private fun textBinder(
            screen: FAQScreen,
            binding: ItemFaqExpandableBinding,
            adapter: CommonRecyclerViewAdapter<*>,
            position: Int,
            item: CollapsibleItem,
        ) {
            binding.bodyText.setHtmlText(item.question.content, true)
            screen.bindCollapsible(item, binding.root, binding.titleText, binding.indicator, binding.bodyText, adapter, position)
        }

        /**
         * The WebView runs without JavaScript, zoom or geolocation but loads images and allows DOM
         * storage; its background is made transparent, and binding.container is the part shown or
         * hidden on toggle.
         */
        private fun webBinder(
            screen: FAQScreen,
            binding: ItemFaqExpandableWebBinding,
            adapter: CommonRecyclerViewAdapter<*>,
            position: Int,
            item: CollapsibleItem,
        ) {
            with(binding.webView) {
                settings.apply {
                    setGeolocationEnabled(false)
                    javaScriptEnabled = false
                    setSupportZoom(false)
                    loadsImagesAutomatically = true
                    domStorageEnabled = true
                }
                screen.loadHtmlText(this, item.question.content)
                setBackgroundResource(android.R.color.transparent)
            }

            screen.bindCollapsible(item, binding.root, binding.titleText, binding.indicator, binding.container, adapter, position)
        }

        /**
         * The adapter is assigned only when it differs, because setting it again on a rebind would
         * reset the inner list.
         */
        private fun pageBinder(
            binding: PageListBinding,
            adapter: CommonRecyclerViewAdapter<*>,
            position: Int,
            item: StaticPage,
        ) {
            binding.list.applyPaddingExceptTop()
            binding.list.requestInsetsWhenAttached()
            if (binding.list.adapter != item.adapter) {
                binding.list.adapter = item.adapter
            }
        }

        private fun loadableBinder(
            screen: FAQScreen,
            binding: PageLoadableListBinding,
            adapter: CommonRecyclerViewAdapter<*>,
            position: Int,
            item: LoadablePage,
        ) {
            binding.list.applyPaddingExceptTop()
            binding.list.requestInsetsWhenAttached()
            // The observer is registered only when the shared questions adapter is first attached
            // to this list, which keeps one observer per list. It follows the screen's view
            // lifecycle and replaces any earlier observer registered for that view.
            if (binding.list.adapter != screen.questionsAdapter) {
                binding.list.adapter = screen.questionsAdapter
                screen.viewModel.state.removeObservers(screen.viewLifecycleOwner)
                screen.viewModel.state.observe(screen.viewLifecycleOwner) {
                    when (it) {
                        is PageState.Data -> {
                            binding.loading.root.isVisible = false
                            screen.questionsAdapter.data = it.content
                        }
                        is PageState.Loading -> {
                            binding.loading.root.isVisible = true
                        }
                        is PageState.Error -> {
                            screen.showErrorNotification()
                        }
                    }
                }
            }
        }

        /**
         * Logs the tap before opening chat, with FAQ as the source.
         */
        private fun chatTap(screen: FAQScreen, view: View) {
            screen.logEvent("chat tap")
            screen.router.openScreen(TargetScreen.Chat(TargetScreen.Chat.Source.FAQ))
        }

        /**
         * The flag is read before it is flipped. A collapsed item logs the question, animates to
         * -90 and shows the body, while an expanded one animates to 90 and hides it.
         * notifyItemChanged then rebinds the row from the new flag.
         */
        private fun toggleCollapsible(
            item: CollapsibleItem,
            screen: FAQScreen,
            animator: ObjectAnimator,
            view: View,
            adapter: CommonRecyclerViewAdapter<*>,
            position: Int,
            it: View
        ) {
            if (item.collapsed) {
                screen.logEvent("question expanded", "question" to item.question.title)
                animator.setFloatValues(ROTATE_LEFT)
                animator.start()
                view.isVisible = true
            } else {
                animator.setFloatValues(ROTATE_RIGHT)
                animator.start()
                view.isGone = true
            }
            item.collapsed = !item.collapsed
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Rotation and body visibility are set straight from the flag so a recycled row shows the
     * right state. Each bind makes a new 500 ms animator that starts from the current rotation,
     * and toggleCollapsible sets its target.
     */
    private fun bindCollapsible(
        item: CollapsibleItem,
        root: View,
        title: TextView,
        indicator: ImageView,
        container: View,
        adapter: CommonRecyclerViewAdapter<*>,
        position: Int,
    ) {
        indicator.rotation = if (item.collapsed) ROTATE_RIGHT else ROTATE_LEFT
        title.text = item.question.title

        val animator = ObjectAnimator.ofFloat(indicator, "rotation", ROTATE_RIGHT)
        animator.duration = 500L

        container.isGone = item.collapsed

        root.setOnClickListener { toggleCollapsible(item, this, animator, container, adapter, position, it) }
    }

    /**
     * Pages are built only when none exist, so coming back to the screen keeps the current pages
     * and the selected tab.
     */
    override fun onResume() {
        super.onResume()
        if (pagesAdapter.data.isEmpty()) {
            loadPages()
        }
    }
}
