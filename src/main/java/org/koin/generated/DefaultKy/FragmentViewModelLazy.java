/*
 * Lazily resolves the OwnerHolder view model. Each invoke calls the store producer, takes its
 * ViewModelStore, and passes that store with OwnerHolder's ClassRef to ViewModelResolver.resolve.
 */
package org.koin.generated.DefaultKy;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import unnamed.ClassRefs;
import unnamed.EmptyResult;
import kotlin.jvm.internal.Lambda;
import unnamed.ModelStore;

public final class FragmentViewModelLazy extends Lambda implements Function0 {
    public final Function0 $storeProducer;

    public FragmentViewModelLazy(Fragment fragment, FragmentProvider fragmentProvider) {
        super(0);
        this.$storeProducer = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        // The producer's result must be an EmptyResult; any other type fails here with
        // ClassCastException.
        EmptyResult emptyResult = (EmptyResult) this.$storeProducer.invoke();
        ModelStore viewModelStore = emptyResult.getViewModelStore();
        return ViewModelResolver.resolve(ClassRefs.factory.classRef(OwnerHolder.class), viewModelStore, null);
    }
}
