/*
 * Re-runs one of three composables with arguments captured earlier, so the runtime can call it
 * again as a (Composer, changed) function. Each constructor stamps kind as 0, 1 or 2 and spreads
 * its arguments over the same generic fields. invoke switches on kind, casts those fields back to
 * the types that constructor stored, and calls ComposeFunctions.content, ComposeLayouts.layout or
 * ComposeTargets.apply. The field-to-argument mapping differs per kind, so a constructor and its
 * invoke branch must be changed together.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DelegatingLambda implements Function2 {
    /**
     * Holds a Function0 for kinds 0 and 1 but the DragScrollState for kind 2; first, second and
     * third likewise change meaning per kind.
     */
    public final Object captured;
    public final Object first;
    public final boolean flag;
    /**
     * Declared as LambdaFunction, yet it carries a ComposableContent for kinds 0 and 1 and the
     * Function1 drag listener for kind 2; invoke casts it to match.
     */
    public final LambdaFunction flag2;
    public final int kind;
    public final Object second;
    public final Object third;
    public final Modifier composeModifier;
    public final Clock clock;
    /**
     * The caller's changed mask, saved so each re-run can pass it on again.
     */
    public final int other;

    public DelegatingLambda(Function0 modifier, Modifier identifiers, boolean isBold, Shape shape, ElevationSpec elevationSpec, SpacingValue spacing, Clock clock, ComposableContent content, int updatedChanged) {
        this.kind = 0;
        this.captured = modifier;
        this.composeModifier = identifiers;
        this.flag = isBold;
        this.second = shape;
        this.first = elevationSpec;
        this.third = spacing;
        this.clock = clock;
        this.flag2 = content;
        this.other = updatedChanged;
    }

    public DelegatingLambda(Function0 borderStyle, Modifier modifier, boolean compositeState, InteractionSource interactionSource, Shape shape, TouchEventSource touchSource, Clock clock, ComposableContent content, int changed) {
        this.kind = 1;
        this.captured = borderStyle;
        this.composeModifier = modifier;
        this.flag = compositeState;
        this.first = interactionSource;
        this.second = shape;
        this.third = touchSource;
        this.clock = clock;
        this.flag2 = content;
        this.other = changed;
    }

    /**
     * Unlike the other two constructors, this one puts the scroll state in captured and the
     * enabled flag in flag, matching the casts in the default branch of invoke.
     */
    public DelegatingLambda(Modifier modifier, DragScrollState scrollState, Clock clock, LayoutSpec layout, Transform transform, Transition transition, boolean isEnabled, Function1 dragListener, int changed) {
        this.kind = 2;
        this.composeModifier = modifier;
        this.captured = scrollState;
        this.clock = clock;
        this.second = layout;
        this.first = transform;
        this.third = transition;
        this.flag = isEnabled;
        this.flag2 = dragListener;
        this.other = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int updatedChanged;
        switch (this.kind) {
            case 0: {
                Shape shape = (Shape) this.second;
                ElevationSpec elevationSpec = (ElevationSpec) this.first;
                SpacingValue spacing = (SpacingValue) this.third;
                ComposableContent content2 = (ComposableContent) this.flag2;
                Composer composer2 = (Composer) composer;
                // Sets bit 0 of the saved mask before updateChangedFlags adjusts it; for example,
                // a saved mask of 6 becomes 7.
                updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.other | 1);
                ComposeFunctions.content((Function0) this.captured, this.composeModifier, this.flag, shape, elevationSpec, spacing, this.clock, content2, composer2, updatedChanged);
                return Unit.INSTANCE;
            }
            case 1: {
                InteractionSource interactionSource = (InteractionSource) this.first;
                Shape shape = (Shape) this.second;
                TouchEventSource touchSource = (TouchEventSource) this.third;
                ComposableContent content2 = (ComposableContent) this.flag2;
                Composer composer3 = (Composer) composer;
                updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.other | 1);
                ComposeLayouts.layout((Function0) this.captured, this.composeModifier, this.flag, interactionSource, shape, touchSource, this.clock, content2, composer3, updatedChanged);
                return Unit.INSTANCE;
            }
            // Only the third constructor sets a kind other than 0 or 1, so this branch serves kind
            // 2; for the other kinds, casting captured to DragScrollState would fail.
            default: {
                DragScrollState scrollState = (DragScrollState) this.captured;
                LayoutSpec layoutSpec = (LayoutSpec) this.second;
                Transform transform = (Transform) this.first;
                Transition transition = (Transition) this.third;
                Function1 function1 = (Function1) this.flag2;
                Composer composer4 = (Composer) composer;
                updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.other | 1);
                ComposeTargets.apply(this.composeModifier, scrollState, this.clock, layoutSpec, transform, transition, this.flag, function1, composer4, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
