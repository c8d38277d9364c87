/*
 * Serializable pair of commId and rType strings, which writeSelf writes as elements 0 and 1.
 */
package org.koin.generated.DefaultKy;

import unnamed.ElementDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.SerializationErrors;
import com.google.gson.annotations.SerializedName;
import unnamed.ValueScope;

public final class ReportIdentifier {
    public static final ReportIdentifierCompanion Companion = new ReportIdentifierCompanion();
    @SerializedName("commId")
    private final String commId;
    @SerializedName("rType")
    private final String rType;

    public ReportIdentifier(String str, String str2) {
        // Both values are required; a null argument throws a NullPointerException.
        str.getClass();
        str2.getClass();
        this.commId = str;
        this.rType = str2;
    }

    public ReportIdentifier(int i, String str, String str2) {
        // Deserialization constructor: bits 0 and 1 of the mask mark which fields were read, so
        // both must be set. A mask of 3 succeeds, while 1 (rType absent) reports missing fields.
        if (3 == (i & 3)) {
            this.commId = str;
            this.rType = str2;
            return;
        }
        SerializationErrors.throwMissingFields(i, 3, OfferBackFlowRequestSerializer.INSTANCE.getDescriptor());
        // Reached only if the reporting call returns; throwing null raises a NullPointerException.
        throw null;
    }

    public static final void writeSelf(ReportIdentifier reportIdentifier, CompositeEncoder sd, ElementDescriptor watchDescriptor) {
        ValueScope encoder = (ValueScope) sd;
        encoder.encodeStringElement(watchDescriptor, 0, reportIdentifier.commId);
        encoder.encodeStringElement(watchDescriptor, 1, reportIdentifier.rType);
    }
}
