package org.koin.generated.DefaultKy;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import sid.sdk.ui.models.root.ELKData;

import unnamed.DeferredValue;
import kotlin.collections.EmptyList;
import unnamed.LazyFactory2;
import kotlin.LazyThreadSafetyMode;

public abstract class NativeDialogHelper {
    /**
     * Created on the first getInstance call. SYNCHRONIZED mode means concurrent first calls share
     * one instance.
     */
    public static final DeferredValue lazyInstance = LazyFactory2.createLazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ServiceResolver2.INSTANCE
    );

    public static ElkScreenManager getInstance() {
        return (ElkScreenManager)lazyInstance.getValue();
    }

    public static void showDialog(FragmentActivity activity, ELKData component, String tag) {
        // Null arguments, or a null FragmentManager, fail fast with NullPointerException before
        // any dialog work.
        activity.getClass();
        component.getClass();
        tag.getClass();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        supportFragmentManager.getClass();

        // component is only null-checked. The root gets the tag, an empty list and NATIVE load
        // mode.
        ElkRootData root = new ElkRootData(
            null,
            null,
            tag,
            null,
            EmptyList.INSTANCE,
            LoadMode.NATIVE,
            58
        );

        ElkDialogFragment fragment = SerializedDialogFactory.serializeToFragment(root);
        // The dismiss action is set before show, so it is in place for any dismissal.
        fragment.setOnDismissAction(EmptyUnitAction2.INSTANCE);

        // The fragment tag is a fixed prefix plus the root's hashCode.
        fragment.show(supportFragmentManager, "NativeDialogFragmentTAG" + root.hashCode());
    }
}
