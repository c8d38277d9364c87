/*
 * Runs a three-page onboarding pager and ends the starter stage when the user taps Skip or presses
 * the button on the last page. Each page is bound from a Page of resource ids through a delegate
 * adapter. A page-change callback logs the slide, hides Skip on the last page and swaps the button
 * label. Two insets listeners share topInset: the container listener records the status bar
 * height, and page binding copies it into each page's top padding. The page listener pads content
 * above the Next button, whose height a layout listener measures between onStart and onStop.
 */
package ru.talvira.app.screens.begin

import adapters.DelegateAdapter
import adapters.ListDelegateAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import bindings.ItemTutorialPageBinding
import bindings.ScreenTutorialBinding
import extensions.makeRipple
import extensions.toPx
import res.Drawables
import res.Strings
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen

class TutorialScreen : AStarterScreen<ScreenTutorialBinding>(
    ScreenTutorialBinding::class.java, Screen.Tutorial, false, AppScreen.DisplayMode.FullScreen
) {
    /**
     * One slide, where buttonResId is the string resource used as the Next button label when that
     * slide is selected.
     */
    data class Page(
        @param:StringRes val titleResId: Int,
        @param:StringRes val textResId: Int,
        val imageResId: Int,
        val buttonResId: Int,
    )

    private inner class PageLayoutListener: ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Next button height plus its bottom margin plus 32 dp, or 0 for the margin if the
            // params are not MarginLayoutParams. The result is read by applyBottomInsets the next
            // time insets are dispatched to a page.
            bottomSpacing = binding.buttonNext.height + ((binding.buttonNext.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + 32.toPx()
        }
    }

    private val binding: ScreenTutorialBinding get() = requireBinding() as ScreenTutorialBinding
    /**
     * Built at construction, so the pages exist before the view is bound.
     */
    private val pagerAdapter = createAdapter(
        Page(titleResId = Strings.tutorialTitle1, imageResId = Drawables.tutorialImage1, textResId = Strings.tutorialText1, buttonResId = Strings.tutorialButtonNext),
        Page(titleResId = Strings.tutorialTitle2, imageResId = Drawables.tutorialImage2, textResId = Strings.tutorialText2, buttonResId = Strings.tutorialButtonNext),
        Page(titleResId = Strings.tutorialTitle3, imageResId = Drawables.tutorialImage3, textResId = Strings.tutorialText3, buttonResId = Strings.tutorialButtonLast)
    )
    private val pageLayoutListener = PageLayoutListener()
    private var topInset = 0
    /**
     * Default spacing used until the layout listener has measured the button.
     */
    private var bottomSpacing = 32.toPx()

    private fun createAdapter(vararg items: Page) = ListDelegateAdapter(
        DelegateAdapter.Items.of(*items), DelegateAdapter.SimpleDelegate(
            predicate = { _ -> true },
            viewHolderCls = ItemTutorialPageBinding::class.java,
            id = { titleResId.toLong() },
            onBind = { _, pos, page -> bindPage(pos, page) }
        )
    )

    private fun ItemTutorialPageBinding.bindPage(pos: Int, page: Page) {
        // Uses the last top inset stored by either listener, so a page gets status bar padding
        // before its own insets arrive.
        content.setPadding(content.paddingLeft, topInset, content.paddingRight, content.paddingBottom)
        ViewCompat.setOnApplyWindowInsetsListener(content, ::applyBottomInsets)
        content.makeRipple()
        image.setImageResource(page.imageResId)
        title.setText(page.titleResId)
        text.setText(page.textResId)
    }

    private fun applyBottomInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        val buttomBarInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        v.setPadding(v.paddingLeft, statusBarInset, v.paddingRight, buttomBarInset + bottomSpacing)
        // Stores the top inset too, in the same way as applyTopInsets on the container.
        topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        return insets
    }

    override fun isApplicable(): Boolean {
        return true
    }

    private fun currentSlideName(): String {
        val pageIndex = binding.tutorialPager.currentItem
        return when (pageIndex) {
            // Maps indices 0 to 2 onto intro_1 to intro_3, and any other index is logged as
            // unknown.
            0, 1, 2 -> "intro_" + (pageIndex + 1)
            else -> "unknown"
        }
    }

    private fun applyTopInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        topInset = statusBarInset
        val buttomBarInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        v.setPadding(v.paddingLeft, statusBarInset, v.paddingRight, buttomBarInset)
        return insets
    }

    private fun onSkipClick(view: View) {
        val slideName = currentSlideName()
        reportEventWithParams("skip tap", "slide" to slideName)
        finishOnboarding()
    }

    private fun onNextClick(binding: ScreenTutorialBinding, lastIndex: Int, view: View) {
        val index = binding.tutorialPager.currentItem
        // On the last page the button finishes onboarding. Otherwise it animates one page forward;
        // for example, index 1 with lastIndex 2 moves to 2.
        if (index == lastIndex) {
            finishOnboarding()
        } else {
            binding.tutorialPager.setCurrentItem(index + 1, true)
        }
    }

    private fun finishOnboarding() {
        // The completion flag is set before handing off to the next screen.
        settings().setTutorialCompleted(true)
        mainUI()?.finishStarterStage(nextScreen(), true)
    }


    override fun onStart() {
        super.onStart()
        binding.root.viewTreeObserver
            .addOnGlobalLayoutListener(pageLayoutListener)
    }

    override fun onStop() {
        super.onStop()
        binding.root.viewTreeObserver
            .removeOnGlobalLayoutListener(pageLayoutListener)
    }

    override fun ScreenTutorialBinding.onBindingCreated(inflater: LayoutInflater) {
        ViewCompat.setOnApplyWindowInsetsListener(tutorialContainer, ::applyTopInsets)
        // Computed once at binding; with three pages it is 2.
        val lastIndex = pagerAdapter.itemCount - 1
        tutorialPager.adapter = pagerAdapter
        pagerIndicator.attachTo(tutorialPager)
        tutorialPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(pos: Int) {
                reportEventWithParams("slide shown", "slide" to "intro_" + (pos + 1))
                // Skip shows only on pages before the last, here pages 0 and 1.
                buttonSkip.isVisible = pos < lastIndex
                // The adapter item is cast to Page because the adapter's indexed items are typed
                // generally.
                buttonNext.setText((pagerAdapter[pos] as Page).buttonResId)
            }
        })
        tutorialPager.setCurrentItem(0, false)
        buttonSkip.setOnClickListener(::onSkipClick)
        // Passes the binding receiver explicitly, because this inside the lambda would not refer
        // to the binding.
        buttonNext.setOnClickListener { view -> onNextClick(this@onBindingCreated, lastIndex, view) }
    }

}
