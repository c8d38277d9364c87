/*
 * Single shared action whose static initializer registers its binding with ActionBuiltins once,
 * when the class loads. Its handler never returns normally: it throws the exception built from the
 * first argument.
 */
package unnamed;

public final class ExceptionRethrower implements Action {

    public static final ExceptionRethrower INSTANCE = new ExceptionRethrower();

    static {
        final Class<ActionTarget> type = ActionTarget.class;
        ActionBuiltins.register(
                ActionBuiltins.bind(ActionTarget.class,
                        ActionBuiltins.withDepth(
                                ActionBuiltins.bind(type, new Arity(1)), 2
                        )
                )
        );
    }

    @Override
    public final void handleInvalid(Object first, Object second) {
        throw CommonUtils3.newClassCastException(first);
    }
}
