/*
 * Composable body that makes a FragmentActivityProvider for the captured fragment and passes it as
 * the callback to ELKContainer with the default Modifier. The provider is kept in the composer's
 * remembered slot, so recompositions reuse it until a different fragment instance is seen.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sid.sdk.elk.presentation.container.ELKContainerKt;
import sid.sdk.ui.screens.view.elk.fragment.ELKBlockFragment;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

/**
 * Composable content of an {@link ELKBlockFragment} that shows the ELK container
 * with a remembered {@link FragmentActivityProvider} callback.
 */
public final class ELKFragmentContentLambda extends Lambda implements Function2 {
    public final ELKBlockFragment fragment;

    public ELKFragmentContentLambda(ELKBlockFragment eLKBlockFragment) {
        super(2);
        this.fragment = eLKBlockFragment;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        ComposerImpl skippingComposer;
        // When the changed value masked with 0xb equals 2 and the composer is skipping, the whole
        // body is skipped.
        if ((((Number) changed).intValue() & 0xb) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            ELKBlockFragment fragment = this.fragment;
            ComposerImpl it = (ComposerImpl) composer;
            boolean fragmentChanged = it.changed(fragment);
            Object remembered = it.rememberedValue();
            // A new provider is made when the fragment differs from the last composition, or when
            // the slot is still empty on the first run. Otherwise the stored provider is cast and
            // reused.
            if (fragmentChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new FragmentActivityProvider(fragment);
                it.updateRememberedValue(remembered);
            }
            Function0 callback = (Function0) remembered;
            ELKContainerKt.ELKContainer(Modifier.Companion, callback, null, it, 6, 4);
        }
        return Unit.INSTANCE;
    }
}
