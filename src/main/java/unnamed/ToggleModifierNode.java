/*
 * Measures its child without a bound along one axis, chosen by isVertical. It clamps its own size
 * to the constraints and publishes the overflow and sizes into ToggleState. G sets a flag and
 * exposes a FloatProvider of two ToggleGetter callbacks under the vertical or horizontal key. The
 * intrinsic methods also pass Integer.MAX_VALUE for that axis.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleModifierNode extends CacheHolder implements f46, n1a {

    public ToggleState state;

    public boolean isVertical;

    @Override
    public final void G(ConfigBuilder builder) {
        iu5[] properties = ConfigDefaults.properties;
        SemanticsKey flagKey = ConfigKeys.flagKey;

        iu5 property6 = properties[6];
        builder.set(flagKey, Boolean.TRUE);

        FloatProvider provider = new FloatProvider(new ToggleGetter(this, 0), new ToggleGetter(this, 1));
        if (isVertical) {
            SemanticsKey verticalKey = ConfigKeys.verticalKey;

            iu5 property13 = properties[13];
            builder.set(verticalKey, provider);
        } else {
            SemanticsKey horizontalKey = ConfigKeys.horizontalKey;

            iu5 property12 = properties[12];
            builder.set(horizontalKey, provider);
        }
    }

    @Override
    public final int a(IntrinsicScope scope, dx6 measurable, int i) {
        return measurable.x(isVertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final int c(IntrinsicScope scope, dx6 measurable, int i) {
        return measurable.b(isVertical ? i : Integer.MAX_VALUE);
    }

    @Override
    public final int e(IntrinsicScope scope, dx6 measurable, int i) {
        return measurable.u(isVertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final jx6 f(kx6 scope, dx6 measurable, long constraints) {
        OrientationChecks.check(constraints, isVertical ? ws7.Vertical : ws7.Horizontal);

        // On the axis picked by isVertical, Integer.MAX_VALUE replaces the constraint value, so
        // the child is measured without that bound.
        int i = isVertical ? Integer.MAX_VALUE : ji2.g(constraints);
        b58 measured = measurable.A(ji2.a(constraints, 0, isVertical ? ji2.h(constraints) : Integer.MAX_VALUE, 0, i, 5));
        int i2 = measured.a;
        int maxHeight = ji2.h(constraints);
        // i2 and i3 are measured.a and measured.b capped at the constraint values. For example,
        // measured.a 500 against a cap of 300 gives i2 300 and an excess of 200.
        if (i2 > maxHeight) {
            i2 = maxHeight;
        }
        int i3 = measured.b;
        int maxWidth = ji2.g(constraints);
        if (i3 > maxWidth) {
            i3 = maxWidth;
        }
        int i4 = measured.b - i3;
        int i5 = measured.a - i2;
        // i4 keeps only the excess on the chosen axis: measured.b minus i3 when vertical, and
        // measured.a minus i2 otherwise.
        if (!isVertical) {
            i4 = i5;
        }
        ToggleState toggleState = state;
        ((SnapshotInt) toggleState.current).setValue(i4);

        // The minimum update runs in a nested snapshot, which is restored in finally even if the
        // write throws.
        iga snapshot = Snapshots.takeSnapshot();
        Function1 observer = snapshot != null ? snapshot.e() : null;
        iga nestedSnapshot = Snapshots.takeNestedSnapshot(snapshot);
        try {
            // Lowers minimum only when size() exceeds the new overflow; for example, size 300 with
            // overflow 200 sets minimum to 200.
            if (toggleState.size() > i4) {
                ((SnapshotInt) toggleState.minimum).setValue(i4);
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            Snapshots.restoreSnapshot(snapshot, nestedSnapshot, observer);
        }
        ToggleState toggleState2 = state;

        int measuredHeight = isVertical ? i3 : i2;
        ((SnapshotInt) toggleState2.start).setValue(measuredHeight);

        ToggleState toggleState3 = state;

        measuredHeight = isVertical ? measured.b : measured.a;
        ((SnapshotInt) toggleState3.end).setValue(measuredHeight);
        return kx6.Y(scope, i2, i3, new PlaceFunction(this, i4, 2, measured));
    }

    @Override
    public final int g(IntrinsicScope scope, dx6 measurable, int i) {
        return measurable.p(isVertical ? i : Integer.MAX_VALUE);
    }
}
