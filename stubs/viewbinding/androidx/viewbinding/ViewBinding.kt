// Stand-in for androidx.databinding:viewbinding (androidx.viewbinding.ViewBinding), which the registry
// doesn't serve. Same contract as the library's interface: getRoot().
package androidx.viewbinding

import android.view.View

interface ViewBinding {
    val root: View
}
