/*
 * Supplies the host activity of the captured ELKBlockFragment on demand; requireActivity throws
 * IllegalStateException if the fragment is not attached when invoked.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import sid.sdk.ui.screens.view.elk.fragment.ELKBlockFragment;

import kotlin.jvm.internal.Lambda;

public final class FragmentActivityProvider extends Lambda implements Function0 {
    public final ELKBlockFragment fragment;
    public FragmentActivityProvider(ELKBlockFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        return this.fragment.requireActivity();
    }
}
