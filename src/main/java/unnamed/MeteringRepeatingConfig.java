/*
 * Builds its option set once in the constructor, holding the defaults, the target name and the
 * metering-repeating type. getConfig returns that same set, while getType and getCode return fixed
 * values.
 */
package unnamed;

public final class MeteringRepeatingConfig implements OptionsInterface, ConfigSource {
    public final MutableConfig config;

    public MeteringRepeatingConfig() {
        MutableConfig config = MutableConfig.create();
        config.insertOption(OptionsInterface.OPTION_DEFAULTS, CameraConstants.DEFAULT);
        config.insertOption(TargetNameConfig.OPTION_TARGET_NAME, "MeteringRepeating");
        // This stored type matches the value getType returns.
        config.insertOption(OptionsInterface.OPTION_TYPE, MeteringType.METERING_REPEATING);
        this.config = config;
    }

    @Override
    public final MeteringType getType() {
        return MeteringType.METERING_REPEATING;
    }

    @Override
    public final ConfigOptions getConfig() {
        return this.config;
    }

    @Override
    public final int getCode() {
        return 34;
    }
}
