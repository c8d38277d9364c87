/*
 * Binds one kind of row or panel of the map screen per variant: invoke casts the first argument to
 * a view holder or binding and the fourth to a data object, then sets text, activated state,
 * icons, visibility and margins, and installs listeners that capture the AMapV2Screen together
 * with that data. Variant is fixed at construction, so an instance binds the same pair of types on
 * every call, and arguments of another type fail the cast. The second and third arguments are
 * never read. In the filter variants 2 to 6, a selected filter activates both title and root and
 * shows the icon with the same image and tint.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import ru.talvira.app.screens.pharmacies.AMapV2Screen

/**
 * findClosestScreen is handed to every listener created here; variant picks the branch of invoke
 * on each call.
 */
class PharmacyItemBinder(
    @JvmField val findClosestScreen: AMapV2Screen,
    @JvmField val variant: Int
) : BindFunction {

    /**
     * Returns Unit when binding completes; the null results come only after a call to never() or
     * failNullCast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (variant) {
            0 -> {
                val wd = p1 as ItemHolderA
                val r0 = p4 as PartnerRequest
                // The value goes through parseIntOrNull and back to a string; when that yields
                // null, null is what setTextOrHide receives, with true.
                setTextOrHide(wd.title, parseIntOrNull(r0.value)?.toString(), true)
                // The leading number of ScreenActionListener differs per branch (17, 15, 12, 13,
                // 16, 18) and is passed along with the screen and the bound data object.
                wd.root.setOnClickListener(ScreenActionListener(17, findClosestScreen, r0))
                Unit
            }
            1 -> {
                val wd = p1 as ItemHolderB
                val mr = p4 as DeliveryRequest
                wd.title.setText(2131952521)
                wd.root.setOnClickListener(ScreenActionListener(15, findClosestScreen, mr))
                Unit
            }
            2 -> {
                val wd = p1 as ItemHolderB
                val nr = p4 as FavoritesFilter
                // This flag drives the activated state of title and root, the icon's visibility
                // and the mode given to the root listener.
                val selected = nr.selected
                wd.title.setText(2131952528)
                wd.title.isActivated = selected
                wd.root.isActivated = selected
                wd.arrow.setImageResource(2131231566)
                wd.arrow.visibility = View.VISIBLE
                wd.icon.setImageResource(2131231521)
                wd.icon.setTintColorRes(2131100837)
                wd.icon.visibility = if (selected) View.VISIBLE else View.GONE
                // A selected filter hands FilterMode.Unset to its listener and an unselected one
                // FilterMode.Set, and the flag itself is passed too.
                val kind = if (selected) FilterMode.Unset else FilterMode.Set
                wd.root.setOnClickListener(ModeClickListener(0, findClosestScreen, kind, selected))
                wd.icon.setOnClickListener(MapScreenClickListener(findClosestScreen, 11))
                Unit
            }
            3 -> {
                val wd = p1 as ItemHolderB
                val qr = p4 as PriceInfo2
                val rangeText = qr.rangeText
                // Selection is derived from the data here: any non-null rangeText counts as
                // selected.
                val selected = rangeText != null
                // With no range the fixed string resource is shown; otherwise the range text goes
                // through setTextOrHideText with false.
                if (rangeText == null)
                    wd.title.setText(2131952520)
                else
                    wd.title.setTextOrHideText(rangeText, false)
                wd.title.isActivated = selected
                wd.root.isActivated = selected
                wd.root.setOnClickListener(ScreenActionListener(12, findClosestScreen, qr))
                wd.arrow.visibility = View.GONE
                wd.icon.visibility = View.VISIBLE
                // The icon stays visible in both states; only when selected does it get the active
                // image and tint and a MapScreenClickListener with 7, otherwise it gets another
                // image and tint and is marked not clickable.
                if (selected) {
                    wd.icon.setImageResource(2131231521)
                    wd.icon.setTintColorRes(2131100837)
                    wd.icon.setOnClickListener(MapScreenClickListener(findClosestScreen, 7))
                } else {
                    wd.icon.setImageResource(2131231488)
                    wd.icon.setTintColorRes(2131099780)
                    wd.icon.isClickable = false
                }
                Unit
            }
            4 -> {
                val wd = p1 as ItemHolderB
                val rr = p4 as FilterResetRequest
                val selected = rr.selected
                val title = wd.title
                // The title resource is chosen by the enum ordinal; only ordinals 0 to 2 are
                // mapped, so any further constant reaches never() and the branch returns null
                // before anything is bound.
                val textRes = when (rr.kind.ordinal) {
                    0 -> 2131952525
                    1 -> 2131952523
                    2 -> 2131952522
                    else -> {
                        never()
                        return null
                    }
                }
                title.setText(textRes)
                title.isActivated = selected
                wd.root.isActivated = selected
                wd.arrow.visibility = View.VISIBLE
                wd.arrow.setImageResource(2131231868)
                wd.icon.setImageResource(2131231521)
                wd.icon.setTintColorRes(2131100837)
                wd.icon.visibility = if (selected) View.VISIBLE else View.GONE
                val kind = if (selected) FilterMode.Unset else FilterMode.Set
                // Root and icon lead to different handlers: the root uses FilterClickListener with
                // the request, mode and flag, the icon uses ScreenActionListener with 13.
                wd.root.setOnClickListener(FilterClickListener(findClosestScreen, rr, kind, selected))
                wd.icon.setOnClickListener(ScreenActionListener(13, findClosestScreen, rr))
                Unit
            }
            5 -> {
                val wd = p1 as ItemHolderB
                val pr = p4 as PartnerInfo
                val partnerId = pr.partnerId
                val partnerTitle = pr.partnerTitle
                // Selection depends on partnerId while the title depends on partnerTitle, so an id
                // with no title shows the default string but activated, and a title with no id
                // shows that title unactivated.
                val selected = partnerId != null
                if (partnerTitle == null)
                    wd.title.setText(2131952519)
                else
                    wd.title.setTextOrHideText(partnerTitle, false)
                wd.title.isActivated = selected
                wd.root.isActivated = selected
                wd.root.setOnClickListener(ScreenActionListener(16, findClosestScreen, pr))
                wd.arrow.visibility = View.GONE
                wd.icon.visibility = View.VISIBLE
                if (selected) {
                    wd.icon.setImageResource(2131231521)
                    wd.icon.setTintColorRes(2131100837)
                    wd.icon.setOnClickListener(MapScreenClickListener(findClosestScreen, 9))
                } else {
                    wd.icon.setImageResource(2131231488)
                    wd.icon.setTintColorRes(2131099780)
                    wd.icon.isClickable = false
                }
                Unit
            }
            6 -> {
                val wd = p1 as ItemHolderB
                val tr = p4 as ResetFilterRequest
                val selected = tr.selected
                val filterType = tr.kind
                val title = wd.title
                // Six ordinals map to titles, and the same ordinal then picks the index given to
                // StatusClickListener; for example ordinal 3 yields the fourth title resource and
                // StatusClickListener with 3.
                val textRes = when (filterType.ordinal) {
                    0 -> 2131952529
                    1 -> 2131952533
                    2 -> 2131952531
                    3 -> 2131952535
                    4 -> 2131952532
                    5 -> 2131952534
                    else -> {
                        never()
                        return null
                    }
                }
                title.setText(textRes)
                title.isActivated = selected
                wd.root.isActivated = selected
                val clickListener = when (filterType.ordinal) {
                    0 -> StatusClickListener(findClosestScreen, selected, 0)
                    1 -> StatusClickListener(findClosestScreen, selected, 1)
                    2 -> StatusClickListener(findClosestScreen, selected, 2)
                    3 -> StatusClickListener(findClosestScreen, selected, 3)
                    4 -> StatusClickListener(findClosestScreen, selected, 4)
                    5 -> StatusClickListener(findClosestScreen, selected, 5)
                    else -> {
                        never()
                        return null
                    }
                }
                wd.arrow.visibility = View.GONE
                wd.icon.setImageResource(2131231521)
                wd.icon.setTintColorRes(2131100837)
                wd.icon.visibility = if (selected) View.VISIBLE else View.GONE
                val kind = if (selected) FilterMode.Unset else FilterMode.Set
                // The one StatusClickListener built above is shared by the root and icon handlers,
                // each wrapping it differently.
                wd.root.setOnClickListener(ActionClickListener2(findClosestScreen, tr, kind, clickListener))
                wd.icon.setOnClickListener(ScreenActionListener(findClosestScreen, tr, clickListener))
                Unit
            }
            7 -> {
                // Variant 7 binds a page layout: footer visibility from the hint settings, click
                // targets, and two margins taken from the params.
                val binding = p1 as PageLayoutBinding
                val pageParams = p4 as Page1Params
                val footerLayout = binding.footerLayout
                val titleView = binding.titleView
                // The footer is INVISIBLE, still taking space, only when the hint is not disabled
                // and is either not enabled or already seen; otherwise it is GONE. For example
                // disabled false, enabled true and seen false gives GONE.
                footerLayout.visibility =
                    if (!(appSettings() as AppSettingsImpl).isHintDisabled() &&
                        (!(appSettings() as AppSettingsImpl).isHintEnabled() || appSettings().isHintSeen())
                    ) View.INVISIBLE else View.GONE
                binding.imageView.setOnClickListener(ScreenActionListener(18, findClosestScreen, pageParams))
                titleView.setOnClickListener(ClickDispatcher(pageParams, 0))
                val contentLayout = binding.contentLayout
                val layoutParams = contentLayout.layoutParams as ViewGroup.MarginLayoutParams
                // Reassigning layoutParams after changing the margin makes the view request a new
                // layout, so the offset takes effect.
                layoutParams.marginStart = pageParams.priceFilterElementOffset
                contentLayout.layoutParams = layoutParams
                val priceFilter = pageParams.priceFilter
                // Without a price filter the content click goes to ClickDispatcher with 1; with
                // one, ActionClickListener2 receives the filter, the params and 4.
                if (priceFilter == null) {
                    contentLayout.setOnClickListener(ClickDispatcher(pageParams, 1))
                } else {
                    contentLayout.setOnClickListener(
                        ActionClickListener2(
                            findClosestScreen,
                            priceFilter,
                            pageParams,
                            4
                        )
                    )
                }
                val titleLayoutParams = titleView.layoutParams
                // A view with no layout params set returns null here; failNullCast is then called
                // and the branch yields null instead of Unit.
                if (titleLayoutParams != null) {
                    val marginParams = titleLayoutParams as ViewGroup.MarginLayoutParams
                    marginParams.bottomMargin = pageParams.nextButtonOffset
                    titleView.layoutParams = marginParams
                    Unit
                } else {
                    failNullCast("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
                    null
                }
            }
            8 -> {
                val searchBar = p1 as SearchBarBinding
                val state = p4 as Page2State
                val searchButton = searchBar.searchButton
                val searchInput = searchBar.searchInput
                // The search button and the top layout both get a FieldClickListener, built with
                // the screen and the state in opposite order.
                searchButton.setOnClickListener(FieldClickListener(findClosestScreen, state))
                val closeButton = searchBar.closeButton
                closeButton.setOnClickListener(StateClickListener(state, 5))
                val topLayout = searchBar.topLayout
                val layoutParams = topLayout.layoutParams
                // The top margin comes first; if the top layout has no params, failNullCast is
                // called and the input and close button are left without their bindings.
                if (layoutParams != null) {
                    val marginParams = layoutParams as ViewGroup.MarginLayoutParams
                    marginParams.topMargin = state.positionButtonOffset
                    topLayout.layoutParams = marginParams
                    topLayout.setOnClickListener(FieldClickListener(state, findClosestScreen))
                    // Hint and text are copied from the screen's own search input, so this bar
                    // shows what that field holds at bind time; later edits are not copied by this
                    // code.
                    searchInput.setHint((findClosestScreen.binding as MapScreenBinding).searchInput.getHint())
                    searchInput.setText((findClosestScreen.binding as MapScreenBinding).searchInput.getText())
                    searchInput.setOnTouchListener(TouchDispatcher(2, findClosestScreen, state))
                    val closeLayoutParams = closeButton.layoutParams
                    // Unit is returned only after both margins are set; a close button without
                    // params also ends in failNullCast and null.
                    if (closeLayoutParams != null) {
                        val closeMarginParams = closeLayoutParams as ViewGroup.MarginLayoutParams
                        closeMarginParams.bottomMargin = state.nextButtonOffset
                        closeButton.layoutParams = closeMarginParams
                        return Unit
                    }
                    failNullCast("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
                } else {
                    failNullCast("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
                }
                null
            }
            else -> {
                // Every variant outside 0 to 8 lands here, so any other variant value binds the
                // bottom panel.
                val bottom = p1 as BottomBinding
                val bottomParams = p4 as Page3Params
                // firstButton and secondView get BottomClickListener with indices 0 and 1; the
                // layout later gets a third form that takes the params first.
                bottom.firstButton.setOnClickListener(BottomClickListener(findClosestScreen, bottomParams, 0))
                val secondView = bottom.secondView
                secondView.setOnClickListener(BottomClickListener(findClosestScreen, bottomParams, 1))
                val layout = bottom.layout
                val layoutParams = layout.layoutParams
                if (layoutParams != null) {
                    val marginParams = layoutParams as ViewGroup.MarginLayoutParams
                    // Two offsets are applied, firstBottomOffset to the layout and
                    // secondBottomOffset to secondView; missing params on either view lead to
                    // failNullCast and null.
                    marginParams.bottomMargin = bottomParams.firstBottomOffset
                    layout.layoutParams = marginParams
                    layout.setOnClickListener(BottomClickListener(bottomParams, findClosestScreen))
                    val secondLayoutParams = secondView.layoutParams
                    if (secondLayoutParams != null) {
                        val secondMarginParams = secondLayoutParams as ViewGroup.MarginLayoutParams
                        secondMarginParams.bottomMargin = bottomParams.secondBottomOffset
                        secondView.layoutParams = secondMarginParams
                        return Unit
                    }
                    failNullCast("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
                } else {
                    failNullCast("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
                }
                null
            }
        }
    }
}
