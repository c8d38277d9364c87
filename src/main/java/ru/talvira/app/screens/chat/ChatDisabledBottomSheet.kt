/*
 * A bottom sheet saying that chat is disabled. Tapping either the cancel button or the title
 * closes it.
 */
package ru.talvira.app.screens.chat

import android.os.Bundle
import ru.talvira.app.databinding.BottomSheetChatDisabledBinding
import unnamed.BaseBottomSheetFragment

class ChatDisabledBottomSheet : BaseBottomSheetFragment<BottomSheetChatDisabledBinding>(BottomSheetChatDisabledBinding::class.java, "ChadDisabled") {

    override fun setupView(binding: BottomSheetChatDisabledBinding, savedInstanceState: Bundle?) = with(binding) {
        cancelButton.root.setOnClickListener { dismiss() }
        titleText.setOnClickListener { dismiss() }
    }
}
