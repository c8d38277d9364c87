/*
 * Binds one row of the map screen's list. The mode given at construction picks which binding and
 * item type every call expects. The matching branch fills the views from the item and from the
 * screen's state, then wires click and touch listeners that call back into the screen. Each branch
 * casts all four arguments, so a binder must only be handed the binding and item of its own mode;
 * a mismatch throws ClassCastException. Holder and position are cast but not otherwise read, and
 * every branch returns Unit.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import ru.talvira.api.model.ApiSuggestAddress
import ru.talvira.app.screens.pharmacies.AMapScreen

/**
 * The mode is fixed per instance, so one binder serves one row type. Modes 0 to 7 have their own
 * branches, and any other value falls through to the price-range branch.
 */
internal class AMapScreenItemBinder(val screen: AMapScreen, val mode: Int) : ItemBindFunction {
    override fun invoke(
        binding: Any?,
        holder: Any?,
        position: Any?,
        item: Any?
    ): Any? {
        return when (mode) {
            0 -> {
                val view = binding as FilterCountBinding
                holder as BindingHolder
                position as Int
                val countItem = item as FilterCountItem
                val countView: TextView = view.counter
                val context = countView.context
                // parseCount turns the item's raw value into a number; when it gives null,
                // bindText receives null instead of a string.
                val count = parseCount(countItem.value)
                bindText(countView, count?.toString(), true)
                view.root.setOnClickListener(ScreenItemClickListener(10, countItem, screen))
                Unit
            }
            1 -> {
                val view = binding as FilterChipBinding
                holder as BindingHolder
                position as Int
                val chipItem = item as FilterChipItem
                val option = chipItem.option
                val chip: TextView = view.chip
                // A title on the item wins. Only when it is null is a string resource looked up,
                // chosen by the option and the screen's current viewMode.
                val title: CharSequence = chipItem.title
                    ?: chip.context.getString(option.titleRes(screen.viewMode))
                chip.text = title
                // An empty title gets no drawable padding, so the icon sits without a gap; any
                // non-empty title gets 4 dp converted to pixels.
                chip.compoundDrawablePadding = if (title.length == 0) 0 else dpToPx(4)
                chip.isActivated = chipItem.isActive
                // The relative setter takes start, top, end and bottom in that order, so the
                // item's icon goes after the text; 0 in the other slots means no drawable.
                chip.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, chipItem.iconRes, 0)
                chip.setOnClickListener(ScreenItemClickListener(8, chipItem, screen))
                Unit
            }
            2 -> {
                val view = binding as AddressItemBinding
                holder as BindingHolder
                position as Int
                val resultItem = item as ResultAddressItem
                val address: ApiSuggestAddress = resultItem.address
                val root: View = view.root
                // The row is highlighted only while its address equals screen.selectedAddress, so
                // a changed selection shows only after the row is bound again.
                setHighlighted(root, screen.selectedAddress == address)
                view.title.text = address.title
                view.subtitle.text = address.subtitle
                view.icon.setImageResource(if (isFullAddress(address)) 2131231686 else 2131231664)
                // Result rows and history rows share one layout and differ only in the item type
                // they cast to and in this last listener argument: 0 here and 1 for history rows.
                root.setOnClickListener(AddressClickListener(screen, address, 0))
                Unit
            }
            3 -> {
                val view = binding as AddressItemBinding
                holder as BindingHolder
                position as Int
                val historyItem = item as HistoryAddressItem
                val address: ApiSuggestAddress = historyItem.address
                val root: View = view.root
                setHighlighted(root, screen.selectedAddress == address)
                view.title.text = address.title
                view.subtitle.text = address.subtitle
                view.icon.setImageResource(if (isFullAddress(address)) 2131231686 else 2131231664)
                root.setOnClickListener(AddressClickListener(screen, address, 1))
                Unit
            }
            4 -> {
                val view = binding as NoPharmaciesBinding
                holder as BindingHolder
                position as Int
                val emptyItem = item as NoPharmaciesItem
                // EmptyState.MapNoPharmacies fills the placeholder view. Only the action button
                // gets a listener, and that listener is tied to the item.
                EmptyState.MapNoPharmacies.show(currentApp(), view.placeholder)
                view.actionButton.setOnClickListener(ItemActionClickListener(emptyItem, 4))
                Unit
            }
            5 -> {
                val view = binding as MapButtonBinding
                holder as BindingHolder
                position as Int
                item as MapButtonItem
                view.button.setOnClickListener(ScreenActionClickListener(screen, 4))
                Unit
            }
            6 -> {
                val view = binding as MapControlBinding
                holder as BindingHolder
                position as Int
                val controlItem = item as MapControlItem
                // INVISIBLE keeps the spacer's room in the layout while GONE removes it, so the
                // spacer takes space only when AMapScreen reports it reserved.
                view.spacer.visibility = if (AMapScreen.isSpacerReserved()) View.INVISIBLE else View.GONE
                view.leftButton.setOnClickListener(MapControlClickListener(screen, controlItem))
                view.rightButton.setOnClickListener(ItemActionClickListener(controlItem, 2))
                val offsetButton: View = view.offsetButton
                val layoutParams = offsetButton.layoutParams
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = controlItem.startMargin
                // Reassigning layoutParams after changing marginStart makes the view request a new
                // layout; editing the params object alone does not.
                offsetButton.layoutParams = params
                offsetButton.setOnClickListener(MapControlClickListener(controlItem, screen))
                Unit
            }
            7 -> {
                val view = binding as SearchBarBinding
                holder as BindingHolder
                position as Int
                val searchItem = item as SearchItem
                val backButton: View = view.backButton
                val input: EditText = view.input
                backButton.setOnClickListener(SearchBarClickListener(screen, searchItem))
                view.clearButton.setOnClickListener(ItemActionClickListener(searchItem, 3))
                val field: View = view.field
                val params = field.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = searchItem.topMargin
                field.layoutParams = params
                field.setOnClickListener(SearchBarClickListener(searchItem, screen))
                // The hint and text are copied from the screen's own search input at bind time, so
                // this bar shows the same query. Later edits there appear only after the row is
                // bound again.
                input.hint = (screen.requireBinding() as MapScreenBinding).searchInput.hint
                input.setText((screen.requireBinding() as MapScreenBinding).searchInput.text)
                input.setOnTouchListener(SearchTouchListener(0, screen, searchItem))
                Unit
            }
            else -> {
                val view = binding as PriceRangeBinding
                holder as BindingHolder
                position as Int
                val rangeItem = item as PriceRangeItem
                // Options one and two use the same argument order and differ by the index 0 or 1;
                // the third option passes the item first.
                view.firstOption.setOnClickListener(PriceRangeClickListener(screen, rangeItem, 0))
                view.secondOption.setOnClickListener(PriceRangeClickListener(screen, rangeItem, 1))
                view.thirdOption.setOnClickListener(PriceRangeClickListener(rangeItem, screen))
                Unit
            }
        }
    }
}
