/*
 * Disposable that, when disposed, sends a HideScreenAction for its root data to the visibility
 * controller.
 */
package org.koin.generated.DefaultKy;

import unnamed.Disposable;

public final class DisposableRegistration implements Disposable {
    public final ElkRootData listener;
    public final ElkVisibilityController registry;

    public DisposableRegistration(ElkVisibilityController registry, ElkRootData rootData) {
        this.registry = registry;
        this.listener = rootData;
    }

    @Override
    public final void dispose() {
        // A new action is built and sent on every dispose call, including repeated ones.
        this.registry.onAction(new HideScreenAction(this.listener));
    }
}
