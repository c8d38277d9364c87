/*
 * Pairs a DependencyQuad with an ElkRenderer2 in final fields, plus a mutable initialized flag
 * that starts false.
 */
package org.koin.generated.DefaultKy;

public final class ComponentHolder2 {
    public final DependencyQuad primary;
    public final ElkRenderer2 secondary;
    public boolean initialized;

    public ComponentHolder2(DependencyQuad config, ElkRenderer2 store) {
        this.primary = config;
        this.secondary = store;
    }
}
