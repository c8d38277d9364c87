/*
 * A bottom-sheet dialog fragment that fixes its theme and runs a caller-set callback after
 * detaching. Once its view exists, it also adjusts the dialog when that dialog is an la1.
 */
package org.koin.generated.DefaultKy

import android.os.Bundle
import android.view.View
import sid.sdk.auth.R
import unnamed.la1
import unnamed.oa1

open class SidBottomSheet : oa1() {

    var onDetach: () -> Unit = {}

    final override fun getTheme(): Int {
        return R.style.SIDBottomSheetDialogTheme
    }

    final override fun onDetach() {
        super.onDetach()
        // Runs after the superclass detach, and the callback does nothing unless it is reassigned
        // beforehand.
        onDetach.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog as? la1
        dialog?.let {
            it.g().O(3)
            it.g().K = true
        }
    }

}
