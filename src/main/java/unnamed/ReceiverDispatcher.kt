/*
 * Implements a single Function1 whose behaviour is chosen by the type field, with each branch
 * casting the bound receiver and the argument to fixed types. Most branches hand a list or value
 * to a setter on the receiver and return Unit. Branch 10 returns the result of
 * loadItemsAndCounters instead. Branch 3 reorders and prunes a list of review events in place, and
 * branch 7 syncs map placemarks with a list of pharmacy items. Any type not matched, including
 * values below 0 or above 13, records a new location.
 */
package unnamed

import android.location.Location
import android.util.Log
import android.widget.EditText
import com.yandex.mapkit.map.PlacemarkMapObject
import ru.talvira.app.model.local.Text
import ru.talvira.app.screens.favorites.SelectPharmMapScreen
import ru.talvira.app.screens.profile.UserReviewsScreen
import kotlin.coroutines.Continuation

class ReceiverDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val type: Int,
) : gj4(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {

    override operator fun invoke(p0: Any?): Any? {
        return when (type) {
            0 -> {
                p0 as MutableList<PullJokeItem>
                (receiver as MutableItemList).setItems(p0)
                Unit
            }

            1 -> {
                p0 as MutableList<PullJokeItem>
                (receiver as ListProductsBlockView).setItems(p0)
                Unit
            }

            2 -> {
                p0 as MutableList<PullJokeItem>
                (receiver as ListProductsBlockView).setItems(p0)
                Unit
            }

            3 -> {
                p0 as MutableList<ReviewEvent>
                receiver as ReplyHandler
                val mutableList = p0

                // Close requests go to the front, keeping their relative order
                val closeRequests = mutableList.filterIsInstance<RequestClose>()
                mutableList.removeAll(closeRequests)
                // Inserting the reversed list at index 0 one at a time restores the original
                // order. For [x, c1, y, c2] the inserts of c2 and then c1 give [c1, c2, x, y].
                closeRequests.reversed().forEach { mutableList.add(0, it) }

                // Everything before the last close-all request is dropped
                val closeAllIndex = mutableList.indexOfLast { it is CloseAllRequest }
                // An index of 0 means nothing comes before the close-all, and -1 means there is
                // none, so both skip the loop. Each dropped event's completion, if it has one, is
                // posted to the close-all's completion.
                if (closeAllIndex > 0) {
                    val closeAll = mutableList[closeAllIndex] as CloseAllRequest
                    repeat(closeAllIndex) {
                        // Removing the head closeAllIndex times leaves the close-all request at
                        // index 0.
                        val ev = mutableList.removeAt(0)
                        when (ev) {
                            is ReviewEventC -> ev.completion
                            is CloseAllRequest -> ev.completion
                            else -> null
                        }?.let { completion ->
                            closeAll.completion.post(PostedAction(completion, 21))
                        }
                        if (ev is ReviewEventA) ev.request.finish(null)
                    }
                }

                // Events superseded by a later event are removed
                var index = 0
                val removeIndexes = mutableSetOf<Int>()
                // Each event is compared only with later events. When a later one supersedes it,
                // this event is marked and the later one stays.
                for (event in mutableList) {
                    val next = index + 1
                    val dupIndex = when (event) {
                        is ReviewEventA -> {
                            // Its own request id is taken out of ids. A later ReviewEventC whose
                            // id is in that set supersedes it. A later ReviewEventA supersedes it
                            // when the request ids match or when the reduced id sets differ.
                            val id = event.request.id
                            val ids = (event.ids - IdKey(id)).toSet()
                            (next..<mutableList.size).firstOrNull {
                                when (val other = mutableList[it]) {
                                    is ReviewEventC -> IdKey(other.id) in ids
                                    is ReviewEventA -> {
                                        val otherId = other.request.id
                                        val otherIds = (other.ids - IdKey(otherId)).toSet()
                                        id == otherId || ids != otherIds
                                    }
                                    else -> false
                                }
                            }
                        }

                        is ReviewEventC -> {
                            (next..<mutableList.size).firstOrNull {
                                val other = mutableList[it]
                                other is ReviewEventC && other.id == event.id
                            }
                        }

                        else -> null
                    }
                    if (dupIndex != null) {
                        val other = mutableList[dupIndex]
                        Log.d("CXCP", "$event is pruned by $other")
                        removeIndexes.add(index)
                        // When two ReviewEventC share an id, the pruned one is posted to the
                        // survivor's completion.
                        if (event is ReviewEventC && other is ReviewEventC) {
                            other.completion.post(PostedAction(event, 22))
                        }
                    }
                    index = next
                }
                val removed = ArrayList<ReviewEvent>()
                // Indexes were added in ascending order, so subtracting the count already removed
                // keeps each index on its element. With 1 and 3 marked in [a, b, c, d], b goes
                // first, then index 3 - 1 = 2, which is d.
                removeIndexes
                    .toList()
                    .forEach { removed.add(mutableList.removeAt(it - removed.size)) }
                // Requests of pruned ReviewEventA are finished with null, as in the close-all
                // step.
                removed.forEach { if (it is ReviewEventA) it.request.finish(null) }
                Unit
            }

            4 -> {
                (receiver as MapStorePickingViewModel).commitCount((p0 as Number).toInt())
                Unit
            }

            5 -> {
                p0 as MutableList<PullJokeItem>
                (receiver as MutableItemList).setItems(p0)
                Unit
            }

            6 -> {
                setHintText(receiver as EditText, p0 as Text?)
                Unit
            }

            7 -> {
                p0 as List<PharmacyPlacemarkData>
                val screen = receiver as SelectPharmMapScreen
                val items = p0

                // stale starts with every current entry and loses each key found in items. What is
                // left are placemarks whose items are no longer listed, and those are removed at
                // the end.
                val current = screen.emptyMap.toMap()
                val stale = LinkedHashMap(current)
                val added = LinkedHashMap<String, PlacemarkMapObject>()
                for (item in items) {
                    val key = item.id()
                    stale.remove(key)
                    val existing = current[key]
                    // A missing key gets a new placemark only while the collection is valid.
                    // Otherwise the item is skipped and gets no placemark.
                    if (existing == null) {
                        val collection = screen.mapObjects
                        val placemark = if (collection.isValid) {
                            collection.addPlacemark(PlacemarkCallback(28, item, screen))
                        } else {
                            null
                        }
                        if (placemark == null) {
                            continue
                        }
                        // If two items share a key, the earlier new placemark moves to stale and
                        // is removed, so the last item wins.
                        val previous = added.put(key, placemark)
                        if (previous != null) {
                            stale[key] = previous
                        }
                        continue
                    }
                    // A valid existing placemark is updated in place with a new icon and style. An
                    // invalid one is handled like a missing key.
                    if (existing.isValid) {
                        existing.setIcon(screen.createPinImage(item), SelectPharmMapScreen.iconStyleOf(item))
                        continue
                    }
                    val collection = screen.mapObjects
                    val placemark = if (collection.isValid) {
                        collection.addPlacemark(PlacemarkCallback(28, item, screen))
                    } else {
                        null
                    }
                    if (placemark == null) {
                        continue
                    }
                    val previous = added.put(key, placemark)
                    if (previous != null) {
                        stale[key] = previous
                    }
                }
                for (placemark in stale.values) {
                    SelectPharmMapScreen.removePlacemark(screen, placemark)
                }
                // Keys in added override the same keys from current, so replaced placemarks map to
                // their new objects.
                screen.emptyMap = current.filter { !stale.containsKey(it.key) } + added
                Unit
            }

            8 -> {
                p0 as MutableList<PullJokeItem>
                (receiver as MutableItemList).setItems(p0)
                Unit
            }

            9 -> {
                p0 as MutableList<PullJokeItem>
                (receiver as MutableItemList).setItems(p0)
                Unit
            }

            10 -> {
                // This branch returns the called method's result rather than Unit, passing p0 on
                // as a Continuation.
                UserReviewsLoader.loadItemsAndCounters(receiver as UserReviewsLoader, p0 as Continuation<*>?)
            }

            11 -> {
                p0 as UserReviewsLoader
                (receiver as UserReviewsScreen).removePageIfCurrent(p0)
                Unit
            }

            12 -> {
                p0 as UserReviewsLoader
                (receiver as UserReviewsScreen).removePageIfCurrent(p0)
                Unit
            }

            13 -> {
                p0 as UserReviewsLoader
                (receiver as UserReviewsScreen).removePageIfCurrent(p0)
                Unit
            }

            else -> {
                val location = p0 as Location
                val presenter = receiver as MapSearchPresenter

                // Read before lastKnownLocation is overwritten, so it is true only on the first
                // update after that field was null.
                val firstTime = presenter.lastKnownLocation == null
                // The app-wide location is captured before it is replaced, so the change flag
                // passed below compares the old value with the new one.
                val lastLocation = (AppServices.getData() as AppData).lastLocation
                (AppServices.getData() as AppData).lastLocation = location
                presenter.lastKnownLocation = location
                presenter.onLocationUpdated(location, lastLocation != location, firstTime)
                Unit
            }
        }
    }
}
