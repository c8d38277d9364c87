/*
 * Feeds flow emissions into a prescription screen. Each emitted value is passed to
 * PrescriptionScreen.updateContent together with the screen's current prescription item, and kind
 * decides which argument slot the value fills.
 */
package unnamed;

import kotlin.Unit;

import ru.talvira.api.model.ApiPrescriptionItem;
import ru.talvira.app.model.commons.CartContextState;
import kotlin.coroutines.Continuation;

public final class CartStateCollector2 implements FlowCollector3 {
    /**
     * A kind of 0 means emissions are CartContextState values; any other value means CartInfo
     * values.
     */
    public final int kind;
    public final PrescriptionScreen screen;

    public CartStateCollector2(PrescriptionScreen prescriptionScreen, int i) {
        this.kind = i;
        this.screen = prescriptionScreen;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.kind;
        PrescriptionScreen prescriptionScreen = this.screen;
        switch (i) {
            case 0:
                CartContextState it = (CartContextState) obj;
                // The current ApiPrescriptionItem is read from the screen's first delegated
                // property on each emission; the context state goes in the fourth argument with
                // null cart info and the flag value 2.
                PrescriptionScreen.updateContent(prescriptionScreen, (ApiPrescriptionItem) prescriptionScreen.viewModel.getValue(prescriptionScreen, PrescriptionScreen.$$delegatedProperties[0]), null, it, 2);
                return Unit.INSTANCE;
            default:
                CartInfo it2 = (CartInfo) obj;
                // This mirrors case 0: the cart info fills the third argument, the context state
                // is null, and the flag value is 4.
                PrescriptionScreen.updateContent(prescriptionScreen, (ApiPrescriptionItem) prescriptionScreen.viewModel.getValue(prescriptionScreen, PrescriptionScreen.$$delegatedProperties[0]), it2, null, 4);
                return Unit.INSTANCE;
        }
    }
}
