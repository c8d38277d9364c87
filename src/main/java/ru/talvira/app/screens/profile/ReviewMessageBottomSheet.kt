/*
 * Bottom sheet for editing a review comment. It opens with the given text and the cursor at the
 * end, raises the keyboard shortly after binding, and on Save passes the edited and original text
 * to the optional callback before closing.
 */
package ru.talvira.app.screens.profile

import android.view.View
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.ui.bottomsheet.ABottomSheet
import ru.talvira.app.ui.bottomsheet.ABottomSheetHost
import unnamed.ReviewMessageBinding
import unnamed.hideKeyboard
import unnamed.showKeyboard

class ReviewMessageBottomSheet(val owner: AppScreen<*>, val initialText: String, val onSave: ((CharSequence?, CharSequence?) -> Unit)?) :
    ABottomSheet<ReviewMessageBinding>(ReviewMessageBinding::class.java, "Review comment") {

    override fun bind(binding: ReviewMessageBinding, navigation: ABottomSheetHost) {
        binding.close.root.setOnClickListener { bottomSheetPane.dismiss() }
        binding.messageInput.run {
            setText(initialText)
            setSelection(initialText.length)
            onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> if (!hasFocus) view.hideKeyboard() }
        }
        // Posted with a 100 ms delay instead of being called directly, so the request runs after
        // binding finishes.
        binding.root.postDelayed({ owner.showKeyboard(binding.messageInput) }, 100)
        // Save hands the comment and the text the sheet opened with to onSave, then closes the sheet.
        binding.saveButton.setOnClickListener { onSave?.invoke(binding.messageInput.text, initialText); bottomSheetPane.dismiss() }
    }
}
