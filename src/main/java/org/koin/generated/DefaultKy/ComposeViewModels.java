/*
 * Creates a view model from the owner's view model store, wraps it in snapshot mutable state, and
 * records that state as remembered in the given composer before returning it.
 */
package org.koin.generated.DefaultKy;

import unnamed.ClassToken;
import unnamed.ComposeScope;
import unnamed.ComposeScopeImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import unnamed.StoreOwner;

public abstract class ComposeViewModels {
    public static MutableState rememberViewModel(StoreOwner storeOwner, ClassToken classToken, String str, SnapshotMutationPolicy saver, int i, Object obj, ComposeScope composer) {
        // When bit 2 of the mask is set, the supplied policy is ignored and structural equality is
        // used. For example, a mask of 2 gives structural equality and a mask of 0 keeps the
        // passed policy.
        MutableState state = SnapshotStateKt.mutableStateOf(ViewModelSupportKt.createViewModel(classToken, storeOwner.getViewModelStore(), str), (i & 2) != 0 ? SnapshotStateKt.structuralEqualityPolicy() : saver);
        ((ComposeScopeImpl) composer).recordRemembered(state);
        return state;
    }
}
