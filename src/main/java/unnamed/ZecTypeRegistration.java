/*
 * A singleton Action whose class initializer commits a nested ClassRegistry binding of
 * EncodedMessage three levels deep, with nesting arguments 3 and 2 around an Arity(1) leaf; apply
 * ends in a throw via Errors.unexpected.
 */
package unnamed;

public final class ZecTypeRegistration implements Action {
    public static final ZecTypeRegistration INSTANCE = new ZecTypeRegistration();

    static {
        ClassRegistry.commit(
            ClassRegistry.bind(
                EncodedMessage.class,
                ClassRegistry.nest(
                        ClassRegistry.bind(
                            EncodedMessage.class,
                                ClassRegistry.nest(
                                    ClassRegistry.bind(
                                        EncodedMessage.class,
                                        new Arity(1)
                                    ),
                                    2
                                )
                        ),
                        3
                    )
                )
        );
    }

    @Override
    public final void apply(Object any, Object any2) {
        throw Errors.unexpected(any);
    }
}
