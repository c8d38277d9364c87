/*
 * Encodes an object's identifier string into a FieldWriter under the field key named identifier.
 * One shared instance and one key serve every call.
 */
package unnamed;

import java.io.IOException;

public final class IdentifierEncoder implements Action {
    public static final IdentifierEncoder instance = new IdentifierEncoder();
    public static final FieldKey identifierKey = FieldKey.of("identifier");

    @Override // unnamed.Action
    public final void encode(Object obj, Object obj2) throws IOException {
        ComponentFactorySupport source = (ComponentFactorySupport) obj;
        FieldWriter writer = (FieldWriter) obj2;
        // The source must also be an IdentifierHolder, or this cast throws ClassCastException.
        String value = ((IdentifierHolder) source).identifier;
        FieldKey identifierKey = IdentifierEncoder.identifierKey;
        writer.add(identifierKey, value);
    }
}
