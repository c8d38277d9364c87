package unnamed

import androidx.media3.common.Player
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Reports into [ready] whether the player has a video ready to show: false while it loads, true
 * once it can play.
 */
class LoadingStateListener(private val ready: MutableStateFlow<Boolean>) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING, Player.STATE_IDLE -> ready.value = false
            Player.STATE_READY -> ready.value = true
        }
    }
}
