/*
 * A final subclass that passes the fragment and string straight to the FragmentIssue constructor.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class NamedFragmentBase extends FragmentIssue {

    public NamedFragmentBase(Fragment fragment, String str) {
        super(fragment, str);
    }
}
