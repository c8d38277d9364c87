/*
 * Click handler for AnImageViewerScreen: action 0 closes the viewer, and any other value flips the
 * boolean held in toggledState.
 */
package unnamed;

import android.view.View;

import ru.talvira.app.screens.catalog.AnImageViewerScreen;

public final class ImageViewerClickListener implements View.OnClickListener {
    public final int action;
    public final AnImageViewerScreen screen;

    public ImageViewerClickListener(AnImageViewerScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.screen.closeViewer();
                return;
            default: {
                ValueState state = this.screen.toggledState;
                // The view's activated state mirrors the new value, which is then written back, so
                // successive clicks alternate between true and false.
                boolean activated = !(Boolean) state.getValue();
                view.setActivated(activated);
                state.updateState(null, activated);
                return;
            }
        }
    }
}
