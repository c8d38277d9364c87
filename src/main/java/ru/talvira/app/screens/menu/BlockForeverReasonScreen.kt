/*
 * Info screen titled with the block-forever reason; its page is loaded by
 * BlockForeverReasonScreenViewModel, scoped to this fragment and exposed to the base as
 * infoViewModel.
 */
package ru.talvira.app.screens.menu

import androidx.fragment.app.viewModels
import ru.talvira.app.R
import ru.talvira.app.screens.menu.AnInfoScreenViewModel as CallResultViewModel
import ru.talvira.app.screens.menu.BlockForeverReasonScreenViewModel as BlockForeverLoader
import unnamed.ScreenId

class BlockForeverReasonScreen: AnInfoScreen(
    titleRes = R.string.title_block_forever_reason,
    screenId = ScreenId.BlockForeverReason,
) {
    private val viewModel by viewModels<BlockForeverLoader>()
    override val infoViewModel: CallResultViewModel get() = viewModel
}
