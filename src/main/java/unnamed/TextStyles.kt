/*
 * Combines a base SpanStyle with optional overrides, where null or Unspecified means keep the base
 * value, and returns either the base itself or a new SpanStyle. A first check returns base
 * unchanged when no argument would alter it. Otherwise each attribute falls back to base, and the
 * foreground is taken from brush, then color, then base. Default constants for size, spacing,
 * background and foreground follow.
 */
package unnamed

fun merge(
    base: SpanStyle,
    color: Color,
    brush: Brush?,
    alpha: Float,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontStyle: FontStyle?,
    fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?,
    fontFeatureSettings: String?,
    letterSpacing: TextUnit,
    baselineShift: BaselineShift?,
    geometricTransform: TextGeometricTransform?,
    localeList: LocaleList?,
    background: Color,
    textDecoration: TextDecoration?,
    shadow: Shadow?,
    drawStyle: DrawStyle?
): SpanStyle {
    val unspecifiedBrush = TextForegroundStyle.Unspecified
    // Nothing would change: hand back the same instance
    if (
        (fontSize.isUnspecified || fontSize == base.fontSize) &&
        (brush != null || color == Color.Unspecified || color == base.textForegroundStyle.color) &&
        (fontStyle == null || fontStyle == base.fontStyle) &&
        (fontWeight == null || fontWeight == base.fontWeight) &&
        (fontFamily == null || fontFamily === base.fontFamily) &&
        (letterSpacing.isUnspecified || letterSpacing == base.letterSpacing) &&
        (textDecoration == null || textDecoration == base.textDecoration) &&
        brush == base.textForegroundStyle.brush &&
        (brush == null || alpha == base.textForegroundStyle.alpha) &&
        (fontSynthesis == null || fontSynthesis == base.fontSynthesis) &&
        (fontFeatureSettings == null || fontFeatureSettings == base.fontFeatureSettings) &&
        (baselineShift == null || baselineShift == base.baselineShift) &&
        (geometricTransform == null || geometricTransform == base.textGeometricTransform) &&
        (localeList == null || localeList == base.localeList) &&
        (background == Color.Unspecified || background == base.background) &&
        (shadow == null || shadow == base.shadow) &&
        (drawStyle == null || drawStyle == base.drawStyle)
    ) {
        return base
    }
    // An unspecified size keeps the base size: with a base of 14.sp, an unspecified fontSize stays
    // 14.sp, while 18.sp replaces it.
    val useDelta = if (fontSize.isUnspecified) base.fontSize else fontSize
    // A non-null brush wins over color. A SolidColor becomes a ColorStyle with its color modulated
    // by alpha, and a ShaderBrush keeps alpha alongside it. Without a brush, a specified color is
    // used; otherwise the result is Unspecified.
    val newBrush: TextForegroundStyle = if (brush != null) {
        when (brush) {
            is SolidColor -> {
                val colorWithAlpha = brush.value.modulate(alpha)
                if (colorWithAlpha != Color.Unspecified) ColorStyle(colorWithAlpha) else unspecifiedBrush
            }

            is ShaderBrush -> BrushStyle(brush, alpha)
        }
    } else if (color != Color.Unspecified) {
        ColorStyle(color)
    } else {
        unspecifiedBrush
    }
    val currentBrush = base.textForegroundStyle
    // When both the new and base foregrounds are brushes, the new brush is kept and a NaN alpha
    // borrows the base alpha. The base foreground is kept when a non-brush foreground meets a base
    // brush, or when nothing was given. Otherwise the new foreground replaces the base one.
    val mergedBrush: TextForegroundStyle = when {
        newBrush is BrushStyle && currentBrush is BrushStyle ->
            BrushStyle(newBrush.value, newBrush.alpha.takeIf { !it.isNaN() } ?: currentBrush.alpha)
        (newBrush !is BrushStyle || currentBrush is BrushStyle) &&
            (newBrush !is BrushStyle && currentBrush is BrushStyle || newBrush == unspecifiedBrush) -> currentBrush
        else -> newBrush
    }
    val nextFontFeatureSettings = fontFeatureSettings ?: base.fontFeatureSettings
    val nextLetterSpacing = if (letterSpacing.isUnspecified) base.letterSpacing else letterSpacing
    val nextFontWeight = fontWeight ?: base.fontWeight
    val nextTextDecoration = textDecoration ?: base.textDecoration

    return SpanStyle(
        textForegroundStyle = mergedBrush,
        fontSize = useDelta,
        fontWeight = nextFontWeight,
        fontStyle = fontStyle ?: base.fontStyle,
        fontSynthesis = fontSynthesis ?: base.fontSynthesis,
        fontFamily = fontFamily ?: base.fontFamily,
        fontFeatureSettings = nextFontFeatureSettings,
        letterSpacing = nextLetterSpacing,
        baselineShift = baselineShift ?: base.baselineShift,
        textGeometricTransform = geometricTransform ?: base.textGeometricTransform,
        localeList = localeList ?: base.localeList,
        background = if (background == Color.Unspecified) base.background else background,
        textDecoration = nextTextDecoration,
        shadow = shadow ?: base.shadow,
        drawStyle = drawStyle ?: base.drawStyle
    )
}

val DefaultFontSize = 14.sp
val DefaultLetterSpacing = 0.sp
val DefaultBackgroundColor = Color.Transparent
/**
 * Black is not Unspecified, so this check picks ColorStyle(Color.Black).
 */
val DefaultBrush: TextForegroundStyle =
    if (Color.Black != Color.Unspecified) ColorStyle(Color.Black) else TextForegroundStyle.Unspecified
