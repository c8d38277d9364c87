/*
 * Menu item click listener with two modes chosen by the constructor. The no-argument form calls a
 * reflected method on a target; the other form passes a wrapped item to a listener.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Reflection;

public final class MenuClickAdapter implements MenuItem.OnMenuItemClickListener {

    /**
     * Parameter list of a reflected handler, which takes a single MenuItem.
     */
    public static final Class[] PARAM_TYPES = new Class[]{MenuItem.class};

    public final int kind;
    /**
     * Holds a Method in mode 0 and a MenuWrapper in mode 1. In mode 0, method and target must be
     * assigned before the first click.
     */
    public Object method;
    public Object target;

    public MenuClickAdapter() {
        this.kind = 0;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 0:
                Object target = this.target;
                Method method = (Method) this.method;
                boolean handled;
                try {
                    // A boolean-returning handler decides whether the click counts as handled. Any
                    // other return type counts as handled. A failed reflective call is reported
                    // and counts as not handled.
                    if (method.getReturnType() == Boolean.TYPE) {
                        handled = (Boolean) method.invoke(target, item);
                    } else {
                        method.invoke(target, item);
                        handled = true;
                    }
                } catch (Exception e) {
                    ExceptionThrower.reportException(e);
                    handled = false;
                }

                return handled;
            default:
                return ((MenuItem.OnMenuItemClickListener) this.target).onMenuItemClick(((MenuWrapper) this.method).wrapItem(item));
        }
    }

    public MenuClickAdapter(MenuWrapper wrapper, MenuItem.OnMenuItemClickListener listener) {
        this.kind = 1;
        this.method = wrapper;
        this.target = listener;
    }

}
