package ru.talvira.app.screens.profile

import ru.talvira.app.logic.navigation.NavigationHelper
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.ui.bottomsheet.ABottomSheet
import unnamed.AnimationStartTask
import unnamed.ReviewFocusListener
import unnamed.ReviewMessageBinding
import unnamed.SheetClickListener
import unnamed.TextClickListener

class ReviewMessageBottomSheet(val owner: AppScreen<*>, val initialText: String, val onSave: ((CharSequence?, CharSequence?) -> Unit)?) :
    ABottomSheet<ReviewMessageBinding>(ReviewMessageBinding::class.java, "Review comment") {

    override fun bind(binding: ReviewMessageBinding, navigation: NavigationHelper.BottomSheet) {
        binding.close.root.setOnClickListener(SheetClickListener(this, 18))
        binding.messageInput.run {
            setText(initialText)
            // The cursor is placed after the prefilled text.
            setSelection(initialText.length)
            onFocusChangeListener = ReviewFocusListener()
        }
        // This task runs 100 ms after binding, not synchronously.
        binding.root.postDelayed(AnimationStartTask(13, binding, this), 100)
        // The save and animation listeners share the code 13, but they are different listener
        // types.
        binding.saveButton.setOnClickListener(TextClickListener(13, this, binding))
    }
}
