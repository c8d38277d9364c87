/*
 * A concrete OutputConfig that adds no state or behaviour; it passes its size, int, string,
 * display data, capture, preview and recording options, and list straight to the parent
 * constructor.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public final class SizedConfig extends OutputConfig
{
    public SizedConfig(final Size size, final int n, final String s, final DisplayData displayData, final CaptureOptions captureOptions, final PreviewOptions previewOptions, final RecordingOptions recordingOptions, final List list) {
        super(size, n, s, displayData, captureOptions, previewOptions, recordingOptions, list);
    }
}
