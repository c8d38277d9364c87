/*
 * Collects WebVTT cue settings during parsing and turns them into a SubtitleCue. An unset position
 * or position anchor is derived from the text alignment, and the alignment code is mapped to a
 * layout alignment. An out-of-range fractional line is dropped, and the cue size is capped by the
 * space available on the anchored side of the position.
 */
package unnamed;

import android.text.Layout;

public final class WebvttCueBuilder {
    public long startTime = 0;
    public long endTime = 0;
    public CharSequence text;
    /**
     * Alignment code; 2 maps to center below and is the default.
     */
    public int textAlignment = 2;
    // -3.4028235E38F (-Float.MAX_VALUE) marks an unset dimension
    public float line = -3.4028235E38F;
    public int lineType = 1;
    public int lineAnchor = 0;
    public float position = -3.4028235E38F;
    /**
     * Integer.MIN_VALUE marks an unset position anchor, and likewise an unset text size type.
     */
    public int positionAnchor = Integer.MIN_VALUE;
    public float size = 1.0f;
    public int textSizeType = Integer.MIN_VALUE;

    public SubtitleCue build() {
        float position;
        // An unset position defaults by alignment: code 4 gives 0, code 5 gives 1, and anything
        // else gives 0.5.
        if (this.position == -3.4028235E38F) {
            position = 0.5f;
            if (this.textAlignment != 4) {
                if (this.textAlignment == 5) {
                    position = 1.0f;
                }
            } else {
                position = 0.0f;
            }
        } else {
            position = this.position;
        }

        int positionAnchor;
        if (this.positionAnchor == Integer.MIN_VALUE) {
            // An unset anchor follows alignment: codes 1 and 4 give 0, codes 3 and 5 give 2, and
            // code 2 or any unknown code gives 1.
            switch (this.textAlignment) {
                case 1:
                case 4:
                    positionAnchor = 0;
                    break;

                case 2:
                default:
                    positionAnchor = 1;
                    break;

                case 3:
                case 5:
                    positionAnchor = 2;
                    break;
            }
        } else {
            positionAnchor = this.positionAnchor;
        }

        Layout.Alignment alignment;
        switch (this.textAlignment) {
            case 1:
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;

            case 2:
                alignment = Layout.Alignment.ALIGN_CENTER;
                break;

            case 3:
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;

            case 4:
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;

            case 5:
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;

            default:
                // An unknown code is logged, and the cue is built with a null alignment rather
                // than failing.
                ApplicationValidator.logUnknown(this.textAlignment, "Unknown textAlignment: ", "WebvttCueParser");
                alignment = null;
                break;
        }

        SubtitleCue cue = new SubtitleCue();
        cue.textAlignment = alignment;
        float line = this.line;
        int lineType = this.lineType;
        // With line type 0 the line is a fraction that must lie between 0 and 1. For example, 1.5
        // is discarded here and then replaced by 1.0 below, as is an unset fractional line.
        if (line != -3.4028235E38F && lineType == 0 && (line < 0.0f || line > 1.0f)) {
            line = -3.4028235E38F;
        }
        if (line == -3.4028235E38F && lineType == 0) {
            line = 1.0f;
        }
        cue.line = line;
        cue.lineType = lineType;
        cue.lineAnchor = lineAnchor;
        cue.position = position;
        cue.positionAnchor = positionAnchor;
        float size = this.size;
        // The room on the anchored side bounds the size: anchor 0 leaves 1 - position, anchor 1
        // leaves twice the distance to the nearer edge, and anchor 2 leaves the position itself.
        // Example: anchor 1 at 0.7 leaves (1 - 0.7) * 2 = 0.6, so a size of 1.0 becomes 0.6.
        switch (positionAnchor) {
            case 0:
                position = 1.0f - position;
                break;

            case 1:
                if (position <= 0.5f) {
                    position *= 2.0f;
                } else {
                    position = (1.0f - position) * 2.0f;
                }
                break;

            case 2:
                break;

            default:
                // An anchor outside 0 to 2 is reported, and no cue is returned.
                TaskDispatcher2.reportError(String.valueOf(positionAnchor));
                return null;
        }

        cue.size = Math.min(size, position);
        cue.textSizeType = this.textSizeType;
        // Text is copied only when present, clearing any bitmap; a builder without text leaves
        // both fields at the cue's own defaults.
        if (this.text != null) {
            cue.text = this.text;
            cue.bitmap = null;
        }

        return cue;
    }
}
