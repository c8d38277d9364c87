/*
 * Base for data sources that report transfer progress to registered BandwidthEstimator listeners.
 * A transfer must go transferStarted, then any number of addBytesTransferred calls, then
 * transferEnded: the spec stored at the start is read by the later calls and cleared at the end.
 * Only network sources whose spec lacks flag bit 8 touch the estimators, and each update holds
 * that estimator's own lock.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;

public abstract class TransferListenerSet implements TransferSource {

    public final boolean isNetwork;
    public final ArrayList listeners;
    /**
     * Kept equal to the list size by addListener; the loops are bounded by it.
     */
    public int listenerCount;
    public TransferSpec dataSpec;

    public TransferListenerSet(boolean isNetwork) {
        super();
        this.isNetwork = isNetwork;
        this.listeners = new ArrayList<>(1);
    }

    public final void addBytesTransferred(int bytes) {
        TransferSpec spec = this.dataSpec;
        String label = AnalyticsKeys.label;
        for (int index = 0; index < this.listenerCount; index++) {
            BandwidthEstimator estimator = (BandwidthEstimator) this.listeners.get(index);
            boolean network = this.isNetwork;
            synchronized (estimator) {
                BitrateTable table = BandwidthEstimator.initialBitrates;
                // Only network transfers without flag 8 are measured
                if (network && (spec.flags & 8) != 8) {
                    estimator.sampleBytes += (long) bytes;
                }
            }
        }
    }

    public final void transferEnded() {
        TransferSpec spec = this.dataSpec;
        String label = AnalyticsKeys.label;
        for (int index = 0; index < this.listenerCount; index++) {
            BandwidthEstimator estimator = (BandwidthEstimator) this.listeners.get(index);
            boolean network = this.isNetwork;
            synchronized (estimator) {
                BitrateTable table = BandwidthEstimator.initialBitrates;
                if (network && (spec.flags & 8) != 8) {
                    // Ending without a matching start fails here, since only the start counts a
                    // stream as active.
                    Checks.checkState(estimator.activeStreams > 0);
                    estimator.clock.getClass();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Time since the sample began, narrowed to int milliseconds.
                    int elapsedMs = (int) (elapsedRealtime - estimator.sampleStartMs);
                    estimator.totalElapsedMs += (long) elapsedMs;
                    long totalBytes = estimator.totalBytes;
                    long sampleBytes = estimator.sampleBytes;
                    estimator.totalBytes = totalBytes + sampleBytes;
                    // A zero-length interval adds no sample and keeps the byte count and start
                    // time, so those bytes join the next interval.
                    if (elapsedMs > 0) {
                        // Bits per second, weighted by the square root of the byte count
                        estimator.samples.addSample((int) Math.sqrt(sampleBytes), sampleBytes * 8000.0F / elapsedMs);
                        // Example: 250000 bytes in 500 ms give 250000 * 8000 / 500 = 4,000,000
                        // bits per second with weight 500. The estimate is refreshed only once
                        // 2000 ms or 524288 bytes have been seen in total, so a few early samples
                        // don't replace it.
                        if (estimator.totalElapsedMs >= 2000L || estimator.totalBytes >= 524288L) {
                            estimator.bitrateEstimate = (long) estimator.samples.estimate();
                        }
                        estimator.notifySample(elapsedMs, estimator.sampleBytes, estimator.bitrateEstimate);
                        // The next sample starts now, even while other streams are still open.
                        estimator.sampleStartMs = elapsedRealtime;
                        estimator.sampleBytes = 0L;
                    }
                    estimator.activeStreams--;
                }
            }
        }
        // Clearing the spec means a new transfer must call transferStarted before reporting bytes.
        this.dataSpec = null;
    }

    public final void onTransferInitializing() {
        for (int index = 0; index < this.listenerCount; index++) {
            ((BandwidthEstimator) this.listeners.get(index)).getClass();
        }
    }

    public final void transferStarted(TransferSpec dataSpec) {
        this.dataSpec = dataSpec;
        for (int index = 0; index < this.listenerCount; index++) {
            BandwidthEstimator estimator = (BandwidthEstimator) this.listeners.get(index);
            boolean network = this.isNetwork;
            synchronized (estimator) {
                BitrateTable table = BandwidthEstimator.initialBitrates;
                if (network && (dataSpec.flags & 8) != 8) {
                    // Only the first concurrent stream starts the sample clock; later ones join
                    // the running interval.
                    if (estimator.activeStreams == 0) {
                        estimator.clock.getClass();
                        estimator.sampleStartMs = SystemClock.elapsedRealtime();
                    }
                    estimator.activeStreams++;
                }
            }
        }
    }

    @Override
    public final void addListener(BandwidthEstimator listener) {
        // A null listener fails here; duplicates are ignored so each estimator is counted and
        // notified once per event.
        listener.getClass();
        ArrayList currentListeners = this.listeners;
        if(!currentListeners.contains(listener)) {
            currentListeners.add(listener);
            ++this.listenerCount;
        }
    }
}
