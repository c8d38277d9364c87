/*
 * Observer whose mode decides how each value is read. In mode 0 the value is a ReviewsSource: its
 * title goes into the count view, which also gets a click listener. In any other mode it is a
 * LoadingState that sets the state view's visibility or clears the cart state and dismisses the
 * owner.
 */
package unnamed

import android.widget.TextView

class SheetStateObserver(
    val binding: ReviewsScreenBinding,
    val owner: PharmacyMapFragment,
    val mode: Int
) : (Any) -> Unit {

    override fun invoke(obj: Any) {
        if (mode != 0) {
            val f = binding.stateBinding
            // A value of any other type makes this cast throw ClassCastException.
            val state = obj as LoadingState
            if (state == HiddenState) {
                f.root.visibility = 8
            } else if (state == VisibleState) {
                f.root.visibility = 0
            } else if (state == DismissState) {
                owner.getCartViewModel().clearState()
                owner.dismiss()
            } else {
                // Any state other than these three throws.
                throw NoWhenBranchMatchedException()
            }
        } else {
            val source = obj as ReviewsSource
            val h: TextView = binding.countView
            h.text = source.title
            h.setOnClickListener(ClickDispatchListener(
                owner, source, h, 7
            ))
        }
    }
}
