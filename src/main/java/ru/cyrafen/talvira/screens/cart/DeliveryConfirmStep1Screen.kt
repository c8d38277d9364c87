/*
 * First step of delivery confirmation: for the provider passed to with(), it shows the city, a
 * list of delivery types to pick from and an optional terms link, then passes cart, provider and
 * the chosen type id to step 2. Call with() before the screen resumes, because onResume reads cart
 * and provider. The choice is kept in selectedTypeId; a row click updates it, refreshes the bottom
 * price and rebinds the list. canProceedToNextStep treats 0 as no choice, scrolling to the top and
 * flashing the deliverer block.
 */
package ru.cyrafen.talvira.screens.cart

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.Cart
import ru.cyrafen.talvira.model.DeliveryInfo
import ru.cyrafen.talvira.model.DeliveryType
import ru.cyrafen.talvira.utils.adapters.SimpleRecyclerViewAdapter
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.get
import ru.cyrafen.talvira.utils.ofIntDp
import ru.cyrafen.talvira.utils.updateTypeface

class DeliveryConfirmStep1Screen : ADeliveryConfirmStep(R.layout.screen_delivery_confirm_1)
{
    private lateinit var scrollContainer : NestedScrollView
    private lateinit var delivererContainer : View

    /**
     * Returns the same instance so it can be built and handed to goTo in one expression.
     */
    fun with(cart: List<Cart>, selectedProvider: DeliveryInfo): DeliveryConfirmStep1Screen {
        this.cart = cart
        this.provider = selectedProvider
        return this
    }

    override fun createView(): View {
        val result = super.createView()
        result.apply {
            delivererContainer = get(R.id.deliverer_container)
            // The cast throws ClassCastException if details_scroll is not a NestedScrollView in
            // the layout.
            scrollContainer = get(R.id.details_scroll) as NestedScrollView
        }
        return result
    }

    override fun onResume() {
        val pharm = provider.deliveryTypes.types
        // With one type of id 7, selectedTypeId becomes 7. With zero or several types it keeps its
        // current value, and first() is never reached on an empty list.
        if (pharm.size == 1) { // set to default only one variant available
            selectedTypeId = pharm.first().id
        }
        super.onResume()
        view?.findViewById<TextView>(R.id.cart_delivery_city)?.apply {
            text = provider.deliveryTypes.city
            updateTypeface(this)
            setOnClickListener {
                goTo(SelectCityListScreen().with(cart, provider), true)
            }
        }
        // Both the city label and the change_city control open the same city list with the current
        // cart and provider.
        childOnClickListener(R.id.change_city) {
            goTo(SelectCityListScreen().with(cart, provider), true)
        }
        // The adapter is rebuilt from the provider's types on every resume. Turning off nested
        // scrolling lets the list move with the outer NestedScrollView instead of scrolling by
        // itself.
        view?.findViewById<RecyclerView>(R.id.content)?.apply {
            adapter = setupAdapter(pharm)
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            ViewCompat.setNestedScrollingEnabled(this, false)
        }
        view?.findViewById<View>(R.id.termsDetailsLink)?.apply {
            // A null or blank link hides the view. Otherwise a tap opens the link with
            // ACTION_VIEW.
            if(provider.termsLink.isNullOrBlank()) { // if no rules text - remove it
                visibility = View.GONE
            } else {
                setOnClickListener {
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(provider.termsLink)
                        startActivity(this)
                    }
                }
                visibility = View.VISIBLE
            }
        }
    }

    // set list with delivery variants
    private fun setupAdapter(pharm: List<DeliveryType>): SimpleRecyclerViewAdapter<DeliveryType> {
        // Binds one row. i is the row position, and data is that row's delivery type.
        return SimpleRecyclerViewAdapter(pharm, R.layout.order_delivery_type_item, null) { _, view, i, data ->
            fillDeliveryInfo(view, data)
            view.setOnClickListener {
                selectedTypeId = data.id
                updateBottomPrice()
                this@DeliveryConfirmStep1Screen.view?.findViewById<RecyclerView>(R.id.content)?.apply {
                    // Rebinding every row moves the check mark, so only the row whose id equals
                    // selectedTypeId stays checked.
                    adapter?.notifyDataSetChanged()
                }
            }
            view.findViewById<CheckBox>(R.id.check)?.apply {
                isChecked = data.id == selectedTypeId
            }
            view.findViewById<View>(R.id.divider)
                ?.apply {
                    // With three types, rows 0 and 1 get a 16dp left indent on the divider and row
                    // 2 spans the full width. The cast needs the divider's parent to be a
                    // LinearLayout.
                    layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                        if (i == pharm.size - 1)
                            setMargins(0, 0, 0, 0)
                        else
                            setMargins(16.ofIntDp(), 0, 0, 0)
                    }
                }
        }
    }

    override fun onKeyboardHidden() {}
    override fun onKeyboardShown() {}

    override fun canProceedToNextStep(): Boolean {
        // 0L is the no-choice value, so a type whose id is 0 also counts as unselected.
        val result = selectedTypeId != 0L
        if (!result) { // if variant not selected - show warning and focus it
            scrollContainer.apply {
                fullScroll(View.FOCUS_UP)
                smoothScrollTo(0, 0)
            }
            requireActivity().apply activity@{
                // Fades the deliverer container from white toward the error colour over 1000 ms as
                // a warning.
                ValueAnimator.ofObject(
                    ArgbEvaluator(),
                    ContextCompat.getColor(this, R.color.white),
                    ContextCompat.getColor(this, R.color.error_color_transparent)
                )
                    .apply {
                        duration = 1000
                        addUpdateListener {
                            delivererContainer.setBackgroundColor(it.animatedValue as Int)
                        }
                        // restore the background and drop the listeners once the highlight ends
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationEnd(animation: Animator?) {
                                delivererContainer.setBackgroundColor(ContextCompat.getColor(this@activity, R.color.white))
                                removeAllUpdateListeners()
                                removeAllListeners()
                            }

                            override fun onAnimationCancel(animation: Animator?) {}

                            override fun onAnimationRepeat(animation: Animator?) {}

                            override fun onAnimationStart(animation: Animator?) {}
                        })
                        start()
                    }
            }
        }
        return result
    }

    override fun proceedToNextStep() {
        // Step 2 gets the selected type id along with the same cart and provider.
        goTo(DeliveryConfirmStep2Screen().with(cart, provider, selectedTypeId))
    }

}
