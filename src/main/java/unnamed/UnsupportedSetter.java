/*
 * Setter singleton that always rejects writes by throwing a ClassCastException built from the
 * receiver, whatever the value.
 */
package unnamed;

public final class UnsupportedSetter implements ConsumerBiFunction {
        public static final UnsupportedSetter INSTANCE = new UnsupportedSetter();

        static {
            // Runs once when the class first loads, before INSTANCE is used.
            ColorSpaceUtils.register(ColorSpaceUtils.entryOf(FieldAnnotation.class, new FieldTag(1)));
        }

        @Override
        public void accept(Object receiver, Object value) {
            throw CommonUtils3.newClassCastException(receiver);
        }
    }
