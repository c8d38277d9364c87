/*
 * Helpers for picking among keyed entries and for naming the MIME type of an MP4 from its tracks'
 * sample types.
 */
package unnamed

import java.util.ArrayList

object Mp4MediaUtils {

    @JvmStatic
    fun findFirstMatching(entries: KeyedEntryList, key: PathNode): KeyedEntry? {
        // Linear scan by equality on source; the first match wins, and an empty list gives null.
        for (entry: KeyedEntry in entries) {
            if (entry.source == key) {
                return entry
            }
        }
        return null
    }

    @JvmStatic
    fun resolveMimeType(mp4Media: ArrayList<TrackEntry>): String {
        var hasAudioSample = false
        var heifVariant: String? = null
        // Precedence is video, then audio, then HEIF or AVIF image, then application/mp4. Tracks
        // [audio, video] return video/mp4 at the video track, [audio, image/heic] give audio/mp4,
        // and an empty list gives application/mp4.
        for (item: TrackEntry in mp4Media) {
            val sampleDescriptionMimeType = item.track.format.sampleMimeType
            if (MimeTypeChecks.isVideo(sampleDescriptionMimeType)) {
                return "video/mp4"
            } else if (MimeTypeChecks.isAudio(sampleDescriptionMimeType)) {
                hasAudioSample = true
            } else if (MimeTypeChecks.isImage(sampleDescriptionMimeType)) {
                // Only heic and avif set the image variant, a later one overwrites an earlier one,
                // and heic is reported as image/heif.
                if (sampleDescriptionMimeType == "image/heic") {
                    heifVariant = "image/heif"
                } else if (sampleDescriptionMimeType == "image/avif") {
                    heifVariant = "image/avif"
                }
            }
        }

        return if (hasAudioSample) {
            "audio/mp4"
        } else if (heifVariant != null) {
            heifVariant
        } else {
            "application/mp4"
        }
    }

    @JvmStatic
    fun containsMatch(entries: KeyedEntryList, key: PathNode): Boolean = entries.findEntry(key) != null
}
