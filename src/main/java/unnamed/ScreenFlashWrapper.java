/*
 * Wraps a ScreenFlash so that clearing it is guarded by a pending flag under one lock.
 */
package unnamed;

import kotlin.Unit;

public final class ScreenFlashWrapper implements ScreenFlash {

    public final Object mLock = new Object();
    public final ScreenFlash mScreenFlash;
    /**
     * Checked and reset only while holding mLock.
     */
    public boolean mClearPending;

    public ScreenFlashWrapper(ScreenFlash screenFlash) {
        this.mScreenFlash = screenFlash;
    }

    @Override
    public final void clear() {
        completePendingScreenFlashClear();
    }

    public final void completePendingScreenFlashClear() {
        synchronized (this.mLock) {
            // With no pending clear, only a warning is logged and the wrapped flash is not
            // touched.
            if (this.mClearPending) {
                ScreenFlash screenFlash = this.mScreenFlash;
                if (screenFlash != null) {
                    screenFlash.clear();
                } else {
                    CameraLogger.error("ScreenFlashWrapper", "completePendingScreenFlashClear: screenFlash is null!");
                }
            } else {
                CameraLogger.warn("ScreenFlashWrapper", "completePendingScreenFlashClear: none pending!");
            }
            // Reset even when the wrapped flash was null, so a second call only warns.
            this.mClearPending = false;
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void syncWithLock() {
        // Takes and releases the lock with no work, so the caller waits for any clear already in
        // progress.
        synchronized (this.mLock) {
            Unit unit = Unit.INSTANCE;
        }
    }
}
