package org.koin.generated.DefaultKy;

import unnamed.ClassToken;
import unnamed.ComposeScope;
import unnamed.ComposeScopeImpl;
import unnamed.StateHolder;
import unnamed.StateSaver;
import unnamed.StoreOwner;

public abstract class ComposeViewModels {
    /**
     * Creates the view model in the owner's store under key str, wraps it in a state holder, and
     * records that holder as remembered with the composer.
     */
    public static StateHolder rememberViewModel(StoreOwner storeOwner, ClassToken classToken, String str, StateSaver saver, int i, Object obj, ComposeScope composer) {
        StateHolder state = androidx.compose.runtime.d.i(ViewModelSupportKt.createViewModel(classToken, storeOwner.getViewModelStore(), str), saver, i);
        ((ComposeScopeImpl) composer).recordRemembered(state);
        return state;
    }
}
