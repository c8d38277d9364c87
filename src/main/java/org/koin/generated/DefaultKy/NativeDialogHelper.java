/*
 * Shows one ELKData component as a dialog, and provides a lazily created ElkScreenManager shared
 * by all callers.
 */
package org.koin.generated.DefaultKy;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import sid.sdk.ui.models.root.ELKData;

import unnamed.DeferredValue;
import java.util.Collections;
import unnamed.LazyFactory2;
import kotlin.LazyThreadSafetyMode;

public abstract class NativeDialogHelper {
    /**
     * SYNCHRONIZED mode runs ServiceResolver2.INSTANCE under a lock on the first getValue, so
     * concurrent first calls still get one shared value.
     */
    public static final DeferredValue lazyInstance = LazyFactory2.createLazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ServiceResolver2.INSTANCE
    );

    public static ElkScreenManager getInstance() {
        return (ElkScreenManager)lazyInstance.getValue();
    }

    /**
     * Each argument is null-checked through getClass before the activity's support FragmentManager
     * is fetched.
     */
    public static void showDialog(FragmentActivity activity, ELKData component, String tag) {
        activity.getClass();
        component.getClass();
        tag.getClass();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        supportFragmentManager.getClass();

        // The root gets the tag, a list holding only the component and NATIVE load mode.
        ElkRootData root = new ElkRootData(
            null,
            null,
            tag,
            null,
            Collections.singletonList(component),
            LoadMode.NATIVE,
            42
        );

        ElkDialogFragment fragment = SerializedDialogFactory.serializeToFragment(root);
        fragment.setOnDismissAction(EmptyUnitAction2.INSTANCE);

        // The show tag is a fixed prefix plus the root's hashCode. The caller's tag goes into the
        // root data, not into this tag.
        fragment.show(supportFragmentManager, "NativeDialogFragmentTAG" + root.hashCode());
    }
}
