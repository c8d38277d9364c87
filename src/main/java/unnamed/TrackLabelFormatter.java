/*
 * Builds human-readable track labels from media format fields using string resources. Video labels
 * join role, resolution and bitrate; audio labels join language, channel layout and bitrate; other
 * tracks use the language label alone. An empty result falls back to an unknown-track string.
 * Parts are joined with the resource list pattern, and empty parts are skipped. The class also
 * wraps media source handles together with the same resources.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

public final class TrackLabelFormatter implements MediaSourceWrapper, TrackLabelSource {

    public final Resources resources;

    /**
     * Kind 1 null-checks resources through getClass(); any other kind stores the value without a
     * check.
     */
    public TrackLabelFormatter(Resources resources, int kind) {
        switch (kind) {
            case 1:
                resources.getClass();
                this.resources = resources;
                return;
            default:
                this.resources = resources;
                return;
        }
    }

    @Override
    public MediaSourceHandle wrap(MediaSourceHandle source, DrmProvider drmSessionManagerProvider) {
        // A null source passes through as null instead of being wrapped.
        if (source == null) {
            return null;
        }
        return new ResourceAwareSource(resources, source);
    }

    public String getLanguageLabel(androidx.media3.common.Format format) {
        String language = format.d;
        String label = format.b;
        String languageLabel = "";
        // An empty language or the BCP 47 "und" (undetermined) code gives no language part.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            Locale languageLocale = Locale.forLanguageTag(language);
            String languageCode = AnalyticsKeys.key;
            Locale defaultDisplayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            String languageName = languageLocale.getDisplayName(defaultDisplayLocale);
            if (!TextUtils.isEmpty(languageName)) {
                try {
                    // Upper-cases only the first code point in the display locale, so a leading
                    // surrogate pair is never split. For example, "français" becomes "Français".
                    int firstCodePointLen = languageName.offsetByCodePoints(0, 1);
                    languageName =
                            languageName.substring(0, firstCodePointLen).toUpperCase(defaultDisplayLocale)
                                    + languageName.substring(firstCodePointLen);
                } catch (IndexOutOfBoundsException ignored) {
                    // Do nothing.
                }
            }
            languageLabel = languageName;
        }

        // Joins the language and role parts. If both are empty, the raw label is used, or an empty
        // string when that is empty too.
        String result = joinNonEmpty(languageLabel, getChannelLabel(format));
        if (TextUtils.isEmpty(result)) {
            result = TextUtils.isEmpty(label) ? "" : label;
        }
        return result;
    }

    public String getChannelLabel(androidx.media3.common.Format format) {
        int flags = format.f;
        int roleFlags = format.f;
        String channelLabel = "";

        // Bit 2 sets the first role name, and bits 4 and 8 and the mask 1088 each append one more.
        // For example, a value of 6 yields the alternate and supplementary names joined by the
        // list pattern.
        if ((flags & 2) != 0) {
            channelLabel = resources.getString(R.string.exo_track_role_alternate);
        }
        if ((roleFlags & 4) != 0) {
            channelLabel = joinNonEmpty(channelLabel, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((roleFlags & 8) != 0) {
            channelLabel = joinNonEmpty(channelLabel, resources.getString(R.string.exo_track_role_commentary));
        }
        if ((roleFlags & 1088) != 0) {
            channelLabel = joinNonEmpty(channelLabel, resources.getString(R.string.exo_track_role_closed_captions));
        }

        return channelLabel;
    }

    public String getTrackLabel(androidx.media3.common.Format format) {
        String sampleMimeType = format.o;
        int avgBitrate = format.j;
        int channelCount = format.G;
        int height = format.w;
        int width = format.v;
        String codecs = format.k;

        // When the MIME type gives -1, the type is inferred in order: a video codec, then an audio
        // codec, then any known width or height means 2, and finally a known channel count or
        // format.H means 1.
        int trackType = MimeTypeHelper.getTrackType(sampleMimeType);
        if (trackType == -1) {
            if (MimeTypeHelper.getVideoMimeType(codecs) != null) {
                trackType = 2;
            } else if (MimeTypeHelper.getAudioMimeType(codecs) != null) {
                trackType = 1;
            } else if (width != -1 || height != -1) {
                trackType = 2;
            } else if (channelCount != -1 || format.H != -1) {
                trackType = 1;
            }
        }

        String qualityPart = "";
        String audioPart = "";
        // -1 means no bitrate part. Otherwise the value is divided by 1000000 before formatting,
        // so 2500000 is formatted from 2.5.
        String bitratePart = (avgBitrate == -1) ? "" : resources.getString(R.string.exo_track_bitrate, Float.valueOf(avgBitrate / 1000000f));
        String label;
        if (trackType == 2) {
            String channelPart = getChannelLabel(format);
            // Resolution is added only when both width and height are known.
            if (width != -1 && height != -1) {
                qualityPart = resources.getString(R.string.exo_track_resolution, width, height);
            }
            label = joinNonEmpty(channelPart, qualityPart, bitratePart);
        } else if (trackType == 1) {
            String languagePart = getLanguageLabel(format);
            // Channel layouts: 1 is mono, 2 is stereo, 6 or 7 is 5.1, 8 is 7.1, and any other
            // count of 3 or more is generic surround. An unknown count or one below 1 adds no
            // part.
            if (channelCount == -1 || channelCount < 1) {
                audioPart = "";
            } else if (channelCount == 1) {
                audioPart = resources.getString(R.string.exo_track_mono);
            } else if (channelCount == 2) {
                audioPart = resources.getString(R.string.exo_track_stereo);
            } else if (channelCount == 6 || channelCount == 7) {
                audioPart = resources.getString(R.string.exo_track_surround_5_point_1);
            } else if (channelCount == 8) {
                audioPart = resources.getString(R.string.exo_track_surround_7_point_1);
            } else {
                audioPart = resources.getString(R.string.exo_track_surround);
            }
            label = joinNonEmpty(languagePart, audioPart, bitratePart);
        } else {
            label = getLanguageLabel(format);
        }

        // An empty label falls through to the unknown-track strings below.
        if (!label.isEmpty()) {
            return label;
        }

        String languageCode = format.d;
        // A null or blank code gives the plain unknown string; otherwise the code is included in
        // the unknown-name string.
        if (languageCode == null || languageCode.trim().isEmpty()) {
            return resources.getString(R.string.exo_track_unknown);
        }
        return resources.getString(R.string.exo_track_unknown_name, languageCode);
    }

    public String joinNonEmpty(String... strings) {
        String result = "";
        for (String part : strings) {
            if (!part.isEmpty()) {
                // The first non-empty part starts the result, and each later non-empty part is
                // merged in with the exo_item_list pattern. For example, "", "English" and
                // "Stereo" apply the pattern once, to English and Stereo. A null part throws
                // NullPointerException.
                result = TextUtils.isEmpty(result) ? part : resources.getString(R.string.exo_item_list, result, part);
            }
        }
        return result;
    }
}
