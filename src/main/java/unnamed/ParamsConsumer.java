/*
 * Applies a VideoDimensions value to a listener, chosen by kind: kind 0 patches a
 * MetricsListener's pending video format, and kind 1 passes the dimensions to a VideoSizeListener.
 */
package unnamed;

import androidx.media3.common.Format;

public final class ParamsConsumer implements ActionConsumer {
    public final int kind;
    public final VideoDimensions params;

    /**
     * Builds kind 0; the event time argument is not kept.
     */
    public ParamsConsumer(PlaybackEventTime eventTime, VideoDimensions dimensions) {
        this.kind = 0;
        this.params = dimensions;
    }

    public ParamsConsumer(VideoDimensions dimensions) {
        this.kind = 1;
        this.params = dimensions;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                MetricsListener listener = (MetricsListener) ((PlaybackListener) obj);
                TaggedValue format = listener.pendingVideoFormat;
                // Patches only when a pending format exists and its w field is -1. The rebuilt
                // Format takes the dimensions' width and height and is wrapped in a new
                // TaggedValue that keeps the first and third parts of the old one.
                if (format != null && ((Format) format.second).w == -1) {
                    FormatBuilder builder = ((Format) format.second).buildUpon();
                    builder.width = this.params.width;
                    builder.height = this.params.height;
                    TaggedValue newFormat = new TaggedValue(format.first, 14, new Format(builder), (String) format.third);
                    listener.pendingVideoFormat = newFormat;
                }
                int width = this.params.width;
                return;
            default:
                ((VideoSizeListener) obj).onVideoSizeChanged(this.params);
                return;
        }
    }
}
