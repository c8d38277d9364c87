/*
 * Player listener for a video list item: when playback starts it sets fixed visibility values on
 * the video and preview views, and a stop changes nothing.
 */
package ru.talvira.app.screens.catalog

import android.view.View
import androidx.media3.common.Player
import ru.talvira.app.databinding.ItemPageVideoBinding
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter

internal class VideoPlayerListener(private val viewHolder: CommonRecyclerViewAdapter.BinderVH) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            // The cast throws if the holder's binding is not an ItemPageVideoBinding.
            val binding = viewHolder.binding as ItemPageVideoBinding
            val video: View = binding.video
            video.visibility = 0
            val preview: View = binding.preview
            preview.visibility = 8
        }
    }
}
