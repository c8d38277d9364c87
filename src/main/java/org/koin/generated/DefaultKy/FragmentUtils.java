/*
 * Finds the FragmentActivity behind a Context by unwrapping ContextWrapper layers, one base
 * context at a time, until an activity turns up.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import unnamed.BaseActivity;

public abstract class FragmentUtils {
    // Walks the ContextWrapper chain until an activity is found
    public static final FragmentActivity findFragmentActivity(Context context) {
        // BaseActivity is tested first and cast to FragmentActivity. A context that is neither an
        // activity nor a wrapper ends the search with null.
        if (context instanceof BaseActivity) {
            return (FragmentActivity)context;
        } else if (context instanceof FragmentActivity) {
            return (FragmentActivity)context;
        } else if (context instanceof ContextWrapper) {
            return findFragmentActivity(((ContextWrapper)context).getBaseContext());
        } else {
            return null;
        }
    }
}
