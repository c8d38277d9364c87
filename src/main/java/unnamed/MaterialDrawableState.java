/*
 * Shared drawable constant state holding a shape model plus paint settings such as colors, stroke,
 * tint, insets, alpha, elevation and radius. The copy constructor copies every field: it gives
 * padding its own Rect and shares the other objects by reference. newDrawable builds a
 * MaterialDrawable over this state, marked as created from constant state and flagged with
 * needsUpdate.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class MaterialDrawableState extends Drawable.ConstantState {
    public ShapeModel shapeModel;
    public ShapeAppearance shapeAppearance;

    public float strokeWidth;
    public ColorStateList fillColor = null;
    public ColorStateList strokeColor = null;
    public ColorStateList textColor = null;
    public ColorStateList iconTint = null;
    /**
     * Default tint mode is SRC_IN, and opacity starts at 255, the top of the 0 to 255 range.
     */
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public Rect padding = null;
    public float alpha = 1.0f;
    public float scaleX = 1.0f;
    public int opacity = 255;
    public float elevation = 0.0f;
    public float radius = 0.0f;
    public int insetLeft = 0;
    public int insetTop = 0;
    public int insetRight = 0;
    public Paint.Style paintStyle = Paint.Style.FILL_AND_STROKE;

    public MaterialDrawableState(ShapeModel shapeModel) {
        this.shapeModel = shapeModel;
        this.shapeAppearance = null;
    }

    public MaterialDrawableState(MaterialDrawableState orig) {
        this.shapeModel = orig.shapeModel;
        this.shapeAppearance = orig.shapeAppearance;
        this.strokeWidth = orig.strokeWidth;
        this.fillColor = orig.fillColor;
        this.strokeColor = orig.strokeColor;
        this.tintMode = orig.tintMode;
        this.iconTint = orig.iconTint;
        this.opacity = orig.opacity;
        this.alpha = orig.alpha;
        this.insetRight = orig.insetRight;
        this.insetLeft = orig.insetLeft;
        this.scaleX = orig.scaleX;
        this.elevation = orig.elevation;
        this.radius = orig.radius;
        this.insetTop = orig.insetTop;
        this.textColor = orig.textColor;
        this.paintStyle = orig.paintStyle;
        // Padding gets a new Rect, so editing one state's padding does not change the other's; a
        // null padding stays null.
        if (orig.padding != null) {
            this.padding = new Rect(orig.padding);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        // This state always reports no changing configurations.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        MaterialDrawable drawable = new MaterialDrawable(this);
        drawable.fromConstantState = true;
        drawable.needsUpdate = true;
        return drawable;
    }
}
