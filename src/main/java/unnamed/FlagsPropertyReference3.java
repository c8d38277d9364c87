/*
 * Property reference singleton for the flags field of EntryFields, reading and writing that field
 * directly on a given receiver.
 */
package unnamed;

public final class FlagsPropertyReference3 extends PropertyReference {
        public static final FlagsPropertyReference3 INSTANCE = new FlagsPropertyReference3(EntryFields.class, "flags", "getFlags$org_jetbrains_kotlin_kotlin_metadata()I", 0);

        public FlagsPropertyReference3(Class owner, String name, String signature, int flags) {
            super(owner, name, signature, flags);
        }

        @Override
        public Object get(Object receiver) {
            // A receiver that is not EntryFields throws ClassCastException; the int comes back
            // boxed.
            return ((EntryFields) receiver).flags;
        }

        /**
         * Accepts any Number and keeps its int value, so 5L stores 5; a value that is not a Number
         * throws ClassCastException.
         */
        @Override
        public void set(Object receiver, Object value) {
            ((EntryFields) receiver).flags = ((Number) value).intValue();
        }
    }
