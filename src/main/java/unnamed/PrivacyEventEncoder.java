/*
 * Encodes a ComplianceInfo into an encoder context as two fields: its privacy context under
 * "privacyContext", and the constant IdOrigin.EVENT_OVERRIDE under "productIdOrigin". The single
 * INSTANCE holds no per-call state.
 */
package unnamed;

import java.io.IOException;

public final class PrivacyEventEncoder implements ValueEncoder {
    public static final PrivacyEventEncoder INSTANCE = new PrivacyEventEncoder();

    public static final FieldKey privacyContextKey = FieldKey.of("privacyContext");
    public static final FieldKey productIdOriginKey = FieldKey.of("productIdOrigin");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ComplianceInfo info = (ComplianceInfo) value;
        ValueEncoderContext encoderContext = (ValueEncoderContext) context;
        // Any ComplianceInfo that is not a ComplianceInfoImpl fails this cast.
        PrivacyContextInfo privacyContext = ((ComplianceInfoImpl) info).privacyContext;
        encoderContext.add(PrivacyEventEncoder.privacyContextKey, privacyContext);
        encoderContext.add(PrivacyEventEncoder.productIdOriginKey, IdOrigin.EVENT_OVERRIDE);
    }
}
