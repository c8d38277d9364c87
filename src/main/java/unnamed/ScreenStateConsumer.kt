/*
 * Binds one kind of state into a delivery address header. Kind 0 sets the address text, and any
 * other kind shows, rotates or hides the direction arrow based on a compass state.
 */
package unnamed

import android.view.View
import ru.talvira.app.model.local.Text

class ScreenStateConsumer(val target: DeliveryAddressHeaderBinding, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        if (kind == 0) {
            ViewUtils.bindText(target.addressText, value as Text, false);
            return Unit;
        };
        val arrow: View = target.directionArrow;
        val state: CompassState = value as CompassState;
        if (state != CompassUnavailable) {
            if (state is CompassHeading) {
                arrow.setVisibility(0);
                // The arrow rotates opposite to the azimuth, so an azimuth of 90 gives 270
                // degrees.
                arrow.setRotation(360.0f - state.azimuth);
            } else {
                // Any compass state other than unavailable or a heading fails here.
                throw NoWhenBranchMatchedException();
            }
        } else {
            // Here 4 is View.INVISIBLE, so the arrow keeps its layout space while hidden, and 0
            // above is VISIBLE.
            arrow.setVisibility(4);
        };
        return Unit;
    }
}
