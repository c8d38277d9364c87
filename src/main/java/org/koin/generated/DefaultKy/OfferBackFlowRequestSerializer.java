/*
 * Serializer for a structure with two string elements, commId and rType. Decoding reads elements
 * in whatever order the decoder reports them, records which ones arrived, and builds a
 * ReportIdentifier. Encoding opens the same structure and lets ReportIdentifier write its own
 * fields.
 */
package org.koin.generated.DefaultKy;

import unnamed.ElementSchema;
import unnamed.ErrorThrower;
import unnamed.GeneratedSerializers;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.ValueEncoder;
import unnamed.bw2;
import unnamed.gl4;
import unnamed.ju5;
import unnamed.r78;
import unnamed.zoa;

public final class OfferBackFlowRequestSerializer implements gl4 {
    public static final OfferBackFlowRequestSerializer INSTANCE;
    public static final r78 descriptor;

    static {
        OfferBackFlowRequestSerializer offerBackFlowRequestSerializer = new OfferBackFlowRequestSerializer();
        INSTANCE = offerBackFlowRequestSerializer;
        // Elements get indices in the order they are added: commId is 0 and rType is 1, matching
        // the decode branches and the order of childSerializers.
        r78 serialDescriptor = new r78("sid.sdk.elk.data.models.requests.OfferBackFlowRequest", offerBackFlowRequestSerializer, 2);
        serialDescriptor.j("commId", false);
        serialDescriptor.j("rType", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final ju5[] childSerializers() {
        zoa stringSerializer = zoa.a;
        return new ju5[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(bw2 decoder) {
        r78 serialDescriptor = descriptor;
        CompositeDecoder structure = decoder.b(serialDescriptor);
        // Bit mask of the elements seen: 1 for commId and 2 for rType, so both present gives 3 and
        // only rType gives 2. It goes to the ReportIdentifier constructor along with the values.
        int i = 0;
        String str = null;
        String str2 = null;
        boolean z = true;
        while (z) {
            int index = structure.v(serialDescriptor);
            if (index == -1) {
                z = false;
            } else if (index == 0) {
                str = structure.i(serialDescriptor, 0);
                i |= 1;
            } else if (index != 1) {
                // Any index other than -1, 0 or 1 is handed to throwUnknownField; the null return
                // follows only if that call comes back.
                ErrorThrower.throwUnknownField(index);
                return null;
            } else {
                str2 = structure.i(serialDescriptor, 1);
                i |= 2;
            }
        }
        structure.a(serialDescriptor);
        return new ReportIdentifier(i, str, str2);
    }

    @Override
    public final ElementSchema getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder valueEncoder, Object obj) {
        ReportIdentifier reportIdentifier = (ReportIdentifier) obj;
        r78 serialDescriptor = descriptor;
        CompositeEncoder structure = valueEncoder.b(serialDescriptor);
        ReportIdentifier.write$Self$shared_release(reportIdentifier, structure, serialDescriptor);
        structure.a(serialDescriptor);
    }

    @Override
    public final ju5[] typeParametersSerializers() {
        return GeneratedSerializers.EMPTY;
    }
}
