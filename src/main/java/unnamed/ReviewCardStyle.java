/*
 * Protobuf-lite message with two strings, two byte-string fields, four floats with non-zero
 * defaults and an int that defaults to 1. One default instance is built and registered in the
 * static block. newBuilder derives builders from it, and dynamicMethod answers the runtime's
 * requests for the initialized flag, schema info, new instances, builders and the default.
 */
package unnamed;

public final class ReviewCardStyle extends ProtoMessageLite implements ProtoMessageOrBuilder {
    private static final ReviewCardStyle DEFAULT_INSTANCE;
    // field names are resolved reflectively by the message schema
    private int zzd;
    private String zze = "";
    private ProtoByteString zzf = ProtoByteString.EMPTY;
    private String zzg = "";
    private ProtoByteString zzh = ProtoByteString.EMPTY;
    private float zzi = 0.25F;
    private float zzj = 0.25F;
    private float zzk = 0.5F;
    private float zzl = 0.85F;
    private int zzm = 1;

    public ReviewCardStyle() {
    }

    static {
        ReviewCardStyle reviewCardStyle = new ReviewCardStyle();
        DEFAULT_INSTANCE = reviewCardStyle;
        ProtoMessageLite.registerDefaultInstance(ReviewCardStyle.class, reviewCardStyle);
    }

    public static void setBorderColor(ReviewCardStyle reviewCardStyle, ProtoByteString value) {
        // getClass() throws NullPointerException on a null value before any state changes.
        value.getClass();
        // zzd collects presence bits: this setter sets value 2 and setTextColor sets 8, so the two
        // marks never overlap.
        reviewCardStyle.zzd |= 2;
        reviewCardStyle.zzf = value;
    }

    public static void setTextColor(ReviewCardStyle reviewCardStyle, ProtoByteString value) {
        value.getClass();
        reviewCardStyle.zzd |= 8;
        reviewCardStyle.zzh = value;
    }

    public static ReviewCardStyleBuilder newBuilder() {
        return (ReviewCardStyleBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    @Override // unnamed.ProtoMessageLite
    public final Object dynamicMethod(int i, ProtoMessageLite protoMessageLite) {
        // The runtime passes a one-based code, and after subtracting one the cases are: 0 returns
        // initialized flag 1, 2 returns the schema info, 3 a new empty message, 4 a builder and 5
        // the default instance. Any other value, 1 included, returns null.
        int method = i - 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        return method != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new ReviewCardStyleBuilder(DEFAULT_INSTANCE);
                }
                return new ReviewCardStyle();
            }
            Object[] objArr = {"", "", "", "", "", "", "", "", "", ""};
            return new ProtoRawInfo(DEFAULT_INSTANCE, "", objArr);
        }
        return (byte) 1;
    }
}
