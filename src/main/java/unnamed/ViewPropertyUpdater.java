/*
 * Applies one animated float to one View property chosen by index, using the inherited
 * computeValue and returning the inherited handled flag.
 */
package unnamed;

import android.view.View;

public final class ViewPropertyUpdater extends PropertyAnimation {
    /**
     * 0 alpha, 1 elevation, 2 rotation, 3 rotationX, 4 rotationY, 5 scaleX, 6 scaleY, 7
     * translationX, 8 translationY; any other value, negative ones included, sets translationZ.
     */
    public final int propertyIndex;

    public ViewPropertyUpdater(int propertyIndex) {
        this.propertyIndex = propertyIndex;
    }

    @Override
    public final boolean applyProperty(float progress, long timeMs, CycleState state, View view) {
        // The value is computed fresh on each call from progress, timeMs, state and view; for
        // example, index 5 with a computed 1.5 sets scaleX to 1.5.
        switch (propertyIndex) {
            case 0:
                view.setAlpha(computeValue(progress, timeMs, state, view));
                return handled;
            case 1:
                view.setElevation(computeValue(progress, timeMs, state, view));
                return handled;
            case 2:
                view.setRotation(computeValue(progress, timeMs, state, view));
                return handled;
            case 3:
                view.setRotationX(computeValue(progress, timeMs, state, view));
                return handled;
            case 4:
                view.setRotationY(computeValue(progress, timeMs, state, view));
                return handled;
            case 5:
                view.setScaleX(computeValue(progress, timeMs, state, view));
                return handled;
            case 6:
                view.setScaleY(computeValue(progress, timeMs, state, view));
                return handled;
            case 7:
                view.setTranslationX(computeValue(progress, timeMs, state, view));
                return handled;
            case 8:
                view.setTranslationY(computeValue(progress, timeMs, state, view));
                return handled;
            default:
                view.setTranslationZ(computeValue(progress, timeMs, state, view));
                return handled;
        }
    }
}
