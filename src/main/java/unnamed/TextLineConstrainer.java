/*
 * Turns a line count into text layout constraints. Once per instance it measures the resolved
 * style's height for one and two sample lines and caches the one-line height and the per-line
 * step. From these it sets the minimum height needed for the requested lines, capped at the
 * incoming maximum height. The resolved style is computed at construction from the style and
 * layout direction.
 */
package unnamed;

public final class TextLineConstrainer {
    public static TextLineConstrainer cachedInstance;

    public final Context2 layoutDirection;

    public final TextStyle2 textStyle;

    public final DensityImpl density;

    public final FontFamilyResolver fontFamilyResolver;

    public final TextStyle2 resolvedStyle;

    /**
     * Height added for each extra line, that is, the two-line height minus the one-line height;
     * NaN until first measured.
     */
    public float widthDelta;

    /**
     * Holds the one-line height; NaN until first measured.
     */
    public float minIntrinsicWidth;

    public TextLineConstrainer(Context2 context2, TextStyle2 textStyle, DensityImpl density, FontFamilyResolver fontFamilyResolver) {
        this.layoutDirection = context2;
        this.textStyle = textStyle;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        this.resolvedStyle = TextStyles.resolveDefaults(textStyle, context2);
        this.widthDelta = Float.NaN;
        this.minIntrinsicWidth = Float.NaN;
    }

    public final long constrainLines(int numLines, long state) {
        float minIntrinsicWidth = this.minIntrinsicWidth;
        float widthDelta = this.widthDelta;
        // Either value being NaN triggers measurement; style, density and font resolver are final,
        // so the cached results stay valid for the instance.
        if (Float.isNaN(minIntrinsicWidth) || Float.isNaN(widthDelta)) {
            // measure one and two lines of sample text once and cache the results
            minIntrinsicWidth = ParagraphMeasurer.measure(SampleTexts.ONE_LINE, this.resolvedStyle, ConstraintPacker.createDefault(0, 0, 15), this.density, this.fontFamilyResolver, 1).getHeight();
            widthDelta = ParagraphMeasurer.measure(SampleTexts.TWO_LINES, this.resolvedStyle, ConstraintPacker.createDefault(0, 0, 15), this.density, this.fontFamilyResolver, 2).getHeight() - minIntrinsicWidth;
            this.minIntrinsicWidth = minIntrinsicWidth;
            this.widthDelta = widthDelta;
        }
        int lines = 0;
        if (numLines != 1) {
            // For example, a one-line height of 20, a step of 18 and 3 lines give 18 × 2 + 20 =
            // 56, rounded, floored at 0 and capped at the max height.
            float _constrainWidth = widthDelta * (numLines - 1) + minIntrinsicWidth;
            int constrainWidth = Math.round(_constrainWidth);
            int minWidth = Math.max(0, constrainWidth);
            lines = Math.min(ConstraintReader.maxHeight(state), minWidth);
        } else {
            // A single line keeps the incoming minimum height unchanged.
            lines = ConstraintReader.minHeight(state);
        }
        // Width bounds and maximum height pass through unchanged; only the minimum height is
        // replaced.
        return ConstraintPacker.create(ConstraintReader.minWidth(state), ConstraintReader.maxWidth(state), lines, ConstraintReader.maxHeight(state));
    }
}
