/*
 * Player listener that switches a product screen between its video view and its preview image.
 * While playing, the video view is shown with the screen's player attached, and the preview is
 * hidden. When playback stops or fails, resetMedia hides the video, detaches the player and shows
 * the preview. Views are reached through references held by the screen. Each step skips a view
 * whose reference or referent is null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import java.lang.ref.Reference;

import ru.talvira.app.screens.product.AProductDetailsScreen;

public final class ProductVideoListener implements Player.Listener {

    public ProductVideoListener(AProductDetailsScreen aProductDetailsScreen) {
        this.screen = aProductDetailsScreen;
    }

    @Override
    public final void onPlayerError(final PlaybackException error) {
        // On any playback error the screen falls back to the still preview.
        resetMedia();
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        AProductDetailsScreen productDetailsScreen = this.screen;
        if (isPlaying) {
            // Either the reference or its referent may be null; both cases skip this view.
            Reference<PlayerView> videoView = productDetailsScreen.getVideoViewRef();
            if (videoView != null) {
                PlayerView view = videoView.get();
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    // The player is attached here and cleared in resetMedia, so the view holds it
                    // only while playback runs.
                    view.setPlayer(productDetailsScreen.getScrollHelper());
                }
            }

            Reference<ImageView> imageRef = productDetailsScreen.getPreviewViewRef();
            if (imageRef != null) {
                ImageView view = imageRef.get();
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        } else {
            // Pausing, buffering and ending all arrive as isPlaying false and restore the preview.
            this.resetMedia();
        }
    }


    public final AProductDetailsScreen screen;

    public final void resetMedia() {
        // Every step checks for null, so repeated calls only reapply the same visibility and
        // player state.
        Reference<PlayerView> videoView = this.screen.getVideoViewRef();
        if (videoView != null) {
            PlayerView view = videoView.get();
            if (view != null) {
                view.setVisibility(View.GONE);
                view.setPlayer(null);
            }
        }

        Reference<ImageView> imageRef = this.screen.getPreviewViewRef();
        if (imageRef != null) {
            ImageView view = imageRef.get();
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
