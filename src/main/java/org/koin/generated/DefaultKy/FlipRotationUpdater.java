/*
 * Graphics-layer block that applies a rotation read from a numeric State, around the Y axis when
 * expanded and around the X axis otherwise. It also sets the camera distance from the layer
 * density.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.jvm.internal.Lambda;

public final class FlipRotationUpdater extends Lambda implements Function1 {
    public final boolean expanded;
    public final State rotation;

    public FlipRotationUpdater(boolean expanded, State rotation) {
        super(1);
        this.expanded = expanded;
        this.rotation = rotation;
    }

    @Override
    public final Object invoke(Object arg) {
        GraphicsLayerScope graphicsLayerState = (GraphicsLayerScope) arg;
        graphicsLayerState.getClass();
        boolean isExpanded = this.expanded;
        State value = this.rotation;
        // The expanded flag is fixed at construction, so switching axes needs a new instance.
        if (isExpanded) {
            graphicsLayerState.setRotationY(((Number)value.getValue()).floatValue());
        } else {
            graphicsLayerState.setRotationX(((Number)value.getValue()).floatValue());
        }
        // Camera distance is 30 times density; for example, density 2.0 gives 60.
        graphicsLayerState.setCameraDistance(graphicsLayerState.getDensity() * 30.0f);
        return Unit.INSTANCE;
    }
}
