/*
 * Wraps a child media source and publishes a masked timeline until the child reports its own, so a
 * period can be handed out before the child's timeline is known. The constructor seeds
 * mediaPeriodTimeline with the child's initial timeline, or with a one-period placeholder for the
 * media item that uses placeholder window and period uids. A period created before timelineSet is
 * kept as pendingPeriod. onTimelineChanged later installs the real timeline, maps placeholder uids
 * to real ones, fixes the pending start position and creates the real period.
 */
package unnamed;

import android.util.Pair;

public final class SeekableMediaSource extends WrappingSource {
    public final boolean isLive;
    /**
     * Scratch objects, reused by each timeline query in this class.
     */
    public final Window2 tempWindow;
    public final Period tempPeriod;
    public MaskedTimeline mediaPeriodTimeline;
    public MaskedPeriod pendingPeriod;
    public boolean prepared;
    public boolean timelineSet;
    /**
     * True once a timeline from the child has been seen, either at construction or in
     * onTimelineChanged; until then placeholder uids are recorded.
     */
    public boolean hasRealTimeline;

    public SeekableMediaSource(MediaSourceBase mediaSourceBase, boolean lazy) {
        super(mediaSourceBase);
        // Only a lazy source over a single-window child gets isLive, which delays refreshTimeline
        // from onSourceStarted until the first createPeriod.
        this.isLive = lazy && mediaSourceBase.isSingleWindow();
        this.tempWindow = new Window2();
        this.tempPeriod = new Period();
        Timeline timeline = mediaSourceBase.getInitialTimeline();
        if (timeline != null) {
            this.mediaPeriodTimeline = new MaskedTimeline(timeline, null, null);
            this.hasRealTimeline = true;
            return;
        }
        MediaRequest mediaRequest = mediaSourceBase.getMediaItem();
        this.mediaPeriodTimeline = new MaskedTimeline(new SinglePeriodTimeline(mediaRequest), Window2.SINGLE_WINDOW_UID,
                MaskedTimeline.MASKING_UID);
    }

    @Override
    public final void onSourceStarted() {
        if (!this.isLive) {
            this.prepared = true;
            this.refreshTimeline();
        }
    }

    @Override
    public final MaskedPeriod createPeriod(PeriodId periodId, BufferAllocator allocator, long startPositionUs) {
        MaskedPeriod maskedPeriod = new MaskedPeriod(periodId, allocator, startPositionUs);
        CircularBuffer.checkState(maskedPeriod.mediaSource == null);
        maskedPeriod.mediaSource = this.childSource;
        if (this.timelineSet) {
            Object periodUid = periodId.periodUid;
            // Once the real timeline is known, the placeholder period uid is swapped for the real
            // uid it replaced, and the child period is created at once.
            maskedPeriod.createPeriodFor(periodId.copyWithPeriodUid(
                    this.mediaPeriodTimeline.replacedPeriodUid != null && periodUid.equals(MaskedTimeline.MASKING_UID)
                            ? this.mediaPeriodTimeline.replacedPeriodUid
                            : periodUid));
            return maskedPeriod;
        }
        // Before that, creation waits for onTimelineChanged, and the first pending period also
        // triggers refreshTimeline if onSourceStarted did not.
        this.pendingPeriod = maskedPeriod;
        if (!this.prepared) {
            this.prepared = true;
            this.refreshTimeline();
        }
        return maskedPeriod;
    }

    /**
     * Requires a non-null pendingPeriod, and returns false when its period uid is absent from the
     * current timeline. Otherwise it sets the override position: duration 5,000,000 us with
     * position 6,000,000 gives 4,999,999, and duration 0 gives 0.
     */
    public final boolean updateSeekPosition(long positionUs) {
        MaskedPeriod maskedPeriod = this.pendingPeriod;
        int index = this.mediaPeriodTimeline.getIndexOfPeriod(maskedPeriod.id.periodUid);
        if (index == -1) {
            return false;
        }
        MaskedTimeline timeline = this.mediaPeriodTimeline;
        Period period = this.tempPeriod;
        timeline.getPeriod(index, period, false);
        long durationUs = period.durationUs;
        // Keep the position inside the period when its duration is known.
        maskedPeriod.preparePositionOverrideUs = durationUs != -9223372036854775807L && positionUs >= durationUs
                ? Math.max(0L, durationUs - 1L)
                : positionUs;
        return true;
    }

    @Override
    public final void releasePeriod(MediaPeriodRef mediaPeriod) {
        MaskedPeriod maskedPeriod = (MaskedPeriod) mediaPeriod;
        if (maskedPeriod.mediaPeriod != null) {
            MediaSourceBase mediaSourceBase = maskedPeriod.mediaSource;
            mediaSourceBase.releasePeriod(maskedPeriod.mediaPeriod);
        }
        // Only pendingPeriod is cleared here; no other period is held in a field.
        if (mediaPeriod == this.pendingPeriod) {
            this.pendingPeriod = null;
        }
    }

    @Override
    public final void reset() {
        // Clearing both flags makes periods created afterwards pending again and treats the next
        // timeline as the first, while hasRealTimeline is kept.
        this.timelineSet = false;
        this.prepared = false;
        super.reset();
    }

    @Override
    public final void updateMediaSource(MediaRequest mediaRequest) {
        if (this.hasRealTimeline) {
            MaskedTimeline current = this.mediaPeriodTimeline;
            Timeline timeline = current.timeline;
            // Unwraps an existing UpdatedItemTimeline so repeated updates do not nest wrappers,
            // and keeps the replaced uids.
            UpdatedItemTimeline updated = timeline instanceof UpdatedItemTimeline
                    ? new UpdatedItemTimeline(((UpdatedItemTimeline) timeline).timeline, mediaRequest)
                    : new UpdatedItemTimeline(timeline, mediaRequest);
            this.mediaPeriodTimeline = new MaskedTimeline(updated, current.replacedWindowUid, current.replacedPeriodUid);
        } else {
            this.mediaPeriodTimeline = new MaskedTimeline(new SinglePeriodTimeline(mediaRequest), Window2.SINGLE_WINDOW_UID,
                    MaskedTimeline.MASKING_UID);
        }
        this.childSource.updateMediaSource(mediaRequest);
    }

    @Override
    public final PeriodId resolveMediaPeriodId(PeriodId periodId) {
        Object periodUid = periodId.periodUid;
        Object replacedPeriodUid = this.mediaPeriodTimeline.replacedPeriodUid;
        // The reverse of the mapping in createPeriod: an id that uses the real period uid is
        // reported under the placeholder uid, and other ids pass through unchanged.
        return periodId.copyWithPeriodUid(
                replacedPeriodUid != null && replacedPeriodUid.equals(periodUid) ? MaskedTimeline.MASKING_UID : periodUid);
    }

    @Override
    public final void onTimelineChanged(Timeline timeline) {
        PeriodId maskingPeriodId;
        // After the first timeline, a new one only replaces the wrapped timeline and re-clamps the
        // pending position; no period is created on this path.
        if (this.timelineSet) {
            MaskedTimeline current = this.mediaPeriodTimeline;
            this.mediaPeriodTimeline = new MaskedTimeline(timeline, current.replacedWindowUid, current.replacedPeriodUid);
            MaskedPeriod maskedPeriod = this.pendingPeriod;
            if (maskedPeriod != null) {
                this.updateSeekPosition(maskedPeriod.preparePositionOverrideUs);
            }
            maskingPeriodId = null;
        } else if (timeline.isEmpty()) {
            MaskedTimeline maskedTimeline;
            if (this.hasRealTimeline) {
                MaskedTimeline current = this.mediaPeriodTimeline;
                maskedTimeline = new MaskedTimeline(timeline, current.replacedWindowUid, current.replacedPeriodUid);
            } else {
                Object windowUid = Window2.SINGLE_WINDOW_UID;
                Object periodUid = MaskedTimeline.MASKING_UID;
                maskedTimeline = new MaskedTimeline(timeline, windowUid, periodUid);
            }
            this.mediaPeriodTimeline = maskedTimeline;
            maskingPeriodId = null;
        } else {
            Window2 window = this.tempWindow;
            timeline.getWindow(0, window);
            long defaultPositionUs = window.defaultPositionUs;
            Object windowUid = window.uid;
            MaskedPeriod maskedPeriod = this.pendingPeriod;
            long periodPositionUs;
            // The start position is the pending period's prepare position shifted into window
            // time. If it equals the masked window's default position, the new window's default is
            // used instead, so a pending period at the placeholder default follows the real
            // default.
            if (maskedPeriod != null) {
                long preparePositionUs = maskedPeriod.preparePositionUs;
                Timeline oldTimeline = this.mediaPeriodTimeline;
                Object oldPeriodUid = maskedPeriod.id.periodUid;
                Period oldPeriod = this.tempPeriod;
                oldTimeline.getPeriodByUid(oldPeriodUid, oldPeriod);
                periodPositionUs = oldPeriod.positionInWindowUs + preparePositionUs;
                // This call overwrites tempWindow, which is why defaultPositionUs and windowUid
                // were copied to locals first.
                this.mediaPeriodTimeline.getProjectedWindow(0, window, 0L);
                if (periodPositionUs == window.defaultPositionUs) {
                    periodPositionUs = defaultPositionUs;
                }
            } else {
                periodPositionUs = defaultPositionUs;
            }
            Period period = this.tempPeriod;
            Pair pair = timeline.getPeriodPositionUs(this.tempWindow, period, 0, periodPositionUs);
            Object periodUid = pair.first;
            long positionUs = (Long) pair.second;
            MaskedTimeline maskedTimeline;
            // Without an earlier real timeline, the real window and period uids found here become
            // the ones the placeholder uids stand for.
            if (this.hasRealTimeline) {
                MaskedTimeline current = this.mediaPeriodTimeline;
                maskedTimeline = new MaskedTimeline(timeline, current.replacedWindowUid, current.replacedPeriodUid);
            } else {
                maskedTimeline = new MaskedTimeline(timeline, windowUid, periodUid);
            }
            this.mediaPeriodTimeline = maskedTimeline;
            MaskedPeriod pending = this.pendingPeriod;
            // A real period id is built for the pending period only when updateSeekPosition finds
            // it in the new timeline.
            if (pending != null && this.updateSeekPosition(positionUs)) {
                PeriodId pendingId = pending.id;
                Object pendingUid = pendingId.periodUid;
                maskingPeriodId = pendingId.copyWithPeriodUid(
                        this.mediaPeriodTimeline.replacedPeriodUid != null && pendingUid.equals(MaskedTimeline.MASKING_UID)
                                ? this.mediaPeriodTimeline.replacedPeriodUid
                                : pendingUid);
            } else {
                maskingPeriodId = null;
            }
        }
        // The flags are set and the source info is refreshed before the pending period is created,
        // so the new timeline is published first.
        this.hasRealTimeline = true;
        this.timelineSet = true;
        this.refreshSourceInfo(this.mediaPeriodTimeline);
        if (maskingPeriodId != null) {
            MaskedPeriod maskedPeriod = this.pendingPeriod;
            maskedPeriod.createPeriodFor(maskingPeriodId);
        }
    }
}
