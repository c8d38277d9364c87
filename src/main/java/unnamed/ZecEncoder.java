/*
 * Static initializer builds a six-level nested field-descriptor chain for EncodedMessage and
 * passes it to retain, while encode writes nothing.
 */
package unnamed;

public final class ZecEncoder implements ObjectEncoder {

    /**
     * Single shared instance; the class keeps no other state.
     */
    public static final ZecEncoder INSTANCE = new ZecEncoder();

    static {
        // Built inside out: forClass with Arity(1) is innermost, and each nested call wraps the
        // level below with the next number, 2 through 6, before the outer forClass and retain. It
        // runs once, when the class is initialized.
        FieldDescriptorKt.retain(
                FieldDescriptorKt.forClass(EncodedMessage.class,
                        FieldDescriptorKt.nested(
                                FieldDescriptorKt.forClass(EncodedMessage.class,
                                        FieldDescriptorKt.nested(
                                                FieldDescriptorKt.forClass(EncodedMessage.class,
                                                        FieldDescriptorKt.nested(
                                                                FieldDescriptorKt.forClass(EncodedMessage.class,
                                                                        FieldDescriptorKt.nested(
                                                                                FieldDescriptorKt.forClass(EncodedMessage.class,
                                                                                        FieldDescriptorKt.nested(
                                                                                                FieldDescriptorKt.forClass(EncodedMessage.class,
                                                                                                        new Arity(1)), 2)),
                                                                                3)),
                                                                4)),
                                                5)),
                                6)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Every call throws the exception that newClassCastException builds for the given value.
        throw CommonUtils3.newClassCastException(value);
    }
}
