/*
 * One-argument factory: given a ScopeBuilder, it builds a new DisposableRegistration from the
 * captured controller and root data, and every call returns a fresh object.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import unnamed.ScopeBuilder;

public final class ContainerFactoryLambda extends Lambda implements Function1 {
    public final ElkVisibilityController owner;
    public final ElkRootData factory;

    public ContainerFactoryLambda(ElkVisibilityController owner, ElkRootData factory) {
        super(1);
        this.owner = owner;
        this.factory = factory;
    }

    @Override
    public final Object invoke(Object value) {
        ((ScopeBuilder) value).getClass();
        ElkVisibilityController owner = this.owner;
        ElkRootData factory = this.factory;
        return new DisposableRegistration(owner, factory);
    }
}
