/*
 * Paints a debug view of a MotionLayout path onto a canvas. The constructor prepares the paints
 * once; draw then reads the points, keyPositions, keyTypes and path fields, which must be filled
 * beforehand, and a mode that picks the guides: a line between the path ends, an L-shaped bounds
 * outline, and per-key labels measuring each key against the line, the bounds or the layout. The
 * spline, a small diamond per inner key, and circles at both ends are drawn on every call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * Draws motion path: start/end circles, control keys, bounds.
 */
public final class MotionPathOverlay {

    // --- Fields ---
    public final MotionLayout layout;
    public final Paint mainPaint;
    public final Paint circlePaint;
    public final Paint dashPaint;
    public final Paint textPaint;
    public final Paint arrowPaint;
    public final float[] arrowBuffer;  // count: 8
    public Path path;
    /**
     * Flat x, y list of the path: the first two values are the start point and the last two the
     * end point, so it needs at least two values for the end-based guides.
     */
    public float[] points;
    public final Rect textBounds;
    /**
     * Key coordinates as x, y pairs, so 100 floats hold the 50 positions that keyTypes describes.
     */
    public final float[] keyPositions;  // count: 100
    public final int[] keyTypes;        // count: 50
    /**
     * Bounds the keyTypes scan in mode 4, while the pointCount argument of draw bounds the key
     * drawing loop.
     */
    public int pointCount;
    public final int mode;

    public MotionPathOverlay(MotionLayout layout) {
        this.textBounds = new Rect();
        this.mode = 1;
        this.layout = layout;

        // Main line paint
        this.mainPaint = new Paint();
        this.mainPaint.setAntiAlias(true);
        this.mainPaint.setColor(-21965);
        this.mainPaint.setStrokeWidth(2.0f);
        this.mainPaint.setStyle(Paint.Style.STROKE);

        // Circle paint
        this.circlePaint = new Paint();
        this.circlePaint.setAntiAlias(true);
        this.circlePaint.setColor(-2067046);
        this.circlePaint.setStrokeWidth(2.0f);
        this.circlePaint.setStyle(Paint.Style.STROKE);

        // Dash paint (green)
        this.dashPaint = new Paint();
        this.dashPaint.setAntiAlias(true);
        this.dashPaint.setColor(-13391360);
        this.dashPaint.setStrokeWidth(2.0f);
        this.dashPaint.setStyle(Paint.Style.STROKE);

        // Text paint
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(-13391360);
        // Text size scales with screen density: at density 2.0 the labels are 24 pixels high.
        this.textPaint.setTextSize(12.0f * layout.getContext().getResources().getDisplayMetrics().density);

        this.arrowBuffer = new float[8];
        this.arrowPaint = new Paint();
        this.arrowPaint.setAntiAlias(true);
        // Dashes are 4 pixels drawn and 8 pixels skipped, starting at phase 0.
        this.dashPaint.setPathEffect(new DashPathEffect(new float[]{4.0f, 8.0f}, 0.0f));
        this.keyPositions = new float[100];
        this.keyTypes = new int[50];
    }

    public final void draw(Canvas canvas, int mode, int pointCount, MotionPathTarget keyFrame) {
        Paint dash = this.dashPaint;
        int[] keyTypes = this.keyTypes;

        // mode 4: reference line if any key is of type 1, bounds if any key is of type 0
        if (mode == 4) {
            boolean hasPerpendicular = false;
            boolean hasHorizontal = false;
            // Any key of type 1 turns on the end-to-end line and any key of type 0 the bounds
            // outline; both can be drawn in one call.
            for (int i = 0; i < this.pointCount; i++) {
                int t = keyTypes[i];
                if (t == 1) hasPerpendicular = true;
                if (t == 0) hasHorizontal = true;
            }
            if (hasPerpendicular) {
                float[] pts = this.points;
                canvas.drawLine(pts[0], pts[1], pts[pts.length - 2], pts[pts.length - 1], dash);
            }
            if (hasHorizontal) {
                this.drawBounds(canvas);
            }
        }

        // mode 2: draw reference line
        if (mode == 2) {
            float[] pts = this.points;
            canvas.drawLine(pts[0], pts[1], pts[pts.length - 2], pts[pts.length - 1], dash);
        }

        // mode 3: draw bounds
        if (mode == 3) {
            this.drawBounds(canvas);
        }

        // Draw main spline
        float[] splinePoints = this.points;
        // drawLines takes four floats per segment, so points is consumed as consecutive x0, y0,
        // x1, y1 groups.
        canvas.drawLines(splinePoints, this.mainPaint);

        // Width and height stay 0 when the key frame has no view.
        int w = 0, h = 0;
        View target = keyFrame.view;
        if (target != null) {
            w = target.getWidth();
            h = target.getHeight();
        }

        // The first and last entries are skipped because they are the path ends drawn as circles;
        // with pointCount 4 only i 1 and 2 run, reading keys 0 and 1 and positions at indexes 2-3
        // and 4-5.
        for (int i = 1; i < pointCount - 1; i++) {
            if (mode == 4 && keyTypes[i - 1] == 0) {
                continue;
            }

            float x = this.keyPositions[i * 2];
            float y = this.keyPositions[i * 2 + 1];
            float offY = y - 0.0f;

            // The path field must be assigned before drawing; it is reused for each key as a
            // diamond 10 pixels from its centre in each direction.
            this.path.reset();
            this.path.moveTo(x, y + 10.0f);
            this.path.lineTo(x + 10.0f, y);
            this.path.lineTo(x, y - 10.0f);
            this.path.lineTo(x - 10.0f, y);
            this.path.close();

            KeyFrameEntry cp = (KeyFrameEntry) keyFrame.keys.get(i - 1);
            Paint ap = this.arrowPaint;

            if (mode == 4) {
                int kt = keyTypes[i - 1];
                if (kt == 1) {
                    this.drawPerpendicularKey(canvas, x - 0.0f, y - 0.0f);
                } else if (kt == 0) {
                    this.drawHorizontalKey(canvas, x - 0.0f, offY);
                } else if (kt == 2) {
                    this.drawCartesianKey(canvas, x - 0.0f, y - 0.0f, w, h);
                }
                canvas.drawPath(this.path, ap);
            }

            if (mode == 2) {
                this.drawPerpendicularKey(canvas, x - 0.0f, offY);
            }
            if (mode == 3) {
                this.drawHorizontalKey(canvas, x - 0.0f, offY);
            }
            if (mode == 6) {
                this.drawCartesianKey(canvas, x - 0.0f, y - 0.0f, w, h);
            }

            canvas.drawPath(this.path, ap);
        }

        // Draw start/end circles
        float[] finalPts = this.points;
        // The circles need at least an x and a y; both are 8 pixels in radius.
        if (finalPts.length > 1) {
            canvas.drawCircle(finalPts[0], finalPts[1], 8.0f, this.circlePaint);
            canvas.drawCircle(finalPts[finalPts.length - 2], finalPts[finalPts.length - 1], 8.0f, this.circlePaint);
        }
    }

    /**
     * Draws an L from the two ends: a horizontal dashed line along the larger y from the smaller x
     * to the larger x, and a vertical one along the smaller x between both y values; ends at (10,
     * 50) and (110, 20) give a line at y 50 from x 10 to 110 and one at x 10 from y 20 to 50.
     */
    public final void drawBounds(Canvas canvas) {
        float[] pts = this.points;
        float x1 = pts[0];
        float y1 = pts[1];
        float x2 = pts[pts.length - 2];
        float y2 = pts[pts.length - 1];
        float minX = Math.min(x1, x2);
        float maxY = Math.max(y1, y2);
        float maxX = Math.max(x1, x2);
        float maxY2 = Math.max(y1, y2);
        canvas.drawLine(minX, maxY, maxX, maxY2, this.dashPaint);
        canvas.drawLine(Math.min(x1, x2), Math.min(y1, y2), Math.min(x1, x2), Math.max(y1, y2), this.dashPaint);
    }

    /**
     * Labels a key with its fraction across and up the bounds, each rounded to two decimals, and
     * draws dashed lines to the left edge and the lower edge; ends (0, 100) and (200, 0) with a
     * key at (50, 60) give dx 50 over 200 as 0.25 and dy 40 over 100 as 0.4.
     */
    public final void drawHorizontalKey(Canvas canvas, float x, float y) {
        float[] pts = this.points;
        float x1 = pts[0];
        float y1 = pts[1];
        float x2 = pts[pts.length - 2];
        float y2 = pts[pts.length - 1];
        float maxY = Math.max(y1, y2);
        float cx = Math.min(x1, x2);
        float cy = Math.max(y1, y2);
        float dx = x - cx;
        float dy = cy - y;
        // Round to 2 decimal places
        String txt = "" + ((int) (dx * 100.0f / (Math.abs(x2 - x1)) + 0.5)) / 100.0f;
        this.textPaint.getTextBounds(txt, 0, txt.length(), this.textBounds);
        canvas.drawText(txt, (dx / 2.0f - this.textBounds.width() / 2) + cx, y - 20.0f, this.textPaint);
        canvas.drawLine(x, y, Math.min(x1, x2), y, this.dashPaint);
        String vTxt = "" + ((int) (dy * 100.0f / (Math.abs(y2 - y1)) + 0.5)) / 100.0f;
        this.textPaint.getTextBounds(vTxt, 0, vTxt.length(), this.textBounds);
        canvas.drawText(vTxt, x + 5.0f, maxY - (dy / 2.0f - this.textBounds.height() / 2), this.textPaint);
        canvas.drawLine(x, y, x, Math.max(y1, y2), this.dashPaint);
    }

    /**
     * Projects the key onto the line through the ends and labels the perpendicular distance as a
     * fraction of the line length, truncated to two decimals; ends (0, 0) and (100, 0) with a key
     * at (30, 40) give t 0.3, foot (30, 0), distance 40 and label 0.4.
     */
    public final void drawPerpendicularKey(Canvas canvas, float x, float y) {
        float[] pts = this.points;
        float x1 = pts[0];
        float y1 = pts[1];
        float x2 = pts[pts.length - 2];
        float y2 = pts[pts.length - 1];
        float len = (float) Math.hypot(x1 - x2, y1 - y2);
        float dx = x2 - x1;
        float dy = y2 - y1;
        float t = ((y - y1) * dy + (x - x1) * dx) / (len * len);
        float px = (dx * t) + x1;
        float py = (dy * t) + y1;
        Path tmpPath = new Path();
        tmpPath.moveTo(x, y);
        tmpPath.lineTo(px, py);
        float dist = (float) Math.hypot(px - x, py - y);
        // Truncate to 2 decimal places
        String txt = "" + ((int) (dist * 100.0f / len)) / 100.0f;
        this.textPaint.getTextBounds(txt, 0, txt.length(), this.textBounds);
        // The label follows the line from key to foot, centred on it and raised 20 pixels.
        canvas.drawTextOnPath(txt, tmpPath, (dist / 2.0f) - (this.textBounds.width() / 2), -20.0f, this.textPaint);
        canvas.drawLine(x, y, px, py, this.dashPaint);
    }

    /**
     * Labels a key with the position of the view centre within the layout's free space, rounded to
     * two decimals; half the view size uses integer division, so a width of 201 counts as 100.
     * Layout width 1000, view width 200 and x 500 give 400 over 800, shown as 0.5.
     */
    public final void drawCartesianKey(Canvas canvas, float x, float y, int w, int h) {
        // +0.5 for rounding
        String hTxt = "" + ((int) ((x - (w / 2)) * 100.0f / (this.layout.getWidth() - w) + 0.5)) / 100.0f;
        this.textPaint.getTextBounds(hTxt, 0, hTxt.length(), this.textBounds);
        canvas.drawText(hTxt, (x / 2.0f) - (this.textBounds.width() / 2) + 0.0f, y - 20.0f, this.textPaint);
        canvas.drawLine(x, y, Math.min(0.0f, 1.0f), y, this.dashPaint);
        String vTxt = "" + ((int) ((y - (h / 2)) * 100.0f / (this.layout.getHeight() - h) + 0.5)) / 100.0f;
        this.textPaint.getTextBounds(vTxt, 0, vTxt.length(), this.textBounds);
        canvas.drawText(vTxt, x + 5.0f, 0.0f - (y / 2.0f - this.textBounds.height() / 2), this.textPaint);
        canvas.drawLine(x, y, x, Math.max(0.0f, 1.0f), this.dashPaint);
    }
}
