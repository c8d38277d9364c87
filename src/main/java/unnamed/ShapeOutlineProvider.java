/*
 * Outline provider whose shape code selects the outline. Code 0 is an oval over the view. Codes 1
 * to 3 are rounded rects over the full bounds with radius half of Dimens.radius(), the value of
 * radius2, or Dimens.radius(). Codes 4 and 5 extend the rect by one radius above or below. Code 6
 * copies the border of a HasClippedBorders view, and any other code throws ClassCastException.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final int shape;

    public ShapeOutlineProvider(int shape) {
        this.shape = shape;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.shape) {
            case 0:
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
                return;
            case 1: {
                int width = view.getWidth();
                int height = view.getHeight();
                RadiusSpec defaultRadius = DimensionsKt.defaultRadius;
                outline.setRoundRect(0, 0, width, height, Dimens.radius() / 2.0f);
                return;
            }
            case 2: {
                int width = view.getWidth();
                int height = view.getHeight();
                RadiusSpec defaultRadius = DimensionsKt.defaultRadius;
                outline.setRoundRect(0, 0, width, height, ((Number) DimensionsKt.radius2.getValue()).floatValue());
                return;
            }
            case 3: {
                int width = view.getWidth();
                int height = view.getHeight();
                RadiusSpec defaultRadius = DimensionsKt.defaultRadius;
                outline.setRoundRect(0, 0, width, height, Dimens.radius());
                return;
            }
            case 4: {
                RadiusSpec defaultRadius = DimensionsKt.defaultRadius;
                // The top edge sits at minus the radius, so the rounded top corners fall above the
                // view. With radius 16, the rect spans -16 to the view's height.
                outline.setRoundRect(0, -((int) Dimens.radius()), view.getWidth(), view.getHeight(), Dimens.radius());
                return;
            }
            case 5: {
                int width = view.getWidth();
                int height = view.getHeight();
                RadiusSpec defaultRadius = DimensionsKt.defaultRadius;
                // Mirror of shape 4: the bottom is pushed one radius past the view, so the rounded
                // bottom corners fall outside it.
                outline.setRoundRect(0, 0, width, height + (int) Dimens.radius(), Dimens.radius());
                return;
            }
            case 6:
                // If the view is not a HasClippedBorders or its border is null, the outline is
                // left unchanged.
                if (view instanceof HasClippedBorders) {
                    Outline border = ((HasClippedBorders) view).border;
                    if (border != null) {
                        outline.set(border);
                    }
                }
                return;
            default:
                throw new ClassCastException();
        }
    }
}
