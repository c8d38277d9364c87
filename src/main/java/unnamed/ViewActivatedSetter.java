/*
 * Function-reference object for View.setActivated: invoke casts the receiver to View, unboxes the
 * Boolean, calls setActivated and returns Unit.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewActivatedSetter extends gj4 implements Function2 {
    /**
     * A shared instance with arity 2, covering the receiver view and the boolean argument.
     */
    public static final ViewActivatedSetter SET_ACTIVATED = new ViewActivatedSetter(2, View.class, "setActivated", "setActivated(Z)V", 0);

    public ViewActivatedSetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object receiver, Object value) {
        View view = (View) receiver;
        boolean booleanValue = ((Boolean) value).booleanValue();
        // getClass() throws NullPointerException on a null view before setActivated is reached.
        view.getClass();
        view.setActivated(booleanValue);
        return Unit.INSTANCE;
    }
}
