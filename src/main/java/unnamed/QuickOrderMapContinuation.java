/*
 * Suspension state for the screen's loadProductAndPharmacies. invokeSuspend saves the resumed
 * value in result, sets label's sign bit to mark a resumption, and calls that method again with
 * this continuation so it can continue from its saved state.
 */
package unnamed;

import ru.talvira.app.screens.pharmacies.QuickOrderMapScreen;

public final class QuickOrderMapContinuation extends Continuation2 {
    
    public Object result;
    
    public int label;
    
    public final QuickOrderMapScreen screen;
    
    public QuickOrderMapContinuation(final QuickOrderMapScreen quickordermapscreen, final Continuation2 continuation) {
        super(continuation);
        this.screen = quickordermapscreen;
    }
    
    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        object = screen.loadProductAndPharmacies((Continuation2)this);
        return object;
    }
}
