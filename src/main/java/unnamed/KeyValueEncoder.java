/*
 * Encoder that writes an fo2 entry as two string fields, key then value, to the hj7 context.
 */
package unnamed;

import java.io.IOException;

public final class KeyValueEncoder implements gj7
{
    public final static u34 keyField;
    public final static u34 valueField;

    static {
        keyField = u34.c("key");
        valueField = u34.c("value");
    }

    @Override
    public final void a(Object obj, Object ctx) throws IOException {
        fo2 entry = (fo2)obj;
        hj7 objectEncoderContext = (hj7)ctx;
        // The entry is read through the ux0 fields a and b, so an fo2 that is not a ux0 throws
        // ClassCastException.
        String s1 = ((ux0)entry).a;
        objectEncoderContext.a(keyField, s1);
        String string = ((ux0)entry).b;
        objectEncoderContext.a(valueField, string);
    }

    public final static KeyValueEncoder INSTANCE = new KeyValueEncoder();
}
