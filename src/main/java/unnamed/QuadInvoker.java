package unnamed;

/**
 * Takes four arguments plus a composer and composition value.
 */
public interface QuadInvoker extends CallableMarker {
    Object invokeWith(
        Object arg1, Object arg2,
        Object arg3, Object arg4,
        ComposerHandle composer,
        Integer composition
    );
}
