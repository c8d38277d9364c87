/*
 * Callable that reads one reflected field from a fixed target object, after checking the argument
 * count through the inherited accessor.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldGetter extends FieldAccessor implements Callable2 {
    public final Object target;

    public FieldGetter(final Field field, final Object target) {
        super(field, false);
        this.target = target;
    }

    @Override
    public final Object call(final Object[] args) throws IllegalAccessException {
        this.checkArgumentCount(args.length);
        // Field.get ignores the target for a static field. For an instance field, a null target
        // makes it throw NullPointerException.
        return ((Field) this.member).get(this.target);
    }
}
