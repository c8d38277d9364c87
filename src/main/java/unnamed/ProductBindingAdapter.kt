/*
 * Binds a row's view binding to its item for one of two layouts, chosen by the viewType fixed at
 * construction. Type 0 expects PositionItemBinding and GeneralPosition and styles the row from the
 * position's kind. Any other type expects OfferItemBinding and FirstExpressOffer. Both paths then
 * fill header, content and footer with bindTop, bindMiddle and bindBottom, using the item's
 * product.
 */
package unnamed

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class ProductBindingAdapter<T : Any>(
    from: ProductListOwner,
    modelClass: Class<T>,
    androidClass: Class<*>,
    val viewType: Int
) : BindingDelegate<T>(
    from,
    modelClass,
    androidClass,
    BindingFactory,
    SwitchFunction(20)
) {
    override fun bind(
        viewBinding: ViewBinding,
        adapter: PresenterAdapter,
        index: Int,
        item: T
    ) {
        // A viewType that does not match the item's real class fails with a ClassCastException on
        // the casts below.
        when (viewType) {
            0 -> {
                val binding = viewBinding as PositionItemBinding
                val position = item as GeneralPosition
                val rowView = binding.root
                val type = position.kind
                val product = position.product
                // Kinds share backgrounds in pairs (0 and 3, 1 and 4, 2 and 6), while 5 has its
                // own; an ordinal outside 0..6 throws.
                val background = when (type.ordinal) {
                    0,
                    3 -> 2131231166
                    1,
                    4 -> 2131231167
                    2,
                    6 -> 2131231168
                    5 -> 2131231165
                    else -> throw NoWhenBranchMatchedException()
                }

                val content = binding.content
                rowView.setBackgroundResource(background)
                // Only top padding changes: 28 dp for ordinals 0–2, 4 dp for 3–4 and none for 5–6.
                // Kind 1 thus shares kind 4's background but gets more padding.
                rowView.setPadding(
                    rowView.paddingLeft,
                    when (type.ordinal) {
                        0,
                        1,
                        2 -> BadgeFormatter.dp(28).toPx()
                        3,
                        4 -> BadgeFormatter.dp(4).toPx()
                        5,
                        6 -> 0
                        else -> throw NoWhenBranchMatchedException()
                    },
                    rowView.paddingRight,
                    rowView.paddingBottom
                )
                val margins = content.root.layoutParams as ViewGroup.MarginLayoutParams
                // A product without a label gets a 10 dp top margin; layoutParams is assigned back
                // so the view picks up the change.
                margins.topMargin = if (product.label == null) 10.dpToPx() else 0
                content.root.layoutParams = margins
                this.bindTop(
                    binding.header,
                    product,
                    adapter,
                    index
                )
                bindMiddle(
                    content,
                    product
                )
                bindBottom(
                    binding.footer,
                    product
                )
            }
            else -> {
                val binding = viewBinding as OfferItemBinding
                val position = item as FirstExpressOffer
                bindTop(
                    binding.header,
                    position.product,
                    adapter,
                    index
                )
                bindMiddle(
                    binding.content,
                    position.product
                )
                bindBottom(
                    binding.footer,
                    position.product
                )
            }
        }
    }
}
