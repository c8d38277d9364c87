package org.koin.generated.DefaultKy;

import kotlin.jvm.internal.Reflection;
import unnamed.ClassMapping;
import unnamed.EmptyExtras;
import unnamed.ErrorHelper;
import unnamed.ModelStore;
import unnamed.ReferenceCounter;
import kotlin.reflect.KClass;
import unnamed.ValueHolder;
import androidx.lifecycle.ViewModel;

public abstract class ViewModelSupportKt {
    public static final ViewModel unwrapLazy(ValueHolder $this$unwrapLazy) {
        return (ViewModel) $this$unwrapLazy.getValue();
    }

    /**
     * With a null key, the key is built from the qualified name, prefixed with
     * "androidx.lifecycle.ViewModelProvider.DefaultKey:", so same-named classes in
     * different packages get distinct keys.
     */
    public static final ViewModel createViewModel(KClass $this$createViewModel, ModelStore store, String key) {
        Class modelClass = ClassMapping.getJavaClass($this$createViewModel);
        ViewModelFactory factory = new ViewModelFactory($this$createViewModel);
        EmptyExtras extras = EmptyExtras.INSTANCE;
        // The getClass calls act as null checks, so a null store fails with NullPointerException
        // before the provider is built.
        store.getClass();
        extras.getClass();
        ReferenceCounter provider = new ReferenceCounter(store, factory, extras);
        if (key != null) {
            return provider.resolve(Reflection.getOrCreateKotlinClass(modelClass), key);
        }
        KClass modelType = Reflection.getOrCreateKotlinClass(modelClass);
        String qualifiedName = modelType.getQualifiedName();
        if (qualifiedName != null) {
            return provider.resolve(modelType, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        }
        // Local and anonymous classes have no qualified name and are rejected here.
        ErrorHelper.throwIllegalArgumentMessage("Local and anonymous classes can not be ViewModels");
        return null;
    }
}
