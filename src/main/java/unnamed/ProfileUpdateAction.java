/*
 * Deferred resolve call: each invoke reads the resolver from the holder, refreshes the stored
 * options from the source's current override and the flag, and returns the resolver's result for
 * the stored request.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProfileUpdateAction implements Function0 {
    public final LazyHolder holder;
    public final ResolveRequest request;
    public final ResolveOptions options;
    public final OptionsSource source;
    public final FeatureFlag flag;

    public ProfileUpdateAction(LazyHolder holder, ResolveRequest request, ResolveOptions options, OptionsSource source, FeatureFlag flag) {
        this.holder = holder;
        this.request = request;
        this.options = options;
        this.source = source;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        Resolver resolver = (Resolver) holder.value;
        // Source and flag are queried at each invoke, so the options reflect their state at call
        // time, not at construction.
        SourceState state = this.source.getCurrent();
        // When the source has no current state, a null override goes into the copy.
        OverrideValue override = state != null ? state.getOverride() : null;
        // Copies the options with the current override, then with the current flag state.
        ResolveOptions updated = ResolveOptions.copy(ResolveOptions.copy(options, null, false, null, override, 31), null, flag.isEnabled(), null, null, 59);
        return resolver.resolve(this.request, updated);
    }
}
