/*
 * Shows the FAQ as a pager of tabs. The tab set comes from the view model's tabs LiveData, and
 * each page's adapter is picked by adapterFor: two instruction guides or the questions list. Each
 * guide is built from a string array of steps with numbered step images and ends with a footer
 * note. Tab selections are passed to the view model. On each deferred resume the cart context is
 * read from preferences and applied, and questions are loaded for it; the result reaches
 * questionsAdapter through the questions LiveData.
 */
package ru.talvira.app.screens.faq

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Locale
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.model.local.Text
import ru.talvira.app.screens.AppScreen
import unnamed.AppGuideTab
import unnamed.AppPreferences
import unnamed.CompositeAdapter
import unnamed.ContentAdapter
import unnamed.ExpandableFaqItem
import unnamed.FaqInstruction
import unnamed.FaqNoteItem
import unnamed.FaqPagerAdapter
import unnamed.FaqQuestionsAdapter
import unnamed.FaqStepItem
import unnamed.FaqTab
import unnamed.FaqViewModel
import unnamed.HomeBinding
import unnamed.ImageLoader
import unnamed.ItemFaqNoteBinding
import unnamed.ItemFaqStepBinding
import unnamed.ListConsumerAdapter
import unnamed.ListDataSource
import unnamed.MainTab
import unnamed.QuestionsTab
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.ServiceLocator
import unnamed.SiteGuideTab
import unnamed.TypedItemDelegate
import unnamed.ViewInsets
import unnamed.launchTask

class FAQScreen : AppScreen<HomeBinding>(
    HomeBinding::class.java,
    ScreenId.FAQ,
    group = ScreenGroup.Menu
) {

    private val viewModel: FaqViewModel by viewModels()

    override val navigationSection = MainTab.None

    /**
     * The pager receives adapterFor as a function, so a page adapter is only created when its tab
     * is first shown.
     */
    private val pagerAdapter: ListConsumerAdapter by lazy { FaqPagerAdapter(::adapterFor) }

    /**
     * Lazy because buildSteps reads resources, which need an attached fragment; once built, the
     * adapter is reused on every rebind of the page.
     */
    private val appGuideAdapter: CompositeAdapter by lazy {
        createStepsAdapter(buildSteps(FaqInstruction.APP), R.string.faq_app_footer)
    }

    private val siteGuideAdapter: CompositeAdapter by lazy {
        createStepsAdapter(buildSteps(FaqInstruction.SITE), R.string.faq_site_footer)
    }

    private val questionsAdapter: FaqQuestionsAdapter by lazy { FaqQuestionsAdapter(this) }

    /** Builds the adapter of an instruction page: its steps followed by a note from [footerRes]. */
    fun createStepsAdapter(steps: ArrayList<*>, footerRes: Int): CompositeAdapter {
        val footer = Text.fromRes(footerRes)
        // The note goes after all steps, so it is always the last row of the page.
        val items = steps + listOf(FaqNoteItem(1L, footer))
        val source = ListDataSource(items)
        // Each delegate claims rows by type check, so the combined list can hold notes and steps
        // in any order.
        val noteDelegate = TypedItemDelegate(
            ItemFaqNoteBinding::inflate,
            ItemFaqNoteBinding::class.java,
            { item: Any? -> item is FaqNoteItem },
            { binding: ItemFaqNoteBinding, item: FaqNoteItem ->
                binding.text.text = item.text.get(binding.root.context)
            }
        )
        val stepDelegate = TypedItemDelegate(
            ItemFaqStepBinding::inflate,
            ItemFaqStepBinding::class.java,
            { item: Any? -> item is FaqStepItem },
            { binding: ItemFaqStepBinding, item: FaqStepItem ->
                binding.text.text = item.text.get(binding.root.context)
                ImageLoader.load(this, item.imageUrl, binding.image)
            }
        )
        return CompositeAdapter(source, noteDelegate, stepDelegate)
    }

    /** One item per string of the instruction's array, each with its numbered step image. */
    fun buildSteps(instruction: FaqInstruction): ArrayList<FaqStepItem> {
        // Locale.ROOT keeps the lowercased name the same on every device locale (a Turkish locale
        // would otherwise change "I"), because it becomes part of the image path.
        val name = instruction.name.lowercase(Locale.ROOT)
        val steps = resources.getStringArray(instruction.stepsRes)
        val result = ArrayList<FaqStepItem>(steps.size)
        var index = 0
        // index is raised before use, so numbering starts at 1. For an APP array of three strings
        // this gives ids 1 to 3, texts "1. …" to "3. …" and images app-step-1.png to
        // app-step-3.png.
        for (step in steps) {
            index++
            val imageUrl = ServiceLocator.urls().resolve("/media/faq/android/v7/$name-step-$index.png")
            val id = index.toLong()
            val text = Text.fromString("$id. $step")
            result.add(FaqStepItem(id, text, imageUrl))
        }
        return result
    }

    /**
     * There is no else branch, so a new FaqTab subtype will not compile until it is mapped here.
     */
    fun adapterFor(tab: FaqTab): ContentAdapter = when (tab) {
        AppGuideTab -> appGuideAdapter
        SiteGuideTab -> siteGuideAdapter
        is QuestionsTab -> questionsAdapter
    }

    /**
     * The arrow rests at 90° when collapsed and at -90° when expanded. The content's visibility
     * flips at once while the arrow turns over 500 ms. Then the row at the position captured at
     * bind time is rebound.
     */
    fun bindExpandableItem(
        item: ExpandableFaqItem,
        header: ConstraintLayout,
        title: TextView,
        arrow: ImageView,
        content: View,
        adapter: ContentAdapter,
        position: Int
    ) {
        // The rotation is set directly, without animation, so a recycled view shows the item's
        // current state.
        arrow.rotation = if (item.collapsed) 90f else -90f
        title.text = item.question.title
        // The animator is given one value, so it runs from the arrow's current rotation; that
        // target is replaced on every click.
        val animator = ObjectAnimator.ofFloat(arrow, "rotation", 90f)
        animator.duration = 500L
        content.visibility = if (item.collapsed) View.GONE else View.VISIBLE
        header.setOnClickListener {
            item.collapsed = !item.collapsed
            animator.setFloatValues(if (item.collapsed) 90f else -90f)
            animator.start()
            content.visibility = if (item.collapsed) View.GONE else View.VISIBLE
            adapter.notifyItemChanged(position)
        }
    }

    override fun setupBinding(binding: HomeBinding, inflater: LayoutInflater) {
        ViewInsets.fitStatusBar(binding.statusBar, activity as MainUI)
        ViewInsets.fitNavigationBar(binding.content)
        binding.toolbar.backButton.setOnClickListener { onBackPressed() }
        val pager = binding.pager
        pager.adapter = pagerAdapter
        // Swiping is off, so pages change only through the tabs.
        pager.isUserInputEnabled = false
        val tabs = binding.tabs
        // attach() needs the pager adapter to be set already, so this must come after the adapter
        // assignment above.
        TabLayoutMediator(tabs, pager) { tab, position ->
            tab.setText((pagerAdapter.getItem(position) as FaqTab).titleRes)
        }.attach()
        // Only a real selection reaches the view model; reselecting the current tab does nothing.
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.selectTab(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        }
        tabs.addOnTabSelectedListener(listener)
    }

    override fun onBindingReady(binding: HomeBinding, savedState: Bundle?) {
        val model = viewModel
        model.tabs.observe(viewLifecycleOwner) { tabs: List<FaqTab> ->
            pagerAdapter.replaceData(tabs)
            // The tab strip is hidden when there is only one tab, or none.
            binding.tabs.isVisible = tabs.size > 1
        }
        model.questions.observe(viewLifecycleOwner, questionsAdapter::replaceData)
    }

    override fun onDeferredResume() {
        val model = viewModel
        val state = (ServiceLocator.appState() as AppPreferences).cartContext
        // The same cart context is used for both the context update and the questions load.
        model.applyCartContext(state, true, false)
        model.launchTask { model.loadQuestions(state) }
    }
}
