/*
 * Acts as a function that renders incoming states onto a panel binding. In list mode, having no
 * items hides the list, while loaded items show it and replace the adapter's items before
 * refreshing it. In panel mode, hiding the panel gives the content view an 8 dp top inset. Showing
 * the panel removes that inset and fills in the action label, its click handler and the count.
 */
package unnamed

import android.view.View

/** Applies list state (mode 0) or panel state (any other mode) to the bound views. */
class ViewStateBinder(
    @JvmField val binding: PanelBinding,
    @JvmField val holder: ReadingLinkHolder,
    @JvmField val mode: Int
) : (Any?) -> Unit {

    override fun invoke(state: Any?) {
        when (mode) {
            0 -> {
                when (val itemsState = state as ItemsState) {
                    NoItems -> binding.itemsList.visibility = View.GONE
                    is ItemsLoaded -> {
                        binding.itemsList.visibility = View.VISIBLE
                        val adapter = holder.adapterLazy.value as ItemsAdapter
                        // Items are assigned before refresh so the refresh works on the new list.
                        adapter.items = itemsState.items
                        adapter.refresh()
                    }
                }
            }
            else -> {
                val contentView = holder.contentView
                when (val panelState = state as PanelState) {
                    PanelHidden -> {
                        binding.panel.visibility = View.GONE
                        // Only the top padding changes; the other three sides are read back from
                        // the view, so they stay as they were.
                        val topPadding = NumberUtils.round(UiUtils.dp(8))
                        contentView.setPadding(contentView.paddingLeft, topPadding, contentView.paddingRight, contentView.paddingBottom)
                    }
                    is PanelShown -> {
                        contentView.setPadding(contentView.paddingLeft, 0, contentView.paddingRight, contentView.paddingBottom)
                        binding.panel.visibility = View.VISIBLE
                        val action = panelState.action
                        val actionText = binding.actionText
                        actionText.visibility = View.VISIBLE
                        val title = actionText.context.getString(action.titleRes)
                        actionText.text = UiUtils.toStyledText(title)
                        actionText.setOnClickListener(ActionClickListener(18, holder, action))
                        binding.countBackground.visibility = View.VISIBLE
                        val countText = binding.countText
                        // The count is converted first and may be null, in which case bindText
                        // receives null instead of text.
                        val count = UiUtils.toCountOrNull(panelState.count)
                        TextViewUtils.bindText(countText, count?.toString(), true)
                    }
                }
            }
        }
    }
}
