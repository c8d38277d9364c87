/*
 * Forwards start, stop, reset and release to the target as a MediaPlayer, calling prepareTarget
 * before each one; a target of any other type throws ClassCastException.
 */
package unnamed;

public final class PlayerControlsAdapter extends PlayerControlsBase {
    public final void start() {
        prepareTarget();
        ((MediaPlayer) target).handleStart();
    }

    public final void stop() {
        prepareTarget();
        ((MediaPlayer) target).handleStop();
    }

    public final void reset() {
        prepareTarget();
        ((MediaPlayer) target).handleReset();
    }

    public final void release() {
        prepareTarget();
        ((MediaPlayer) target).handleRelease();
    }

    public PlayerControlsAdapter(PlayerHost host) {
        super(host);
    }
}
