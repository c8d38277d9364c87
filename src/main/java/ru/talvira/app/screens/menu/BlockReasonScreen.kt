/*
 * Info screen titled with the block reason; its page is loaded by BlockReasonScreenViewModel,
 * scoped to this fragment and exposed to the base as infoViewModel.
 */
package ru.talvira.app.screens.menu

import androidx.fragment.app.viewModels
import ru.talvira.app.R
import ru.talvira.app.screens.menu.AnInfoScreenViewModel as CallResultViewModel
import ru.talvira.app.screens.menu.BlockReasonScreenViewModel as BlockReasonLoader
import unnamed.ScreenId

class BlockReasonScreen: AnInfoScreen(
    titleRes = R.string.title_block_reason,
    screenId = ScreenId.BlockReason,
) {
    private val viewModel by viewModels<BlockReasonLoader>()
    override val infoViewModel: CallResultViewModel get() = viewModel
}
