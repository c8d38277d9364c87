/*
 * Scales its image with its own matrix to fill the padded view area, keeping proportions and
 * anchoring at the top-left corner, so any overflow is cut from the right or the bottom. The scale
 * is recomputed on frame and layout changes.
 */
package ru.talvira.app.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public final class TopCropImageView extends AppCompatImageView {

    public TopCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setImageMatrix only takes effect in MATRIX mode.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    private final void applyTopCrop() {
        Drawable drawable = getDrawable();
        if(drawable == null) {
            return;
        }

        Matrix matrix = getImageMatrix();
        int vwidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int vheight = getHeight() - getPaddingTop() - getPaddingBottom();
        int dwidth = drawable.getIntrinsicWidth();
        int dheight = drawable.getIntrinsicHeight();

        float scale;
        // Compares aspect ratios by cross-multiplying: a 100x200 view and a 50x50 image give 10000
        // > 5000, so height decides, the scale is 4 and the 200-wide image loses its right half.
        if(dwidth * vheight > vwidth * dheight) {
            scale = ((float) vheight) / dheight;
        } else {
            scale = ((float) vwidth) / dwidth;
        }

        matrix.setScale(scale, scale);
        setImageMatrix(matrix);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyTopCrop();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        applyTopCrop();
        return super.setFrame(l, t, r, b);
    }
}
