/*
 * Shows the notifications feed screen of the Home group: a refreshable list that a FeedAdapter
 * fills from the FeedViewModel, with banners placed by a BannerController. Pull-to-refresh calls
 * the view model, and every liveState change turns the refresh indicator off again. The screen
 * also works out whether the feed has unread entries from App.data and passes that as the
 * "hasUnread" param. When the screen is detached it asks the main view model to record the feed
 * read time.
 */
package ru.talvira.app.screens.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen

import unnamed.ActionTarget
import unnamed.BannerController
import unnamed.DelegateAdapter
import unnamed.FeedAdapter
import unnamed.FeedViewModel
import unnamed.LegalInfoBinding
import unnamed.FeedScreenBinding
import unnamed.MainTab
import unnamed.ProductLegalItem
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.applyNavigationBarPadding
import unnamed.applyStatusBarPadding

import unnamed.dpToPx
import unnamed.launchJob
import unnamed.setTextOrHideText
import ru.talvira.app.utils.recyclerview.addSpaceDivider

/**
 * # Лента
 */
internal class FeedScreen : AppScreen<FeedScreenBinding>(
    FeedScreenBinding::class.java,
    ScreenId.Feed,
    false,
    group = ScreenGroup.Home,
) {
    /**
     * The feed belongs to the Home tab, the same as the home screen.
     */
    override val presentationMode: MainTab = MainTab.Home

    init {
        // Runs while the screen is being constructed, so "hasUnread" is set before any view
        // exists. onResume computes it again.
        updateUnreadState()
    }

    private val viewModel: FeedViewModel by viewModels()
    /**
     * Both are lazy, so they are created on first use. The BannerController is attached to the
     * adapter only in onResume.
     */
    private val feedAdapter: DelegateAdapter by lazy { FeedAdapter(this) }
    private val bannerController: BannerController by lazy { BannerController(this) }

    /**
     * Binds one legal-info row. The divider shows only when the item has both a title and an
     * action label. The legal button shows only when there is legal info to open.
     */
    fun bindLegalInfo(binding: LegalInfoBinding, item: ProductLegalItem) {
        val divider = binding.divider
        val legalButton = binding.legalButton
        divider.isVisible = item.title != null && item.actionLabel != null
        binding.text.setTextOrHideText(item.actionLabel, false)
        legalButton.isVisible = item.legalInfo != null
        val info = item.legalInfo
        if (info == null) {
            // With no legal info the button is left hidden and not clickable. The method returns
            // before any click listener is set.
            legalButton.isClickable = false
            return
        }
        legalButton.setOnClickListener {
            showLegalInfoPopup(info, false)
        }
    }

    /** A tap on an entry with a link: logged, then the link opened. */
    fun openAction(kind: String, action: ActionTarget) {
        // Sends the tap to analytics with the entry's text, url and ads flag before leaving the
        // screen.
        logEvent("feed action tap", "type" to kind, "text" to action.text, "url" to action.url, "is_ads" to action.isAds)
        router.navigateTo(action.target)
    }

    override fun setupBinding(binding: FeedScreenBinding, inflater: LayoutInflater) {
        // Pads the status bar view and the bottom of the list so content clears the system bars.
        applyStatusBarPadding(binding.statusBar, activity as MainUI?)
        applyNavigationBarPadding(binding.list)
        binding.header.backButton.setOnClickListener {
            goBack()
        }

        binding.title.also { title ->
            title.setText(R.string.feed_title)
            // Auto-size is switched off before the text appearance is applied, so the style's
            // fixed text size is the one used.
            title.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
            title.setTextAppearance(R.style.TextAppearance_App_Feed_Title)
        }

        binding.list.also { list ->
            list.adapter = feedAdapter
            // The view model's span object doubles as the list's scroll listener.
            list.addOnScrollListener(viewModel.span)
            list.addSpaceDivider(dpToPx(4))
            list.setBackgroundResource(R.color.surface_secondary)
            // With no item animator, replacing the list data does not animate rows.
            list.itemAnimator = null
        }

        binding.refreshview.setOnRefreshListener {
            // Only starts a reload. The indicator is cleared by the liveState observer in
            // onBindingReady.
            viewModel.refresh()
        }
    }

    override fun onBindingReady(binding: FeedScreenBinding, savedInstanceState: Bundle?) {
        // Every load's end stops the refresh, also one that ends as the load before did
        viewModel.liveState.observe(viewLifecycleOwner) {
            binding.refreshview.isRefreshing = false
        }
        // Observe banners
        viewModel.extraItemsData.observe(viewLifecycleOwner, bannerController::setBanners)
        // Each listItems value replaces the whole adapter content.
        viewModel.listItems.observe(viewLifecycleOwner, feedAdapter::replaceData)
    }

    /**
     * An entry counts as unread only if its creation time is non-zero and it is newer than the
     * last read-notification timeline, or newer than the last view time when one is recorded.
     * Example: created 100, timeline 150, viewed 80 gives 100 >= 150 false, but 80 > 0 and 100 >=
     * 80, so the result is true. With a null status, or a creation time of 0, the result is false.
     */
    fun updateUnreadState() {
        val status = App.data.lastStatus
        val timeline = App.data.lastReadNotificationTimeline
        val hasUnread = status?.run {
            lastFeedCreatedAt != 0L && (
                lastFeedCreatedAt >= timeline
                        || (lastFeedViewedAt > 0L
                            && lastFeedCreatedAt >= lastFeedViewedAt)
                )
        } ?: false
        setParams("hasUnread" to hasUnread)
    }

    override fun onDetach() {
        super.onDetach()
        val model = mainViewModel
        // The job is launched in the main view model's scope, not in a scope owned by this screen,
        // which is being detached.
        launchJob(model.scope) {
            model.updateFeedReadTime()
        }
    }

    override fun onResume() {
        super.onResume()
        // Banners are attached to the adapter again on each resume, and the unread flag is
        // recomputed from the latest App.data.
        bannerController.attach(feedAdapter)
        updateUnreadState()
    }
}
