/*
 * Message with a count, two nested player values and an enabled flag. Each setter records its
 * field's presence in presenceBits: bit 1 for count, 2 for primary, 4 for secondary and 8 for
 * enabled. A shared default instance is registered with the base class at class load. That
 * instance is the prototype for builders and for the objects dynamicMethod returns.
 */
package unnamed;

public final class SettingsMessage extends PlayerHost {

    private static final SettingsMessage DEFAULT_INSTANCE;

    static {
        SettingsMessage _this = new SettingsMessage();

        DEFAULT_INSTANCE = _this;
        PlayerHost.registerDefaultInstance(SettingsMessage.class, _this);
    }

    private int count;

    private MediaPlayer primary;

    /**
     * For example, after setCount(5) and setEnabled(true), presenceBits is 1|8 = 9, so hasCount
     * and hasEnabled return true and hasSecondary returns false.
     */
    private int presenceBits;

    private MediaPlayer secondary;
    private boolean enabled;

    public static SettingsBuilder newBuilder() {
        SettingsMessage defaultInstance = SettingsMessage.DEFAULT_INSTANCE;
        return (SettingsBuilder) defaultInstance.createBuilder();
    }

    public final void setEnabled(boolean enabled) {
        this.presenceBits |= 8;
        this.enabled = enabled;
    }

    @Override
    public final Object dynamicMethod(int i) {

        Byte b = (byte) 1;
        // Operation numbers are shifted down by one. 1 returns the byte 1, 3 returns message info
        // built from the default instance, 4 a new empty message, 5 a new builder and 6 the
        // default instance. 2 and any other number reach the default branch.
        switch (i - 1) {
            case 0:
                return b;
            case 2:
                Object[] objects = new Object[5];
                String s = "";
                objects[0] = s;
                objects[1] = s;
                objects[2] = s;
                objects[3] = s;
                objects[4] = s;
                SettingsMessage defaultInstance = SettingsMessage.DEFAULT_INSTANCE;

                RawMessageInfo messageinfo = new RawMessageInfo(defaultInstance, "", objects);
                return messageinfo;
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsBuilder(SettingsMessage.DEFAULT_INSTANCE);
            case 5:
                return SettingsMessage.DEFAULT_INSTANCE;
            default:
                // Throwing null raises NullPointerException for operation numbers with no case.
                throw null;
        }
    }

    public final boolean hasCount() {
        return (presenceBits & 1) != 0;
    }

    public final int getCount() {
        return count;
    }

    public final MediaPlayer getPrimary() {
        // An unset nested value reads as the player's default instance instead of null.
        return primary != null ? primary : MediaPlayer.getDefaultInstance();
    }

    public final boolean hasSecondary() {
        return (presenceBits & 4) != 0;
    }

    public final MediaPlayer getSecondary() {
        return secondary != null ? secondary : MediaPlayer.getDefaultInstance();
    }

    public final boolean hasEnabled() {
        return (presenceBits & 8) != 0;
    }


    /**
     * Returns false when enabled was never set, because the field keeps its Java default.
     */
    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setCount(int count) {
        this.presenceBits |= 1;
        this.count = count;
    }

    public final void setPrimary(MediaPlayer primary) {
        this.primary = primary;
        this.presenceBits |= 2;
    }

    public final void setSecondary(MediaPlayer secondary) {
        this.secondary = secondary;
        this.presenceBits |= 4;
    }
}
