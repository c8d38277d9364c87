package ru.talvira.app.screens.chat

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.talvira.app.databinding.BottomSheetChatDisabledBinding
import ru.talvira.app.ui.bottomsheet.ABottomSheet

class ChatDisabledBottomSheet : ABottomSheet<BottomSheetChatDisabledBinding>(BottomSheetChatDisabledBinding::class.java, "ChadDisabled") {

    /**
     * Tapping either the cancel button or the title closes the sheet; nothing else is bound here.
     */
    override fun BottomSheetChatDisabledBinding.bindContent(bottomSheetDialog: BottomSheetDialogFragment) {
        cancelButton.root.setOnClickListener { controller.close() }
        titleText.setOnClickListener { controller.close() }
    }
}
