/*
 * Loads one page of feed entries over RPC and turns the shown entries plus the new ones into list
 * rows for the view model. invoke takes a read cutoff from preferences, gets extra items (awaited
 * in parallel on the first page), preloads images at low priority, then walks all entries in
 * order, adding day headers and unread marks. It writes entries, hasMore, extraItems and the
 * LiveData values on the view model, and stops the refresher on success and failure alike. A null
 * response posts an error and leaves entries unchanged.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import ru.talvira.app.App.Companion.appPreferences
import ru.talvira.app.App
import ru.talvira.app.App.Companion.rpc as rpcClient
import ru.talvira.app.utils.image.ImageHelper.ImageSize
import ru.talvira.app.utils.image.mediaUrlForSize
import ru.talvira.app.utils.nullIfBlank
import ru.talvira.api.model.ApiProfileFeed
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.model.local.TextFactory

/**
 * Builds the feed list from one page of entries; with firstPage the extra items are fetched alongside
 * the page, otherwise the stored ones are reused.
 */
class FeedPageLoader(
    val viewModel: FeedViewModel,
    val firstPage: Boolean,
    val existing: List<ApiProfileFeed>
) {
    /**
     * Must run in a coroutine; on the first page it suspends while awaiting the extra-items job.
     */
    suspend operator fun invoke(scope: CoroutineScope, refresher: Refresher) {
        val app = appPreferences

        // The read cutoff is the later of the last read notification time and the status's feed
        // view time, if present; e.g. 500 and 700 give 700, so only entries created after 700
        // count as unread.
        val statusViewedAt = app.lastStatus?.lastFeedViewedAt
        val newLastReadNotificationTime = if (statusViewedAt == null) {
            app.lastReadNotificationTimeline
        } else {
            maxOf(app.lastReadNotificationTimeline, statusViewedAt)
        }

        // Started before the feed request so both run concurrently
        val loadMore = if (firstPage) {
            // The job runs in viewModelScope rather than the caller's scope.
            viewModel.viewModelScope.async {
                viewModel.loadExtraItems()
            }
        } else {
            null
        }

        // Asks for at most 100 entries, older than the last one already shown.
        val response = rpcClient.loadRecent(100, existing.lastOrNull()?.createdAt)
        // The first page awaits the job, treats a null result as empty, and stores and posts it
        // before the response is checked, so this happens even if the feed request failed.
        val base = if (!firstPage) {
            viewModel.extraItems
        } else {
            (loadMore?.await() ?: emptyList()).also {
                viewModel.extraItems = it
                viewModel.extraItemsData.postValue(it)
            }
        }
        // A failed request stops the refresher and shows the error state, leaving entries and list
        // items as they were.
        if (response == null) {
            refresher.stop()
            viewModel.liveState.postValue(LoadState.Error)
        } else {
            // Only a full page of 100 implies more may follow; e.g. 37 entries clears hasMore and
            // ends paging.
            val hasMore = response.size == 100
            viewModel.hasMore = hasMore

            val context = App.instance
            // Gallery-size images and thumbnail-size icons are requested by hash to warm the cache
            // before the rows show.
            response.mapNotNull { it.imageInfo }.forEach { image ->
                Glide.with(context).load(context.mediaUrlForSize(ImageSize.Gallery, image.hash)).priority(Priority.LOW).preload()
            }
            response.mapNotNull { it.iconInfo }.forEach { image ->
                Glide.with(context).load(context.mediaUrlForSize(ImageSize.Thumbnail, image.hash)).priority(Priority.LOW).preload()
            }

            val items = buildList<Any> {
                if (base.isNotEmpty()) {
                    // The extras header appears whenever extra items exist, even above the
                    // empty-feed item.
                    add(ExtrasHeaderItem)
                }
                // Only an empty first page shows the empty-feed item; an empty later page keeps the
                // existing entries and, hasMore cleared, drops the load-more item.
                if (!hasMore && response.isEmpty() && existing.isEmpty()) {
                    add(EmptyFeedItem)
                } else {
                    val today = LocalDate.now()
                    val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
                    // Holds the day of the last added item. Entries already shown come before the
                    // older ones of this page, and headers assume the combined list is in time order.
                    var date: LocalDate? = null
                    (existing + response).forEach { entry ->
                        // createdAt is counted in microseconds since the epoch
                        val createdTime = ZonedDateTime.ofInstant(
                            Instant.EPOCH.plus(entry.createdAt, ChronoUnit.MICROS),
                            ZoneId.systemDefault()
                        ).toLocalDateTime()
                        val day = createdTime.toLocalDate()
                        // Entries with an action URL get a target that opens it as a URI, carrying
                        // the ads flag along.
                        val actionTarget = entry.actionUrl?.let {
                            ActionTarget(
                                text = entry.actionText,
                                target = TargetAction.OpenUri(Uri.parse(it)),
                                url = it,
                                isAds = entry.isAds,
                            )
                        }
                        val imageInfo = entry.imageInfo
                        val iconInfo = entry.iconInfo
                        // An image takes precedence over an icon; entries with neither are dropped
                        // and add no header.
                        val item = if (imageInfo != null) {
                            // The id is createdAt plus the title and body hash codes, e.g. 1000 +
                            // 5 + 7 = 1012; blank action text becomes null and legal info is kept
                            // only for ads.
                            ImageItem(
                                id = (entry.createdAt + entry.title.hashCode() + entry.body.hashCode()),
                                notReadYet = entry.createdAt > newLastReadNotificationTime,
                                timeline = TextFactory.direct(timeFormatter.format(createdTime)),
                                title = TextFactory.direct(entry.title),
                                subtitle = TextFactory.direct(entry.body).spanned().trimmed(),
                                action = actionTarget,
                                actionText = entry.actionText?.let { it.nullIfBlank()?.let(TextFactory::direct) },
                                legalInfo = if (entry.isAds) entry.legalInfo else null,
                                image = imageInfo,
                            )
                        } else if (iconInfo != null) {
                            IconItem(
                                id = (entry.createdAt + entry.title.hashCode() + entry.body.hashCode()),
                                notReadYet = entry.createdAt > newLastReadNotificationTime,
                                timeline = TextFactory.direct(timeFormatter.format(createdTime)),
                                title = TextFactory.direct(entry.title),
                                subtitle = TextFactory.direct(entry.body).spanned().trimmed(),
                                action = actionTarget,
                                actionText = entry.actionText?.let { it.nullIfBlank()?.let(TextFactory::direct) },
                                legalInfo = if (entry.isAds) entry.legalInfo else null,
                                icon = iconInfo,
                            )
                        } else {
                            null
                        }
                        if (item != null) {
                            // A day header precedes the first item of each day
                            if (date != day) {
                                // The header id is the epoch day number and its label is relative
                                // to today.
                                add(DateHeaderItem(day.toEpochDay(), TextFactory.relativeDate(TextFactory.INSTANCE, day, today)))
                                date = day
                            }
                            add(item)
                        }
                    }
                    // The load-more row goes last, only after a full page.
                    if (hasMore) add(LoadMoreItem)
                }
            }
            refresher.stop()
            // The next page is asked for after the last of these.
            viewModel.entries = existing + response
            // postValue hands the rows and the Loaded state to observers on the main thread.
            viewModel.listItems.postValue(items)
            viewModel.liveState.postValue(LoadState.Loaded)
        }
    }

}
