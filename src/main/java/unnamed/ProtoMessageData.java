/*
 * A lite protobuf message whose behaviour comes from dynamicMethod. The runtime calls it with an
 * operation number to get the initialization state, the schema description, a new instance, a
 * builder or the shared default instance.
 */
package unnamed;

public final class ProtoMessageData extends ProtoMessageLite implements ProtoMessageOrBuilder {
    private static final ProtoMessageData DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the protobuf runtime
    private int zzd;
    private int zze;
    private ProtoHeader zzh;
    private int zzj;
    private int zzk;
    private int zzn;
    private ProtoListField zzf = EmptyProtoList.EMPTY;
    private int zzg = -1;
    private String zzi = "";
    private ProtoMapField zzl = EmptyProtoMap.EMPTY;
    private String zzm = "";

    static {
        // The default instance is created and registered once, when the class loads, so it exists
        // before any dynamicMethod call can return it.
        ProtoMessageData instance = new ProtoMessageData();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(ProtoMessageData.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessageLite dynamicMethodKind) {
        // Operations are numbered from 1, so i - 1 selects the case; any number without a case
        // returns null.
        switch (i - 1) {
            case 0:
                // Reports the message as always initialized.
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ProtoFieldInfo.firstEnumVerifier, "", ProtoEnumType.class, "", "", "", "",
                        ProtoFieldInfo.secondEnumVerifier, "", ProtoFieldInfo.thirdEnumVerifier,
                        "", "", "", ProtoFieldInfo.fourthEnumVerifier};
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoMessageData();
            case 4:
                return new MutableMessageBuilder(24, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
