/*
 * Keeps a bottom sheet's top padding and the window's status-bar lightness in step with the
 * sheet's position. Every layout, slide and state callback runs applyInsets. When the sheet's top
 * rises above the top inset, it pads the sheet down by the overlap and sets the status-bar
 * lightness from the sheet's background colour. When the sheet is below that line, it restores the
 * lightness captured in setWindow and removes the top padding. Status-bar changes happen only
 * after setWindow has supplied a window.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetInsetsListener extends SheetStateCallback {
    public final InsetsSnapshot callback;
    public final Boolean initialLightStatusBars;
    public boolean lightStatusBars;
    public Window window;

    public BottomSheetInsetsListener(View view, InsetsSnapshot insets) {
        this.callback = insets;
        BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(view);
        SheetShapeDrawable shape = behavior.j;
        // The sheet colour is read from the behavior's shape drawable fill when one exists,
        // otherwise from the view's background tint. If neither gives colours, the background
        // drawable's colour list is tried next, and initialLightStatusBars stays null when that
        // fails too.
        ColorStateList colorStateList = shape != null ? shape.drawableState.fillColor : view.getBackgroundTintList();
        if (colorStateList != null) {
            this.initialLightStatusBars = ColorResolver.isColorLight(colorStateList.getDefaultColor());
            return;
        }
        ColorStateList backgroundColors = BarrierApi.getColorStateListOrNull(view.getBackground());
        Integer backgroundColor = backgroundColors != null ? Integer.valueOf(backgroundColors.getDefaultColor()) : null;
        this.initialLightStatusBars = backgroundColor != null ? ColorResolver.isColorLight(backgroundColor.intValue()) : null;
    }

    @Override // unnamed.SheetStateCallback
    public final void onLayout(View view) {
        applyInsets(view);
    }

    @Override // unnamed.SheetStateCallback
    public final void onSlide(View view, float f) {
        applyInsets(view);
    }

    @Override // unnamed.SheetStateCallback
    public final void onStateChanged(View view, int i) {
        applyInsets(view);
    }

    public final void applyInsets(View view) {
        // A top at or below the inset line means the sheet does not cover the status-bar area.
        if (view.getTop() >= this.callback.getTopInset()) {
            // A top of zero here only happens when the inset is zero or negative, and in that case
            // nothing is changed.
            if (view.getTop() != 0) {
                if (this.window != null) {
                    boolean z = this.lightStatusBars;
                    Window window = this.window;
                    KeyboardController keyboard = new KeyboardController(window.getDecorView());
                    // The controller class is picked by SDK level (35 and up, 30 and up, older);
                    // the same three-way choice is repeated in each status-bar update.
                    int sdk = Build.VERSION.SDK_INT;
                    (sdk >= 35 ? new InsetsControllerApi35(window, keyboard)
                            : sdk >= 30 ? new InsetsControllerApi30(window, keyboard)
                            : new InsetsControllerLegacy(window, keyboard)).setLightStatusBars(z);
                }
                view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
                return;
            }
            return;
        }
        if (this.window != null) {
            Boolean bool = this.initialLightStatusBars;
            // The sheet's own colour decides the lightness; if that colour was unknown, the
            // window's original setting is kept.
            boolean lightBars = bool != null ? bool.booleanValue() : this.lightStatusBars;
            Window window2 = this.window;
            KeyboardController keyboard = new KeyboardController(window2.getDecorView());
            int sdk = Build.VERSION.SDK_INT;
            (sdk >= 35 ? new InsetsControllerApi35(window2, keyboard)
                    : sdk >= 30 ? new InsetsControllerApi30(window2, keyboard)
                    : new InsetsControllerLegacy(window2, keyboard)).setLightStatusBars(lightBars);
        }
        // Padding equals the overlap, for example a 96px inset with the sheet's top at 40 gives
        // 56px of top padding.
        view.setPadding(view.getPaddingLeft(), this.callback.getTopInset() - view.getTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    public final void setWindow(Window window) {
        // The lightness captured here is what applyInsets restores later, so it is read only when
        // a different window is set; setting the same window again does not overwrite it.
        if (this.window != window) {
            this.window = window;
            if (window != null) {
                KeyboardController keyboard = new KeyboardController(window.getDecorView());
                int sdk = Build.VERSION.SDK_INT;
                this.lightStatusBars = (sdk >= 35 ? new InsetsControllerApi35(window, keyboard)
                        : sdk >= 30 ? new InsetsControllerApi30(window, keyboard)
                        : new InsetsControllerLegacy(window, keyboard)).isLightStatusBars();
            }
        }
    }
}
