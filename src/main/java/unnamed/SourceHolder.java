/*
 * Exposes a single SourceType as a Provider, fixed at construction.
 */
package unnamed;

public final class SourceHolder implements Provider {
    public final SourceType source;

    public SourceHolder(SourceType source) {
        this.source = source;
    }
}
