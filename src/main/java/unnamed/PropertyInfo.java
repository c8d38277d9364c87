package unnamed;

/**
 * Property descriptor exposing its getter and its const and lateinit flags.
 */
public interface PropertyInfo extends FunctionDescriptorBase {
    Refreshable getGetter();

    boolean isConst();

    boolean isLateinit();
}
