/*
 * A composable lambda that renders a container view's content. It passes the view's name, version,
 * minimal loader height and visibility to the view's compose routine, unless recomposition can be
 * skipped.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sid.sdk.elk.presentation.container.ELKContainerView;

import unnamed.ComposeScope;
import unnamed.ComposeScopeImpl;
import kotlin.jvm.internal.Lambda;

public final class ContainerContent extends Lambda implements Function2 {
    public final ELKContainerView view;

    public ContainerContent(ELKContainerView eLKContainerView) {
        super(2);
        this.view = eLKContainerView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composer = (ComposeScope) obj;
        // Mask 11 keeps the change bits, and a result of 2 means nothing changed. For example,
        // flags 2 with a skipping composer jump to the group end, while flags 3 always render.
        if ((((Number) obj2).intValue() & 11) != 2 || !((ComposeScopeImpl) composer).isSkipping()) {
            ELKContainerView eLKContainerView = this.view;
            ELKContainerView.composeContainer(eLKContainerView, eLKContainerView.containerName, eLKContainerView.containerVersion, eLKContainerView.loaderMinimalHeight, eLKContainerView.visible, composer, 32768);
            return Unit.INSTANCE;
        }
        ((ComposeScopeImpl) composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
