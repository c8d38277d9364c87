package org.koin.generated.DefaultKy;

import unnamed.ArgumentReader;
import unnamed.ClassDescriptor;
import androidx.lifecycle.ViewModel;
import unnamed.ViewModelProviderFactory;

// ViewModelProvider factory that takes view models from the DI container
public final class ViewModelFactory implements ViewModelProviderFactory {
    public final ClassDescriptor modelClass;

    public ViewModelFactory(ClassDescriptor modelClass) {
        modelClass.getClass();
        this.modelClass = modelClass;
    }

    @Override
    public final ViewModel create(Class modelClass, ArgumentReader creationExtras) {
        modelClass.getClass();
        creationExtras.getClass();
        ClassDescriptor type = this.modelClass;
        // The container result must be a ViewModel, or the cast throws ClassCastException.
        return (ViewModel) DiContainerHolder.INSTANCE.getOrLogError(type);
    }

    // Only the variant with creation extras is supported; this one always throws
    @Override
    public ViewModel create(Class cls) {
        ViewModelProviderFactory.super.create(cls);
        // If the default implementation returns, throw null raises a NullPointerException.
        throw null;
    }
}
