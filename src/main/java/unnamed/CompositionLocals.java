/*
 * Declares a static composition local, built from SwitchFunction(6), that carries an
 * EdgeOverscrollSpec. It also turns the current spec into an EdgeOverscrollState that is
 * remembered across recompositions.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public abstract class CompositionLocals {
    public static final StaticProvidableCompositionLocal localPalette;

    static {
        SwitchFunction switchFunction = new SwitchFunction(6);
        localPalette = new StaticProvidableCompositionLocal(switchFunction);
    }

    // Returns a remembered state built from the current local value, or null when none is provided.
    public static final EdgeOverscrollState rememberPalette(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        // Every return path must call end(false) to close this replace group, including the early
        // null return.
        composerImpl.startReplaceGroup(282942128);
        EdgeOverscrollSpec spec = (EdgeOverscrollSpec)composerImpl.consume(CompositionLocals.localPalette);
        if(spec == null) {
            composerImpl.end(false);
            return null;
        }
        boolean changed = composerImpl.changed(spec);
        Object remembered = composerImpl.rememberedValue();
        // A new state is built only when the spec differs from last time or nothing is stored yet.
        // Otherwise the cached instance is reused, so its state persists.
        if(changed || remembered == ComposerConstants.EMPTY) {
            EdgeOverscrollState created = new EdgeOverscrollState(spec.left, spec.top, spec.right, spec.bottom);
            composerImpl.updateRememberedValue(created);
            remembered = created;
        }
        EdgeOverscrollState state = (EdgeOverscrollState)remembered;
        composerImpl.end(false);
        return state;
    }
}
