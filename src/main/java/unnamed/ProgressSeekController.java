/*
 * Forwards start and end values to the SeekControl held in controls, calling ensureAttached before
 * each one. A controls object of any other type throws ClassCastException.
 */
package unnamed;

public final class ProgressSeekController extends PlayerControlsBase {
    public final void setStart(int start) {
        ensureAttached();
        ((SeekControl) controls).applyStart(start);
    }

    public final void setEnd(int end) {
        ensureAttached();
        ((SeekControl) controls).applyEnd(end);
    }

    public ProgressSeekController(PlayerHost host) {
        super(host);
    }
}
