/*
 * Paints a single color: render writes that color onto the paint wrapper, scaled by the given
 * alpha, and removes any shader so the flat color is drawn. Equality and hashing go by the color
 * value alone.
 */
package unnamed;

import android.graphics.Shader;

public final class SolidColor extends StreamAdapters {
    public final long color;

    public SolidColor(long j) {
        this.color = j;
    }

    @Override
    public final void render(float alpha, long size, DependencyFactory paint) {
        paint.setAlpha(1.0f);
        long j = this.color;
        // Scales the color's own alpha rather than the paint's. For example, a color with alpha
        // 0.8 rendered at 0.5 ends with alpha 0.4, while the paint alpha stays 1.
        if (alpha != 1.0f) {
            j = ColorValues.withAlpha(j, ColorValues.alphaOf(j) * alpha);
        }
        paint.setColor(j);
        Shader shader = (Shader) paint.shader;
        // Clearing both the wrapper's field and the native Paint keeps the two in step.
        if (shader != null) {
            paint.shader = null;
            ((android.graphics.Paint) paint.nativePaint).setShader(null);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SolidColor)) {
            return false;
        }
        return ColorValues.areEqual(this.color, ((SolidColor) other).color);
    }

    @Override
    public final int hashCode() {
        ColorSpace2 colorSpace2 = ColorValues.defaults;
        TypographyHolder typographyHolder = SizeValues.defaults;
        return Long.hashCode(this.color);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SolidColor(value=");
        sb.append(ColorValues.describe(this.color));
        sb.append(')');
        return sb.toString();
    }
}
