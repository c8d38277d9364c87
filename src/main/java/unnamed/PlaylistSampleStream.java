/*
 * Serves a fixed list of samples, held in playlist.samples with times in sampleTimesUs, to a
 * reader. The first readData call reports the format, and later calls hand out one sample each,
 * advancing readIndex. resetPlaylist swaps in a new list but keeps the read position, either at a
 * pending seek time or just past the last sample already read. skipData moves readIndex forward by
 * time and never backward.
 */
package unnamed;

public final class PlaylistSampleStream implements SampleReader {
    public final androidx.media3.common.Format format;
    public boolean formatWritten;
    public boolean endOfStream;
    public ModuleCoordinates playlist;
    public int readIndex;
    public final DatabaseHolder decoderInput = new DatabaseHolder(3, (byte) 0);
    /**
     * The sentinel -9223372036854775807 means no seek is pending; resetPlaylist compares against
     * it.
     */
    public long seekTimeUs = -9223372036854775807L;
    public long[] sampleTimesUs;

    public PlaylistSampleStream(ModuleCoordinates moduleCoordinates, androidx.media3.common.Format format, boolean z) {
        this.format = format;
        this.playlist = moduleCoordinates;
        this.sampleTimesUs = moduleCoordinates.sampleTimesUs;
        resetPlaylist(moduleCoordinates, z);
    }

    public final void resetPlaylist(ModuleCoordinates moduleCoordinates, boolean z) {
        long j = -9223372036854775807L;
        // Time of the last sample handed out, taken before the arrays are swapped, or the sentinel
        // when nothing has been read yet.
        long j2 = this.readIndex == 0 ? -9223372036854775807L : this.sampleTimesUs[this.readIndex - 1];
        this.endOfStream = z;
        this.playlist = moduleCoordinates;
        long[] sampleTimesUs = moduleCoordinates.sampleTimesUs;
        this.sampleTimesUs = sampleTimesUs;
        long j3 = this.seekTimeUs;
        if (j3 != -9223372036854775807L) {
            int index = this.readIndex = ArraySearch.binarySearchCeil(sampleTimesUs, j3, true);
            // A pending seek time survives only when endOfStream is true and the seek lands past
            // the last sample; otherwise it is reset to the sentinel.
            this.seekTimeUs = (this.endOfStream && index == this.sampleTimesUs.length) ? j3 : j;
        } else if (j2 != -9223372036854775807L) {
            // With no seek pending, reading resumes from the last-read time, searched in the new
            // time array.
            this.readIndex = ArraySearch.binarySearchCeil(sampleTimesUs, j2, false);
        }
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void maybeThrowError() {
    }

    @Override
    public final int readData(DatabaseHolder databaseHolder, DecoderInput decoderInput, int i) {
        int i2 = this.readIndex;
        boolean z = i2 == this.sampleTimesUs.length;
        if (z && !this.endOfStream) {
            // At the end of the list with endOfStream false, the call returns -4 with flags 4 and
            // copies no data.
            decoderInput.flags = 4;
            return -4;
        }
        // Bit 2 of the flags, or a format not yet sent, makes this call return the format (-5)
        // instead of a sample.
        if ((i & 2) == 0 && this.formatWritten) {
            if (z) {
                return -3;
            }
            // With bit 1 set, readIndex stays in place, so the same sample is returned again on
            // the next call.
            if ((i & 1) == 0) {
                this.readIndex = i2 + 1;
            }
            // With bit 4 set, the sample bytes are not copied, but the time and flags are still
            // filled in.
            if ((i & 4) == 0) {
                SampleEntry sampleEntry = this.playlist.samples[i2];
                byte[] bytes = this.decoderInput.getBytes(sampleEntry);
                decoderInput.ensureSpaceForWrite(bytes.length);
                decoderInput.data.put(bytes);
            }
            decoderInput.timeUs = this.sampleTimesUs[i2];
            decoderInput.flags = 1;
            return -4;
        }
        databaseHolder.format = this.format;
        this.formatWritten = true;
        return -5;
    }

    @Override
    public final int skipData(long positionUs) {
        // max keeps the index from moving back: with readIndex 3 and a search result of 1, nothing
        // is skipped and 0 is returned.
        int max = Math.max(this.readIndex, ArraySearch.binarySearchCeil(this.sampleTimesUs, positionUs, true));
        int i = max - this.readIndex;
        this.readIndex = max;
        return i;
    }
}
