package ru.talvira.app.screens.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ru.talvira.app.App
import ru.talvira.app.model.storable.GalleryItem
import ru.talvira.app.screens.AppScreen
import unnamed.BindingItemDelegate
import unnamed.BindingViewHolder
import unnamed.CancelReason
import unnamed.DeferredResult
import unnamed.GalleryItemListTypeToken
import unnamed.HomeBinding2
import unnamed.ImagePageBinding
import unnamed.ImmutableItems
import unnamed.LoadingStateListener
import unnamed.MediaItemTypeToken
import unnamed.ProductsBlockView
import unnamed.ScreenId
import unnamed.SuggestItemDecoration
import unnamed.ThreeImageBinding
import unnamed.ThumbnailItem
import unnamed.VideoOffsetsTypeToken
import unnamed.VideoPageBinding
import unnamed.VideoPlayer
import unnamed.ViewInsets
import unnamed.applyInsetsSystemUI
import unnamed.dpToPx
import unnamed.launchInScope
import unnamed.onEachValue
import unnamed.onLayoutReady
import unnamed.readBundleValue
import unnamed.screenScope
import unnamed.setPaddingStatusBarInsets
import unnamed.setTextOrHide
import unnamed.stateFlowOf
import unnamed.writeBundleValue

/**
 * Full-screen gallery with a page per image or video and a thumbnail strip. Subclasses supply the
 * title.
 */
abstract class AnImageViewerScreen(
	val layoutId: Int,
	screenId: ScreenId
) : AppScreen<HomeBinding2>(
	HomeBinding2::class.java,
	screenId,
	hasBottomNavigation = false
) {
	val imageAdapter = ProductsBlockView(
		BindingItemDelegate(ThreeImageBinding::inflate, ThreeImageBinding::class.java, null) { _, position: Int ->
			currentIndex == position
		}
	)
	val pagerAdapter = ProductsBlockView(
		BindingItemDelegate(ImagePageBinding::inflate, ImagePageBinding::class.java, null) { _, position: Int ->
			currentIndex == position
		},
		BindingItemDelegate(VideoPageBinding::inflate, VideoPageBinding::class.java, null) { _, position: Int ->
			currentIndex == position
		}
	)

	/**
	 * Set by restoreState. It must be assigned before setupBinding, which hands it to the pager
	 * adapter.
	 */
	lateinit var images: List<GalleryItem>
	var currentIndex = 0
	/**
	 * Keyed by page index, holding the player position in milliseconds. It survives
	 * saveState/restoreState, so a video resumes where it stopped.
	 */
	var videoOffsets = HashMap<Int, Long>()
	var pendingPosition = 0
	var currentVideoHolder: VideoPageBinding? = null
	var currentlyPlayingVideo: MediaItem? = null
	/**
	 * A true value hides the video preview. Any false value shows it again (see onStart).
	 */
	val videoReady = stateFlowOf(true)
	var playbackJob: DeferredResult? = null

	lateinit var videoPlayer: VideoPlayer

	abstract val title: CharSequence?

	override fun setupBinding(binding: HomeBinding2, inflater: LayoutInflater) {
		binding.imageView.setPaddingStatusBarInsets()
		binding.contentLayout.applyInsetsSystemUI()
		// The container applies no insets itself. imageView and contentLayout above take their own
		// padding.
		ViewInsets.setOnApplyWindowInsetsListener(binding.container) { _, insets ->
			insets
		}

		// onPageSelected overwrites currentIndex while the pager is being set up. The restored
		// index is therefore kept here and applied at the end.
		val indexBeforeSetup = currentIndex

		binding.imageView.setOnClickListener {
			popScreen()
		}

		binding.pager.apply {
			pagerAdapter.setItems(images)
			adapter = pagerAdapter
			e(object : ViewPager2.OnPageChangeCallback() {
				override fun onPageSelected(position: Int) {
					currentIndex = position
					bindVideoPage(binding, position)
				}
			})
		}

		binding.titleView.setTextOrHide(title, true)

		// Each thumbnail carries its index, the image URL or video preview URL, a selected flag
		// for the page shown at setup, and a video flag.
		imageAdapter.setItems(
			images.mapIndexed { index, galleryItem ->
				when (galleryItem) {
					is GalleryItem.Image -> ThumbnailItem(
						index,
						galleryItem.imageUrl,
						index == currentIndex,
						false
					)

					is GalleryItem.Video -> ThumbnailItem(
						index,
						galleryItem.previewUrl,
						index == currentIndex,
						true
					)
				}
			}
		)
		binding.recyclerView.also {
			it.adapter = imageAdapter
			it.i(SuggestItemDecoration(0, true, dpToPx(16)))
			// Thumbnails rebind without change animations.
			it.itemAnimator = null
		}

		// Jumps straight to the restored page with no smooth scroll.
		binding.pager.setCurrentItem(indexBeforeSetup, false)
	}

	fun bindVideoPage(binding: HomeBinding2, position: Int) {
		val pager = binding.pager

		// Detaches the player from the previous video page and shows that page's preview, so only
		// one page holds the player.
		currentVideoHolder?.apply {
			playerView.player = null
			playerView.visibility = View.GONE
			previewView.visibility = View.VISIBLE
		}

		when (val item = pagerAdapter.get(position)) {
			is GalleryItem.Video -> {
				// ViewPager2 keeps its pages in an internal RecyclerView as its first child.
				val contextView = pager.getChildAt(0) as RecyclerView
				val foundHolder = contextView.J(position)

				// The page is not laid out yet, so retry once the pager has a layout
				if (foundHolder == null) {
					pager.onLayoutReady {
						// The retry uses currentIndex rather than position, so a page swiped to in
						// the meantime is the one bound.
						bindVideoPage(binding, currentIndex)
					}
					return
				}
				val viewHolder = foundHolder as BindingViewHolder

				val mediaItem = MediaItem.fromUri(item.videoUrl).also {
					currentlyPlayingVideo = it
				}

				// A page with no stored offset starts from 0.
				val offset = videoOffsets[position] ?: 0L
				videoPlayer.apply {
					val items = ImmutableItems.of(mediaItem)
					checkThread()
					val mediaSources = createMediaSources(items)
					checkThread()
					setMediaSources(mediaSources, 0, offset, false)
					setPlayWhenReady(true)
					prepare()
				}

				(viewHolder.binding as VideoPageBinding).apply {
					playerView.player = videoPlayer
					videoPlayer.listeners.add(LoadingStateListener(viewHolder))
					currentVideoHolder = this
				}
			}

			else -> {
				currentlyPlayingVideo = null
				currentVideoHolder = null
			}
		}
	}

	/**
	 * If the gallery items are missing, the screen closes with an error. Missing offsets start
	 * empty, and a missing video leaves currentlyPlayingVideo unchanged.
	 */
	override fun restoreState(bundle: Bundle) {
		val elements = readBundleValue(bundle, "elements", GalleryItemListTypeToken())
		if (elements == null) {
			popScreen(CancelReason.Error)
		} else {
			images = elements
		}
		val emptyOffsets = HashMap<Int, Long>()
		val offsets = readBundleValue(bundle, "videoOffsets", VideoOffsetsTypeToken())
		if (offsets == null) {
			videoOffsets = emptyOffsets
		} else {
			videoOffsets = offsets
		}
		val video = readBundleValue(bundle, "currentlyPlayingVideo", MediaItemTypeToken())
		if (video == null) {
			return
		}
		currentlyPlayingVideo = video
	}

	/**
	 * These keys must match the ones read in restoreState.
	 */
	override fun saveState(): Bundle {
		return Bundle().apply {
			writeBundleValue("elements", this, images)
			writeBundleValue("videoOffsets", this, videoOffsets)
			writeBundleValue("currentlyPlayingVideo", this, currentlyPlayingVideo)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		videoPlayer = App.videoDataController.obtainPlayer().apply {
			setPlayWhenReady(true)
			// Repeat mode loops the single media item that is loaded.
			setRepeatMode(Player.REPEAT_MODE_ALL)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// The player is released here and is not used again by this screen.
		videoPlayer.release()
	}

	override fun onPause() {
		super.onPause()
		videoPlayer.also {
			// Remember where playback stopped so it can resume from the same place
			if (it.isPlaying()) {
				it.setPlayWhenReady(false)
				videoOffsets[currentIndex] = it.getCurrentPosition()
			}
		}
		// Stops the preview-visibility collection. onStart launches a new one.
		playbackJob?.cancel(null)
		playbackJob = null
	}

	override fun onResume() {
		super.onResume()
		// Playback resumes only when a video page was active.
		if (currentlyPlayingVideo != null) {
			videoPlayer.setPlayWhenReady(true)
		}
	}

	override fun onStart() {
		super.onStart()

		// Reloads the current video at its saved offset and reattaches the player to its page. If
		// that page has no view yet, currentVideoHolder becomes null.
		currentlyPlayingVideo?.also {
			val index = currentIndex
			val offset = videoOffsets[index] ?: 0L
			videoPlayer.apply {
				val items = ImmutableItems.of(it)
				checkThread()
				val mediaSources = createMediaSources(items)
				checkThread()
				setMediaSources(mediaSources, 0, offset, false)
				prepare()
			}

			val contextView = getBinding().pager.getChildAt(0) as RecyclerView
			val viewHolder = contextView.J(index) as? BindingViewHolder

			currentVideoHolder = (viewHolder?.binding as? VideoPageBinding)?.apply {
				playerView.player = videoPlayer
			}
		}
		// The preview stays visible until videoReady reports true.
		playbackJob = videoReady.onEachValue { ready ->
			currentVideoHolder?.previewView?.visibility = if (ready) View.GONE else View.VISIBLE
		}.launchInScope(screenScope(this))
	}
}
