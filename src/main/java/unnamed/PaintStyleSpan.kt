/*
 * Text span that switches the paint between fill and stroke on every draw. For stroke, it copies
 * width and miter and maps the integer join and cap codes 0 to 2 onto Paint constants.
 */
package unnamed

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class PaintStyleSpan(val style: PaintStyle) : CharacterStyle(), UpdateAppearance
{
    override fun updateDrawState(textPaint: TextPaint?)
    {
        // A null paint leaves nothing to update.
        textPaint ?: return

        when (style)
        {
            // Fill only sets the style; stroke width, join and cap from earlier spans stay on the
            // paint.
            PaintStyle.FillStyle -> textPaint.style = Paint.Style.FILL
            is PaintStyle.StrokeStyle ->
            {
                textPaint.style = Paint.Style.STROKE
                textPaint.strokeWidth = style.width
                textPaint.strokeMiter = style.miter
                // Any code outside 0 to 2 falls back to MITER, as unknown cap codes fall back to
                // BUTT.
                textPaint.strokeJoin = when (style.join)
                {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                textPaint.strokeCap = when (style.cap)
                {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Drops any path effect so the stroke is drawn solid.
                textPaint.pathEffect = null
            }
        }
    }
}
