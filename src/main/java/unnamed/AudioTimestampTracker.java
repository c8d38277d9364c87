/*
 * Mutable holder that pairs an AudioTrack with one reusable AudioTimestamp and with position and
 * time fields that other code fills in.
 */
package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTimestampTracker {
   public final AudioTimestamp timestamp;
   public final AudioTrack track;
   public long baseFrames;
   public long baseNanos;
   public long lastNanos;
   public long lastPosition;
   public boolean hasTimestamp;

   public AudioTimestampTracker(AudioTrack track) {
      this.track = track;
      this.timestamp = new AudioTimestamp();
   }
}
