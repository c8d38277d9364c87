package ru.talvira.app.screens.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.talvira.app.App
import ru.talvira.app.model.storable.GalleryItem
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.InsetType
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.applyInsets
import ru.talvira.app.utils.applyPaddingExceptTop
import ru.talvira.app.utils.getObjectFromBundle
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.recyclerview.SpaceDividerItemDecoration
import unnamed.CancelReason
import unnamed.GalleryItemListTypeToken
import unnamed.HomeBinding2
import unnamed.ImagePageBinding
import unnamed.LoadingStateListener
import unnamed.ScreenId
import unnamed.ServiceLocator
import unnamed.ThreeImageBinding
import unnamed.ThumbnailItem
import unnamed.VideoPageBinding
import unnamed.dpToPx
import unnamed.onLayoutReady
import unnamed.setTextOrHide

/**
 * Full-screen gallery with a page per image or video and a thumbnail strip. Subclasses supply the
 * title and read the items from the screen's arguments; [layoutId] is the picture shown where an
 * image can't be loaded.
 */
abstract class AnImageViewerScreen(
	val layoutId: Int,
	screenId: ScreenId
) : AppScreen<HomeBinding2>(
	HomeBinding2::class.java,
	screenId,
	showBottomBar = false
) {
	val imageAdapter = ListRecyclerViewAdapter<ThumbnailItem>(
		CommonRecyclerViewAdapter.Presenter(
			{ it: ThumbnailItem? -> it != null }, ThreeImageBinding::class.java, null
		) { thumb: ThreeImageBinding, _, _, item: ThumbnailItem? ->
			item?.let { bindThumbnail(thumb, it) }
		}
	)
	val pagerAdapter = ListRecyclerViewAdapter<GalleryItem>(
		CommonRecyclerViewAdapter.Presenter(
			{ it: GalleryItem? -> it is GalleryItem.Image }, ImagePageBinding::class.java, null
		) { page: ImagePageBinding, _, _, item: GalleryItem? ->
			(item as? GalleryItem.Image)?.let { ServiceLocator.imageHelper.loadImage(page.image, it.imageUrl, layoutId, layoutId) }
		},
		CommonRecyclerViewAdapter.Presenter(
			{ it: GalleryItem? -> it is GalleryItem.Video }, VideoPageBinding::class.java, null
		) { page: VideoPageBinding, _, _, item: GalleryItem? ->
			(item as? GalleryItem.Video)?.let {
				page.playerView.visibility = View.GONE
				page.previewView.visibility = View.VISIBLE
				ServiceLocator.imageHelper.loadImage(page.previewView, it.previewUrl, layoutId, layoutId)
			}
		}
	)

	/**
	 * Set by restoreState, else read from the arguments in onCreate. It must be assigned before
	 * setupBinding, which hands it to the pager adapter.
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
	val videoReady = MutableStateFlow(true)
	var playbackJob: Job? = null

	lateinit var videoPlayer: ExoPlayer

	abstract val title: CharSequence?

	/**
	 * The gallery's items from the screen's arguments; null when they are missing.
	 */
	abstract fun readImages(args: Bundle): List<GalleryItem>?

	/**
	 * A thumbnail: the picture, the frame of the page shown, the play mark of a video; a tap shows
	 * its page.
	 */
	fun bindThumbnail(thumb: ThreeImageBinding, item: ThumbnailItem) {
		ServiceLocator.imageHelper.loadImage(thumb.firstImage, item.url, layoutId, layoutId)
		thumb.secondImage.isVisible = item.selected
		thumb.thirdImage.isVisible = item.isVideo
		thumb.root.setOnClickListener { binding.pager.setCurrentItem(item.index, true) }
	}

	/**
	 * The thumbnails with the page at [selectedIndex] marked.
	 */
	fun thumbnails(selectedIndex: Int): List<ThumbnailItem> = images.mapIndexed { index, galleryItem ->
		when (galleryItem) {
			is GalleryItem.Image -> ThumbnailItem(index, galleryItem.imageUrl, index == selectedIndex, false)
			is GalleryItem.Video -> ThumbnailItem(index, galleryItem.previewUrl, index == selectedIndex, true)
		}
	}

	override fun setupBinding(binding: HomeBinding2, inflater: LayoutInflater) {
		binding.imageView.applyInsets(top = InsetType.Padding)
		binding.contentLayout.applyPaddingExceptTop()
		// The container applies no insets itself. imageView and contentLayout above take their own
		// padding.
		ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
			insets
		}

		// onPageSelected overwrites currentIndex while the pager is being set up. The restored
		// index is therefore kept here and applied at the end.
		val indexBeforeSetup = currentIndex

		binding.imageView.setOnClickListener {
			goBack()
		}

		binding.pager.apply {
			pagerAdapter.setItems(images)
			adapter = pagerAdapter
			registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
				override fun onPageSelected(position: Int) {
					currentIndex = position
					imageAdapter.setData(thumbnails(position))
					bindVideoPage(binding, position)
				}
			})
		}

		binding.titleView.setTextOrHide(title, true)

		// Each thumbnail carries its index, the image URL or video preview URL, a selected flag
		// for the page shown at setup, and a video flag.
		imageAdapter.setItems(thumbnails(currentIndex))
		binding.recyclerView.also {
			it.adapter = imageAdapter
			it.addItemDecoration(SpaceDividerItemDecoration(RecyclerView.HORIZONTAL, dpToPx(16), true))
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
				val foundHolder = contextView.findViewHolderForAdapterPosition(position)

				// The page is not laid out yet, so retry once the pager has a layout
				if (foundHolder == null) {
					pager.onLayoutReady {
						// The retry uses currentIndex rather than position, so a page swiped to in
						// the meantime is the one bound.
						bindVideoPage(binding, currentIndex)
					}
					return
				}
				val viewHolder = foundHolder as CommonRecyclerViewAdapter.BinderVH<*>

				val mediaItem = MediaItem.fromUri(item.videoUrl).also {
					currentlyPlayingVideo = it
				}

				// A page with no stored offset starts from 0.
				val offset = videoOffsets[position] ?: 0L
				videoPlayer.apply {
					setMediaItem(mediaItem, offset)
					setPlayWhenReady(true)
					prepare()
				}

				(viewHolder.viewBinding as VideoPageBinding).apply {
					playerView.player = videoPlayer
					playerView.visibility = View.VISIBLE
					currentVideoHolder = this
				}
			}

			else -> {
				videoPlayer.setPlayWhenReady(false)
				currentlyPlayingVideo = null
				currentVideoHolder = null
			}
		}
	}

	/**
	 * Gallery items missing here are read from the arguments in onCreate. Missing offsets start
	 * empty, and a missing video leaves currentlyPlayingVideo unchanged.
	 */
	override fun restoreState(bundle: Bundle) {
		val elements = bundle.getObjectFromBundle("elements", GalleryItemListTypeToken())
		if (elements != null) {
			images = elements
		}
		val emptyOffsets = HashMap<Int, Long>()
		val offsets = bundle.getObjectFromBundle("videoOffsets", VideoOffsetsTypeToken())
		if (offsets == null) {
			videoOffsets = emptyOffsets
		} else {
			videoOffsets = offsets
		}
		val video = bundle.getObjectFromBundle("currentlyPlayingVideo", MediaItemTypeToken())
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
			putObjectToBundle("elements", images)
			putObjectToBundle("videoOffsets", videoOffsets)
			putObjectToBundle("currentlyPlayingVideo", currentlyPlayingVideo)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// First open: the items and the page come from the navigation's arguments. Without items
		// the screen closes with an error.
		if (!::images.isInitialized) {
			val args = arguments ?: Bundle()
			images = readImages(args) ?: emptyList<GalleryItem>().also { closeScreen(CancelReason.Error) }
			currentIndex = args.getInt("position", 0).coerceIn(0, (images.size - 1).coerceAtLeast(0))
		}
		videoPlayer = App.videoDataController.createPlayer().apply {
			setPlayWhenReady(true)
			// Repeat mode loops the single media item that is loaded.
			setRepeatMode(Player.REPEAT_MODE_ALL)
			// The preview hides once the video is ready to play (see onStart).
			addListener(LoadingStateListener(videoReady))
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
		// Stops the preview-visibility collection. onStart or onResume launches a new one.
		playbackJob?.cancel()
		playbackJob = null
	}

	override fun onResume() {
		super.onResume()
		// Playback resumes only when a video page was active.
		if (currentlyPlayingVideo != null) {
			videoPlayer.setPlayWhenReady(true)
		}
		if (playbackJob == null) {
			playbackJob = videoReady.onEach { ready ->
				currentVideoHolder?.previewView?.visibility = if (ready) View.GONE else View.VISIBLE
			}.launchIn(lifecycleScope)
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
				setMediaItem(it, offset)
				prepare()
			}

			val contextView = binding.pager.getChildAt(0) as RecyclerView
			val viewHolder = contextView.findViewHolderForAdapterPosition(index) as? CommonRecyclerViewAdapter.BinderVH<*>

			currentVideoHolder = (viewHolder?.viewBinding as? VideoPageBinding)?.apply {
				playerView.player = videoPlayer
			}
		}
		// The preview stays visible until videoReady reports true.
		playbackJob = videoReady.onEach { ready ->
			currentVideoHolder?.previewView?.visibility = if (ready) View.GONE else View.VISIBLE
		}.launchIn(lifecycleScope)
	}
}
