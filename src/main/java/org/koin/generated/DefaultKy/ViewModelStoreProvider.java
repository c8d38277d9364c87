/*
 * Produces a StoreOwner view model on demand: invoke asks the captured producer for an owner,
 * takes its ViewModelStore, and passes it with the StoreOwner class to createViewModel.
 */
package org.koin.generated.DefaultKy;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import unnamed.EmptyResult;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ViewModelStore;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 $storeOwner;

    public ViewModelStoreProvider(Fragment fragment, StoreOwnerProducer storeOwnerProducer) {
        super(0);
        this.$storeOwner = storeOwnerProducer;
    }

    @Override
    public final Object invoke() {
        // The producer runs on every invoke, so the owner and its store are fetched again each
        // time.
        ViewModelStore viewModelStore = ((EmptyResult) this.$storeOwner.invoke()).getViewModelStore();
        return ViewModelSupportKt.createViewModel(Reflection.getOrCreateKotlinClass(StoreOwner.class), viewModelStore, null);
    }
}
