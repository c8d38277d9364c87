/*
 * Picks a track from the bandwidth estimate and limits when playback may switch to it.
 * selectIdealIndex turns the meter's estimate into a target bitrate, which the bitrate curve can
 * reshape, and returns the first eligible track at or under that target. m calls it on each update
 * but stays on the current track while the buffer is too short to step up, or long enough that
 * stepping down is not needed. q decides how many queued chunks to keep. selectedIndex and reason
 * carry the decision between calls; p and g clear the state that throttles q.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.Format;

import java.util.ArrayList;
import java.util.List;

/**
 * Adaptive track selection that selects tracks based on the bandwidth estimate, a bitrate curve
 * and the video resolution of the available tracks.
 */
public final class BandwidthAdaptiveTrackSelection extends BaseTrackSelection {

	/**
	 * Upper bounds used only by q: a queued chunk is dropped for quality only if its known width
	 * and height are within these.
	 */
	private static final int DEFAULT_MAX_WIDTH = 1279;
	private static final int DEFAULT_MAX_HEIGHT = 719;
	private static final float DEFAULT_BANDWIDTH_FRACTION = 0.7f;
	private static final float DEFAULT_BUFFERED_FRACTION_FOR_QUALITY_INCREASE = 0.75f;

	public final DefaultBandwidthMeter bandwidthMeter;
	public final long minDurationForQualityIncreaseUs;
	public final long maxDurationForQualityDecreaseUs;
	public final long minDurationToRetainAfterDiscardUs;
	public final int maxVideoWidth;
	public final int maxVideoHeight;
	public final float bandwidthFraction;
	public final float playbackFraction;
	public final ImmutableList bitrateCurve;
	public final Clock clock;
	public float playbackSpeed;
	public int selectedIndex;
	public long lastUpdateTimeMs;
	public int reason;
	public MediaChunk lastQueue;

	public BandwidthAdaptiveTrackSelection(
			TrackGroup group,
			int[] tracks,
			DefaultBandwidthMeter bandwidthMeter,
			ImmutableList bitrateCurve) {
		super(group, tracks);
		this.bandwidthMeter = bandwidthMeter;
		this.minDurationForQualityIncreaseUs = 10_000_000L;
		this.maxDurationForQualityDecreaseUs = 25_000_000L;
		this.minDurationToRetainAfterDiscardUs = 25_000_000L;
		this.maxVideoWidth = DEFAULT_MAX_WIDTH;
		this.maxVideoHeight = DEFAULT_MAX_HEIGHT;
		this.bandwidthFraction = DEFAULT_BANDWIDTH_FRACTION;
		this.playbackFraction = DEFAULT_BUFFERED_FRACTION_FOR_QUALITY_INCREASE;
		this.bitrateCurve = ImmutableList.copyOf(bitrateCurve);
		this.clock = Clock.DEFAULT;
		playbackSpeed = 1f;
		reason = 0;
		// -9223372036854775807 marks an unset time throughout this class; starting with it makes
		// the first q call skip the one-second throttle.
		lastUpdateTimeMs = -9223372036854775807L;
	}

	public final int selectIdealIndex(long nowMs) {
		DefaultBandwidthMeter meter = this.bandwidthMeter;
		long bitrateEstimate;
		synchronized (meter) {
			bitrateEstimate = meter.bitrateEstimate;
		}
		// Example: an estimate of 1,000,000 with fraction 0.7 gives 700,000; at speed 1 the target
		// stays 700,000, and at speed 2 it is 350,000.
		long allocatableBandwidth = (long) (bitrateEstimate * this.bandwidthFraction);
		long preferredMaxBitrate = (long) (allocatableBandwidth / playbackSpeed);

		if (!bitrateCurve.isEmpty()) {
			// Find the curve segment containing the bandwidth and interpolate inside it.
			int curveIndex;
			// Index 1 is always read, so a non-empty curve needs at least two checkpoints.
			// Example: points (0,0), (500k,400k), (1000k,800k) with a target of 700k stop at index
			// 2. The interpolation is (700k-500k)/(1000k-500k)=0.4, so the target becomes
			// 400k+0.4*400k=560k.
			for (curveIndex = 1;
					curveIndex < bitrateCurve.size() - 1
							&& ((AdaptationCheckpoint) bitrateCurve.get(curveIndex)).totalBandwidth < preferredMaxBitrate;
					curveIndex++) {}
			AdaptationCheckpoint previousPoint = (AdaptationCheckpoint) bitrateCurve.get(curveIndex - 1);
			AdaptationCheckpoint currentPoint = (AdaptationCheckpoint) bitrateCurve.get(curveIndex);
			long previousBandwidth = previousPoint.totalBandwidth;
			float loadInterpolation = (float) (preferredMaxBitrate - previousBandwidth) / (currentPoint.totalBandwidth - previousBandwidth);
			long previousAllocation = previousPoint.allocatedBandwidth;
			preferredMaxBitrate = previousAllocation + (long) (loadInterpolation * (currentPoint.allocatedBandwidth - previousAllocation));
		}

		int idealIndex = 0;
		// Tracks for which a(i, nowMs) is true are skipped. The first remaining track at or under
		// the target wins; if none qualifies, the last remaining track is returned, or 0 when no
		// track remains.
		for (int i = 0; i < length; i++) {
			if (nowMs == Long.MIN_VALUE || !a(i, nowMs)) {
				Format candidateFormat = formats[i];
				if (candidateFormat.bitrate <= preferredMaxBitrate) {
					return i;
				} else {
					idealIndex = i;
				}
			}
		}
		return idealIndex;
	}

	@Override
	public final void m(
			long playbackPositionUs,
			long bufferedDurationUs,
			long availableDurationUs,
			List queue,
			LongCursor[] mediaQueue) {
		long nowMs = SystemClock.elapsedRealtime();
		long chunkDurationUs;
		// The chunk length comes from the selected track's cursor if next() is true, then from the
		// first other cursor that reports true, and finally from the last queued chunk.
		if (selectedIndex < mediaQueue.length && mediaQueue[selectedIndex].next()) {
			LongCursor mediaChunk = mediaQueue[selectedIndex];
			chunkDurationUs = mediaChunk.getEndTimeUs() - mediaChunk.getStartTimeUs();
		} else {
			LongCursor nextChunk = null;
			for (LongCursor mediaChunk : mediaQueue) {
				if (mediaChunk.next()) {
					nextChunk = mediaChunk;
					break;
				}
			}
			chunkDurationUs = nextChunk != null
					? nextChunk.getEndTimeUs() - nextChunk.getStartTimeUs()
					: getChunkListDurationUs(queue);
		}
		// On the first update the ideal track is taken at once with reason 1, so no buffer
		// hysteresis applies.
		if (reason == 0) {
			reason = 1;
			selectedIndex = selectIdealIndex(nowMs);
			return;
		}
		int currentSelectedIndex = selectedIndex;
		int currentReason = reason;
		MediaChunk lastChunk = queue.isEmpty() ? null : (MediaChunk) Iterables.getLast(queue);
		int queueSelectedIndex = lastChunk == null ? -1 : indexOf(lastChunk.trackFormat);
		// When the last queued chunk belongs to a track of this selection, its track and reason
		// count as current instead of the stored fields.
		if (queueSelectedIndex != -1) {
			currentSelectedIndex = queueSelectedIndex;
			currentReason = ((MediaChunk) Iterables.getLast(queue)).trackSelectionReason;
		}
		int idealIndex = selectIdealIndex(nowMs);
		if (idealIndex != currentSelectedIndex && !a(currentSelectedIndex, nowMs)) {
			Format currentFormat = formats[currentSelectedIndex];
			Format idealFormat = formats[idealIndex];
			long minDurationForQualityIncreaseUs = this.minDurationForQualityIncreaseUs;
			// Example: 12 s available and a 2 s chunk give (12-2)*0.75=7.5 s, which is below the
			// 10 s cap, so stepping up needs 7.5 s buffered. With an unknown available duration
			// the full 10 s is needed.
			long effectiveBufferedDurationUs = availableDurationUs != -9223372036854775807L
					? Math.min(
							(long) ((chunkDurationUs != -9223372036854775807L
									? availableDurationUs - chunkDurationUs
									: availableDurationUs) * playbackFraction),
							minDurationForQualityIncreaseUs)
					: minDurationForQualityIncreaseUs;
			// Stay on the current track while the buffer doesn't justify the switch.
			if (idealFormat.bitrate > currentFormat.bitrate && bufferedDurationUs < effectiveBufferedDurationUs
					|| idealFormat.bitrate < currentFormat.bitrate && bufferedDurationUs >= maxDurationForQualityDecreaseUs) {
				idealIndex = currentSelectedIndex;
			}
		}
		// If we adapted, update the reason.
		if (idealIndex != currentSelectedIndex) {
			currentReason = 3;
		}
		reason = currentReason;
		selectedIndex = idealIndex;
	}

	@Override
	public final int q(long playbackPositionUs, List queue) {
		long nowMs = SystemClock.elapsedRealtime();
		// Re-evaluates at most once per second unless the queue's last chunk changed; a throttled
		// call keeps the whole queue.
		if (lastUpdateTimeMs != -9223372036854775807L
				&& nowMs - lastUpdateTimeMs < 1000
				&& (queue.isEmpty() || ((MediaChunk) Iterables.getLast(queue)).equals(lastQueue))) {
			return queue.size();
		}

		lastUpdateTimeMs = nowMs;
		lastQueue = queue.isEmpty() ? null : (MediaChunk) Iterables.getLast(queue);
		// The last chunk is remembered before this return, so an empty queue also counts as
		// evaluated for the throttle.
		if (queue.isEmpty()) {
			return 0;
		}

		int queueSize = queue.size();
		long materializedDurationUs =
				Util.z(((MediaChunk) queue.get(queueSize - 1)).startTimeUs - playbackPositionUs, playbackSpeed);
		// If the last queued chunk starts less than 25 s of Util.z-adjusted time ahead of
		// playback, the whole queue is kept.
		if (materializedDurationUs < minDurationToRetainAfterDiscardUs) {
			return queueSize;
		}

		getChunkListDurationUs(queue);
		int idealSelectedIndex = selectIdealIndex(nowMs);
		Format idealFormat = formats[idealSelectedIndex];
		// Discard from the first chunk whose video width/height is below the ideal resolution and
		// of lower bitrate.
		for (int i = 0; i < queueSize; i++) {
			Chunk chunk = (MediaChunk) queue.get(i);
			Format format = chunk.trackFormat;
			long mediaDurationBeforeThisChunkUs = chunk.startTimeUs - playbackPositionUs;
			long mediaDurationBeforeThisChunkUsInPlaybackTime =
					Util.z(mediaDurationBeforeThisChunkUs, playbackSpeed);
			if (mediaDurationBeforeThisChunkUsInPlaybackTime >= minDurationToRetainAfterDiscardUs
					&& format.bitrate < idealFormat.bitrate
					&& format.height != -1
					&& format.height <= maxVideoHeight
					&& format.width != -1
					&& format.width <= maxVideoWidth
					&& format.height < idealFormat.height) {
				// Returning i keeps chunks 0 to i-1 and drops the rest; height must also fall
				// below the ideal format's height.
				return i;
			}
		}
		return queueSize;
	}

	@Override
	public final void p() {
		// Clears both throttle values, so the next q call evaluates the queue again.
		lastUpdateTimeMs = -9223372036854775807L;
		lastQueue = null;
	}

	@Override
	public final int c() {
		return selectedIndex;
	}

	@Override
	public final int t() {
		return reason;
	}

	@Override
	public final Object j() {
		return null;
	}

	@Override
	public final void g() {
		// Clears only the remembered chunk; a q call within the same second still re-evaluates if
		// the queue is non-empty.
		lastQueue = null;
	}

	@Override
	public final void i(float playbackSpeed) {
		this.playbackSpeed = playbackSpeed;
	}

	/**
	 * Gives each non-null builder a checkpoint of the total estimate and its own estimate.
	 * Example: [300, 700] gives builder 0 (1000, 300) and builder 1 (1000, 700). The array must be
	 * at least as long as the listener list.
	 */
	public static void publishBitrateEstimates(
			ArrayList adaptiveSourceListeners, long[] bitrateEstimates) {
		long totalBitrateEstimate = 0;
		for (int j = 0; j < bitrateEstimates.length; j++) {
			totalBitrateEstimate += bitrateEstimates[j];
		}
		for (int i = 0; i < adaptiveSourceListeners.size(); i++) {
			CollectionBuilder adaptiveSourceListener = (ImmutableListBuilder) adaptiveSourceListeners.get(i);
			if (adaptiveSourceListener != null) {
				adaptiveSourceListener.add(
						new AdaptationCheckpoint(totalBitrateEstimate, bitrateEstimates[i]));
			}
		}
	}

	/**
	 * Returns the last chunk's end minus start, or the unset marker if the list is empty or either
	 * time is unset.
	 */
	public static long getChunkListDurationUs(List mediaChunkList) {
		if (mediaChunkList.isEmpty()) {
			return -9223372036854775807L;
		}
		Chunk chunk = (MediaChunk) Iterables.getLast(mediaChunkList);
		if (chunk.startTimeUs != -9223372036854775807L && chunk.endTimeUs != -9223372036854775807L) {
			return chunk.endTimeUs - chunk.startTimeUs;
		} else {
			return -9223372036854775807L;
		}
	}
}
