/*
 * Property accessor with no bound receiver. get passes the receiver to the reflective getter, and
 * set passes the receiver and the value to the reflective setter.
 */
package unnamed;

public class ReceiverPropertyAccessor extends PropertyAccessorBase {

    public ReceiverPropertyAccessor(Class owner, String name, String signature, int flags) {
        super(CallableRef.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        return ((ReflectCallable) getGetter()).call(new Object[]{receiver});
    }

    @Override
    public void set(Object receiver, Object value) {
        ((ReflectCallable) getSetter()).call(new Object[]{receiver, value});
    }
}
