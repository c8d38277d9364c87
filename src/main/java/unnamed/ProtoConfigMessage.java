/*
 * Message type whose shared default instance is registered with PlayerHost when the class loads.
 * dynamicMethod answers numbered requests for an initialization flag, schema info, new instances,
 * builders and the default instance. Presence of optional fields is kept as bits in bitField0_.
 * configValueCase_ holds a case number that getConfigValueCase converts into a 1-based kind.
 */
package unnamed;

public final class ProtoConfigMessage extends PlayerHost {
    /**
     * Built before the static block runs, so registerDefault receives a fully constructed
     * instance.
     */
    private static final ProtoConfigMessage DEFAULT_INSTANCE = new ProtoConfigMessage();
    private int bitField0_;
    private int configValueCase_;
    private boolean boolValue_;
    private String subtitleFieldValue_ = "";
    /**
     * Starts as ItemLists.EMPTY rather than null, so getTitleFieldExistenceKeyCount is 0 on a new
     * message.
     */
    private ItemList titleFieldExistenceKey_ = ItemLists.EMPTY;

    static {
        PlayerHost.registerDefault(ProtoConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The request number is shifted down by one. Method 1 returns the byte 1, 3 the schema
        // info, 4 a new empty message, 5 a builder over the default, and 6 the default itself.
        // Method 2 and any other value reach the default branch.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ConfigCaseVerifier.INSTANCE, "", "", ""};
                return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoConfigMessage();
            case 4:
                return new ProtoConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final boolean getSubtitleFieldExists() {
        // Each presence flag is a separate bit of bitField0_: value 1 here, 2 and 4 in the checks
        // below.
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean getSubtitleFieldPresenceKeyExists() {
        return (this.bitField0_ & 2) != 0;
    }

    public final String getSubtitleFieldValue() {
        return this.subtitleFieldValue_;
    }

    public final boolean getBoolValueExists() {
        // boolValue_ starts as false, so this bit is what tells an explicit false apart from an
        // unset value.
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean getBoolValue() {
        return this.boolValue_;
    }

    public final ItemList getTitleFieldExistenceKey() {
        return this.titleFieldExistenceKey_;
    }

    public final int getTitleFieldExistenceKeyCount() {
        return this.titleFieldExistenceKey_.size();
    }

    // Maps the stored case number to its 1-based kind; unknown values fall back to 1.
    public final int getConfigValueCase() {
        int i;
        switch (this.configValueCase_) {
            case 0:
                i = 1;
                break;
            case 1:
                i = 2;
                break;
            case 2:
                i = 3;
                break;
            case 3:
                i = 4;
                break;
            case 4:
                i = 5;
                break;
            case 5:
                i = 6;
                break;
            case 6:
                i = 7;
                break;
            default:
                i = 0;
                break;
        }
        // A stored 3 becomes 4, while a stored 9 first yields 0 and is then reported as 1, the
        // same as a stored 0.
        if (i == 0) {
            return 1;
        }
        return i;
    }
}
