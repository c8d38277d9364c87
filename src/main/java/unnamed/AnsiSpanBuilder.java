/*
 * Builds styled text line by line. Characters go into current, while updateStyle and updateColors
 * open spans by recording a start offset and close them by applying a span up to the current
 * length; -1 means no span is open. A newline hands the line to buildLine, which closes every
 * still-open span at the line's end, then stores the result in lines and clears current. Spans
 * that were open carry over to the next line from offset 0. reset must run before use, and the
 * constructor calls it.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

public final class AnsiSpanBuilder {
    /**
     * colorOf(2, 2, 2, 0) is opaque white and colorOf(0, 0, 0, 0) is opaque black.
     */
    public static final int DEFAULT_FG = colorOf(2, 2, 2, 0);
    public static final int DEFAULT_BG = colorOf(0, 0, 0, 0);
    public static final int[] alphaLevels;
    public static final boolean[] blinks;
    public static final int[] bgColors;
    public static final int[] colorIndexes;
    public static final int[] colorSteps;
    public static final int[] fgColors;
    public static final int[] intensities;
    public static final int[] underlines;
    /**
     * Finished lines, oldest first; trimmed in appendChar.
     */
    public final ArrayList lines = new ArrayList();
    /**
     * The line being built, holding both its text and the spans already closed on it.
     */
    public final SpannableStringBuilder current = new SpannableStringBuilder();
    public int boldStart;
    public int underlineStart;
    public int fgStart;
    public int bgStart;
    public int lineCount;
    public boolean boldOn;
    public boolean dim;
    public int intensity;
    public boolean blink;
    public int column;
    public int row;
    public int indent;
    public int maxLines;
    public int x;
    public int y;
    public int z;
    public int defaultBg;
    public int fgColor;
    public int bgColor;

    /**
     * Each channel becomes 255 if its value is above 1 and 0 otherwise, so (1, 2, 3) gives red 0,
     * green 255, blue 255. colorSet 0 or 1 gives alpha 255, 2 gives 127, 3 gives 0, and anything
     * else 255.
     */
    public static final int colorOf(int r, int g, int b, int colorSet) {
        int alpha;
        Preconditions2.checkElementIndex(r, 4);
        Preconditions2.checkElementIndex(g, 4);
        Preconditions2.checkElementIndex(b, 4);
        Preconditions2.checkElementIndex(colorSet, 4);
        if (colorSet == 0 || colorSet == 1) {
            alpha = 255;
        } else {
            alpha = colorSet == 2 ? 127 : colorSet == 3 ? 0 : 255;
        }
        return Color.argb(alpha, r > 1 ? 255 : 0, g > 1 ? 255 : 0, b > 1 ? 255 : 0);
    }

    public AnsiSpanBuilder() {
        reset();
    }

    public final void appendChar(char c) {
        SpannableStringBuilder spannableStringBuilder = this.current;
        // Any character except a newline is appended as is; a newline ends the line.
        if (c != '\n') {
            spannableStringBuilder.append(c);
            return;
        }
        SpannableString buildLine = buildLine();
        ArrayList arrayList = this.lines;
        arrayList.add(buildLine);
        // Clearing removes both the text and the spans copied into the built line, so the next
        // line starts empty.
        spannableStringBuilder.clear();
        // An open span is kept open but restarted at offset 0, so its style continues into the new
        // line.
        if (this.boldStart != -1) {
            this.boldStart = 0;
        }
        if (this.underlineStart != -1) {
            this.underlineStart = 0;
        }
        if (this.fgStart != -1) {
            this.fgStart = 0;
        }
        if (this.bgStart != -1) {
            this.bgStart = 0;
        }
        // Drops the oldest lines until fewer than both maxLines and 15 remain. With maxLines 15,
        // adding the 15th line brings the size to 15, one line is removed, and 14 stay.
        while (arrayList.size() >= this.maxLines || arrayList.size() >= 15) {
            arrayList.remove(0);
        }
        this.lineCount = arrayList.size();
    }

    public final SpannableString buildLine() {
        // Works on a copy so the spans closed here are not added to current, which keeps its open
        // offsets for the next line.
        SpannableStringBuilder currentLine = new SpannableStringBuilder(this.current);
        int length = currentLine.length();
        // An empty line gets no spans, because a span from the start offset to length 0 would be
        // empty.
        if (length > 0) {
            if (this.boldStart != -1) {
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end is
                // not covered by the span.
                currentLine.setSpan(new StyleSpan(2), this.boldStart, length, 33);
            }
            if (this.underlineStart != -1) {
                currentLine.setSpan(new UnderlineSpan(), this.underlineStart, length, 33);
            }
            if (this.fgStart != -1) {
                currentLine.setSpan(new ForegroundColorSpan(this.fgColor), this.fgStart, length, 33);
            }
            if (this.bgStart != -1) {
                BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(this.bgColor);
                int i = this.bgStart;
                currentLine.setSpan(backgroundColorSpan, i, length, 33);
            }
        }
        return new SpannableString(currentLine);
    }

    public final void reset() {
        this.lines.clear();
        this.current.clear();
        this.boldStart = -1;
        this.underlineStart = -1;
        this.fgStart = -1;
        this.bgStart = -1;
        this.lineCount = 0;
        this.boldOn = false;
        this.dim = false;
        this.intensity = 4;
        this.blink = false;
        this.column = 0;
        this.row = 0;
        this.indent = 0;
        this.maxLines = 15;
        this.x = 0;
        this.y = 0;
        this.z = 0;
        int i = DEFAULT_BG;
        this.defaultBg = i;
        this.fgColor = DEFAULT_FG;
        this.bgColor = i;
    }

    /**
     * Each flag opens a span at the current length when it turns on, and closes the span up to the
     * current length when it turns off. An unchanged flag leaves the span as it is.
     */
    public final void updateStyle(boolean bold, boolean underline) {
        SpannableStringBuilder spannableStringBuilder = this.current;
        if (this.boldStart != -1) {
            if (!bold) {
                spannableStringBuilder.setSpan(new StyleSpan(2), this.boldStart, spannableStringBuilder.length(), 33);
                this.boldStart = -1;
            }
        } else if (bold) {
            this.boldStart = spannableStringBuilder.length();
        }
        if (this.underlineStart != -1) {
            if (underline) {
                // The underline span is still open and stays so; nothing else is left to do.
                return;
            }
            spannableStringBuilder.setSpan(new UnderlineSpan(), this.underlineStart, spannableStringBuilder.length(), 33);
            this.underlineStart = -1;
            return;
        }
        if (underline) {
            this.underlineStart = spannableStringBuilder.length();
        }
    }

    public final void updateColors(int fg, int bg) {
        SpannableStringBuilder spannableStringBuilder = this.current;
        // A change of foreground color closes the open span with the old color before a new one
        // can start.
        if (this.fgStart != -1 && this.fgColor != fg) {
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(this.fgColor), this.fgStart, spannableStringBuilder.length(), 33
            );
            this.fgStart = -1;
        }
        // The default foreground never gets a span. The same color while a span is open keeps that
        // span running.
        if (fg != DEFAULT_FG && this.fgStart == -1) {
            this.fgStart = spannableStringBuilder.length();
            this.fgColor = fg;
        }
        // The background span is closed the same way when the color changes.
        if (this.bgStart != -1 && this.bgColor != bg) {
            spannableStringBuilder.setSpan(
                    new BackgroundColorSpan(this.bgColor), this.bgStart, spannableStringBuilder.length(), 33
            );
            this.bgStart = -1;
        }
        if (bg != DEFAULT_BG) {
            this.bgStart = spannableStringBuilder.length();
            this.bgColor = bg;
        }
    }

    static {
        // The field initializers for DEFAULT_FG and DEFAULT_BG appear earlier in the class, so
        // they have run before these tables read DEFAULT_BG.
        int[] fgc = new int[7];
        int[] bgc = new int[7];
        fgc[0] = DEFAULT_BG;
        fgc[1] = DEFAULT_BG;
        fgc[2] = DEFAULT_BG;
        fgc[3] = DEFAULT_BG;
        fgc[4] = DEFAULT_BG;
        // Alpha set 3 gives alpha 0, so this color is fully transparent black.
        int dimColor = colorOf(0, 0, 0, 3);
        fgc[5] = dimColor;
        fgc[6] = dimColor;
        fgColors = fgc;
        bgc[0] = DEFAULT_BG;
        bgc[1] = dimColor;
        bgc[2] = DEFAULT_BG;
        bgc[3] = DEFAULT_BG;
        bgc[4] = dimColor;
        bgc[5] = DEFAULT_BG;
        bgc[6] = DEFAULT_BG;
        bgColors = bgc;
        intensities = new int[]{0, 0, 0, 0, 0, 2, 0};
        underlines = new int[]{0, 0, 0, 0, 0, 0, 2};
        alphaLevels = new int[]{3, 3, 3, 3, 3, 3, 1};
        blinks = new boolean[]{false, false, false, true, true, true, false};
        colorIndexes = new int[]{0, 1, 2, 3, 4, 3, 4};
        colorSteps = new int[]{0, 0, 0, 0, 0, 3, 3};
    }
}
