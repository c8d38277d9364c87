/*
 * Confirms a pickup order. It shows the chosen pharmacy, the optional pickup network and date, the
 * products and the total, and collects a name, a phone number and an optional email. `with` or
 * restoreState must fill the cart, pharmacy and price before createView runs, because createView
 * and configure read them. The check functions set three validity flags, and the keyboard header's
 * completion condition, the focus navigation and the `checked` indicator all read those flags.
 * onResume registers a keyboard listener and onPause removes it; the listener swaps the total
 * block for the keyboard header, and onPause stores the typed contact data that a later
 * unauthorized createView uses to prefill the fields.
 */
package ru.cyrafen.talvira.screens.profile

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.BuildConfig
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.OrderPriceItem
import ru.cyrafen.talvira.model.Pharmacy
import ru.cyrafen.talvira.model.PharmacyNetwork
import ru.cyrafen.talvira.model.PickUp
import ru.cyrafen.talvira.model.ProductInfo
import ru.cyrafen.talvira.model.ShortCart
import ru.cyrafen.talvira.model.User
import ru.cyrafen.talvira.model.isAptekaRu
import ru.cyrafen.talvira.model.isZdravCity
import ru.cyrafen.talvira.screens.ScreenGroup
import ru.cyrafen.talvira.screens.browser.BrowserScreen
import ru.cyrafen.talvira.screens.search.SearchScreen
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.ui.KeyboardConfirmView
import ru.cyrafen.talvira.ui.NotFocusingScrollView
import ru.cyrafen.talvira.ui.PhoneEditBox
import ru.cyrafen.talvira.utils.TextAdapter
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.get
import ru.cyrafen.talvira.utils.hideKeyboard
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.makeChildGone
import ru.cyrafen.talvira.utils.makeChildVisible
import ru.cyrafen.talvira.utils.makeGone
import ru.cyrafen.talvira.utils.makeInvisible
import ru.cyrafen.talvira.utils.makeVisible
import ru.cyrafen.talvira.utils.reformatDateString
import ru.cyrafen.talvira.utils.showKeyboard
import ru.cyrafen.talvira.utils.trimToNull
import ru.cyrafen.talvira.utils.updateTypeface
import ru.cyrafen.talvira.utils.adapters.KeyboardLayoutListener
import ru.cyrafen.talvira.utils.adapters.SimpleRecyclerViewAdapter
import ru.cyrafen.talvira.utils.screens.AScreen
import ru.cyrafen.talvira.utils.widgets.ExtRadioButton
import ru.cyrafen.talvira.utils.widgets.fillNetworkLayoutData
import ru.cyrafen.talvira.utils.widgets.fillPharmacyLayoutData

class PaymentConfirmScreen : AppScreen(group = ScreenGroup.CartProcessing) {

    /**
     * Fields the keyboard header moves between; createView hands it the enum class, and focusUp
     * and focusDown receive its values as the current field.
     */
    enum class Focuses {
        Name, Phone, Mail;
    }

    private lateinit var cart: List<ShortCart>
    /**
     * Null means no pickup date was supplied, and onResume then shows the "today" label instead of
     * a formatted date.
     */
    private var pickupDate: String? = null

    private lateinit var selectedPharm: Pharmacy
    private lateinit var nameLayout: TextInputLayout
    private lateinit var phoneLayout: TextInputLayout
    private lateinit var emailLayout: TextInputLayout
    private lateinit var scrollContainer: NotFocusingScrollView
    private lateinit var keyboardHeader: KeyboardConfirmView<Focuses>
    private lateinit var totalBlock: View
    private var pharmacyNetwork: PharmacyNetwork? = null
    private var price: Float = 0f
    private var customStartLocation: LatLng? = null
    /**
     * Agreement state and the fourth condition for showing the `checked` view; it is forced to
     * true for logged-in users, whose rules container is hidden.
     */
    var isChecked: Boolean = false
    var username: String = ""
    var phone: String = ""
    var mail: String = ""
    var isPhoneValid: Boolean = false
    var isNameValid: Boolean = false
    /**
     * Starts true because checkUserEmail accepts an empty email, while the name and phone flags
     * start false until their checks pass.
     */
    var isEmailValid: Boolean = true
    /**
     * Characters the name field's input filter rejects; the match is case-sensitive against
     * exactly these characters.
     */
    private val latin = "qwertyuiopasdfghjklzxcvbnm".toCharArray()

    /**
     * Returns this so the call can be chained after the constructor. With a null pickup, the
     * network and date keep their current values, which are null on a fresh instance.
     */
    fun with(
        products: List<ShortCart>,
        choosenPharm: Pharmacy,
        cartPrice: Float,
        pickup: PickUp? = null,
        customStartLocation: LatLng? = null
    ) = apply {
        selectedPharm = choosenPharm
        price = cartPrice
        this.customStartLocation = customStartLocation
        // Sorted ascending by count, so items with counts 3, 1, 2 end up in the order 1, 2, 3.
        cart = products.sortedBy { it.count }
        if (pickup != null) {
            pharmacyNetwork = pickup.network
            pickupDate = pickup.pickupDate
        }
    }

    override fun restoreState(bundle: Bundle) {
        price = bundle.getFloat("CartPrice")
        // The TypeToken keeps the generic List<ShortCart> element type, which a plain class
        // literal would lose.
        cart = Gson().fromJson(bundle.getString("Cart"), object : TypeToken<List<ShortCart>>() {}.type)
        selectedPharm = Gson().fromJson(bundle.getString("SelectedPharm"), Pharmacy::class.java)
        // saveState writes a null network as the JSON text "null", and Gson reads that back as
        // null, so the absent case survives the round trip.
        pharmacyNetwork =
            Gson().fromJson(bundle.getString("PickupNetwork"), PharmacyNetwork::class.java)
        pickupDate = bundle.getString("PickupDate")
    }

    override fun saveState(): Bundle? {
        return Bundle().apply {
            // Stored with putSerializable, but the value is a JSON String, so restoreState's
            // getString reads it back.
            putSerializable("Cart", Gson().toJson(cart))
            putFloat("CartPrice", price)
            putString("SelectedPharm", Gson().toJson(selectedPharm))
            putString("PickupNetwork", Gson().toJson(pharmacyNetwork))
            putString("PickupDate", pickupDate)
        }
    }

    /**
     * Registered in onResume and removed in onPause; it forwards keyboard visibility to the two
     * toggles below.
     */
    private val keyboardLayoutListener = KeyboardLayoutListener(this) { visible ->
        if (visible) onKeyboardShown() else onKeyboardHidden()
    }

    /**
     * Reverses onKeyboardShown, bringing back the total block and hiding the shadow and the
     * keyboard header.
     */
    private fun onKeyboardHidden() {
        totalBlock.makeVisible()
        makeChildGone(R.id.shadow_confirm)
        keyboardHeader.makeGone()
    }

    private fun onKeyboardShown() {
        totalBlock.makeGone()
        makeChildVisible(R.id.shadow_confirm)
        keyboardHeader.makeVisible()
    }

    /**
     * Scrolls down by the keyboard header's height so the focused field isn't hidden behind it.
     * The callers post it with a 300 ms delay.
     */
    private inner class ScrollRunnable(private val scrollView: ScrollView) : Runnable {
        override fun run() {
            with(scrollView) {
                scrollTo(0, scrollY + keyboardHeader.measuredHeight)
                // If the view can't scroll further down, it is already at the bottom, and
                // fullScroll aligns the end of the content.
                if (!canScrollVertically(1))
                    fullScroll(ScrollView.FOCUS_DOWN)
            }
        }
    }

    /**
     * Callbacks from the keyboard header's up, down and confirm actions. They move focus between
     * the three input layouts using the validity flags.
     */
    val onNeedFocusChanged: KeyboardConfirmView.OnNeedFocusChanged<Focuses> =
        object : KeyboardConfirmView.OnNeedFocusChanged<Focuses> {
            // Name has no field above it, so it falls into the else branch. Mail goes to the phone
            // field only when that field is editable, and it is disabled for logged-in users.
            override fun focusUp(currentFocus: Focuses?) {
                currentFocus?.let {
                    when (it) {
                        Focuses.Phone -> {
                            nameLayout.requestFocus()
                        }
                        Focuses.Mail -> {
                            with(view?.findViewById<PhoneEditBox>(R.id.phone)!!) {
                                if (this.isEnabled)
                                    phoneLayout.requestFocus()
                                else
                                    nameLayout.requestFocus()
                            }
                        }
                        else -> Unit
                    }
                }
            }

            override fun focusDown(currentFocus: Focuses?) {
                currentFocus?.let {
                    when (it) {
                        Focuses.Name -> {
                            // A disabled phone field means the user is logged in, so focus skips
                            // to email. If any flag is false, auth_warning is shown and the scroll
                            // is nudged down.
                            with(view?.findViewById<PhoneEditBox>(R.id.phone)!!) {
                                if (this.isEnabled)
                                    phoneLayout.requestFocus()
                                else if (isNameValid && isPhoneValid && isEmailValid) {
                                    this@PaymentConfirmScreen.makeChildGone(R.id.auth_warning)
                                    emailLayout.requestFocus()
                                } else {
                                    emailLayout.requestFocus()
                                    this@PaymentConfirmScreen.makeChildVisible(R.id.auth_warning)
                                    view?.findViewById<ScrollView>(R.id.details_scroll)
                                        ?.let { scroll -> scroll.postDelayed(ScrollRunnable(scroll), 300) }
                                }
                            }
                        }
                        Focuses.Phone -> {
                            if (isNameValid && isPhoneValid && isEmailValid) {
                                this@PaymentConfirmScreen.makeChildGone(R.id.auth_warning)
                                emailLayout.requestFocus()
                            } else {
                                emailLayout.requestFocus()
                                this@PaymentConfirmScreen.makeChildVisible(R.id.auth_warning)
                                view?.findViewById<ScrollView>(R.id.details_scroll)
                                    ?.let { scroll -> scroll.postDelayed(ScrollRunnable(scroll), 300) }
                            }
                        }
                        // Sends focus to the first invalid field in the order name, phone, email.
                        // `return` leaves focusDown itself because `let` is inline; when all
                        // fields are valid, nothing happens.
                        Focuses.Mail -> {
                            if (!isNameValid) {
                                nameLayout.requestFocus()
                                return
                            }
                            if (!isPhoneValid) {
                                phoneLayout.requestFocus()
                                return
                            }
                            if (!isEmailValid) {
                                emailLayout.requestFocus()
                                return
                            }
                        }
                    }
                }
            }

            // Hides the keyboard, takes focus off every field and parks it on the total block. A
            // logged-in user then triggers the confirm button directly; otherwise the details view
            // is scrolled.
            override fun confirmClick() {
                requireActivity().hideKeyboard()
                nameLayout.clearFocus()
                phoneLayout.clearFocus()
                emailLayout.clearFocus()
                totalBlock.requestFocus()
                if (App.data.isUserLoggedIn()) {
                    view?.findViewById<View>(R.id.confirm)?.callOnClick()

                } else {
                    view?.findViewById<ScrollView>(R.id.details_scroll)
                        ?.let { totalBlock.postDelayed(ScrollRunnable(it), 300) }
                }
            }
        }


    override fun onClose(navigation: AScreen.Navigation) {
        // Restores the ADJUST_PAN mode, undoing the ADJUST_RESIZE set in onResume.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onClose(navigation)
    }

    override fun createView(): View {
        val hostActivity = requireActivity()
        // The layout depends on login state, and the unauthorized layout may hold extra views such
        // as the rules container and auth warning.
        val pcs = hostActivity.inflate(
            if (App.data.isUserLoggedIn())
                R.layout.screen_payment_confirm
            else
                R.layout.screen_payment_confirm_unathorized
        )
        // The product list is set up only when the inflated layout contains it.
        with(pcs?.findViewById<RecyclerView>(R.id.products)) {
            if (this != null) {
                asyncUI(ProductsAsyncBlock(this, screenContext = pcs))
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            }
        }
        // These casts throw if a view is missing or of another type, so both layouts must provide
        // all four.
        scrollContainer = pcs[R.id.details_scroll] as NotFocusingScrollView
        nameLayout = pcs[R.id.name_layout] as TextInputLayout
        phoneLayout = pcs[R.id.phone_layout] as TextInputLayout
        emailLayout = pcs[R.id.mail_layout] as TextInputLayout
        totalBlock = pcs[R.id.total_group]
        // The completion condition uses only the three validity flags; the agreement checkbox is
        // not part of it.
        keyboardHeader = pcs?.findViewById<KeyboardConfirmView<Focuses>>(R.id.keyboard_confirm)?.apply {
            setFocusListener(onNeedFocusChanged)
            setFocuses(Focuses::class)
            setConfirmString(context.getString(R.string.payment_confirm_accept))
            setCompleteCondition {
                isNameValid && isPhoneValid && isEmailValid
            }
        }!!

        val nameInput = pcs?.findViewById<EditText>(R.id.name)?.apply {
            onFocusChangeListener = NameFocusListener(this, this@PaymentConfirmScreen, pcs)
            // Latin letters are rejected in the name field
            filters = arrayOf(object : InputFilter {
                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    // Returning "" drops the whole inserted chunk if any character matches, and
                    // null accepts it unchanged. For example, pasting "Анna" inserts nothing.
                    var containsExcChar = false

                    val sourceConverted = source!!.toString().toCharArray()
                    for (ch in sourceConverted) {
                        if (latin.contains(ch)) containsExcChar = true
                    }
                    return if (containsExcChar) "" else null
                }

            })
        }!!
        val box = pcs?.findViewById<PhoneEditBox>(R.id.phone)?.apply {
            // The phone number can be edited only when no user is logged in.
            isEnabled = !App.data.isUserLoggedIn()
            onFocusChangeListener = PhoneFocusListener(this, this@PaymentConfirmScreen, pcs)
        }!!
        val mailInput = pcs?.findViewById<EditText>(R.id.mail)?.apply {
            onFocusChangeListener = MailFocusListener(this, this@PaymentConfirmScreen, pcs)
            setOnEditorActionListener(
                MailEditorActionListener(
                    this,
                    this@PaymentConfirmScreen,
                    pcs
                )
            )
        }!!
        // For logged-in users the agreement counts as accepted, and the fields are filled
        // asynchronously by UserFieldsFiller.
        if (App.data.isUserLoggedIn()) {
            isChecked = true
            pcs.makeChildGone(R.id.rules_container)
            asyncUI(
                UserFieldsFiller(
                    this,
                    nameInput,
                    box,
                    mailInput,
                    pcs
                )
            )
        } else {
            // The text watchers are attached only afterwards in initCheckers, so these setText
            // calls trigger no validation, and the three checks run here directly instead.
            App.data.userInfo?.let {
                nameInput.apply {
                    setText(it.name)
                    username = text.toString()
                }
                box.apply {
                    setText(it.phone)
                    phone = phoneNumber
                }
                mailInput.apply {
                    setText(it.email)
                    mail = text.toString()
                }
                checkUserName(username)
                checkUserPhone(box)
                checkUserEmail(mail)
            }
            // Attaches the watchers after the prefill and sets the initial state of the checkmark.
            initCheckers(pcs)
            pcs.makeChildGone(R.id.auth_warning)
            // Focus and the keyboard are requested 100 ms after inflation rather than immediately.
            nameInput.postDelayed({
                nameInput.requestFocus()
                activity?.run {
                    showKeyboard(currentFocus)
                }
            }, 100)
        }
        pcs.childOnClickListener(R.id.confirm, ConfirmClickListener(this, pcs))
        // Replaces each URLSpan with a ClickableSpan that opens BrowserScreen. A span whose url is
        // the literal "user" opens a fixed article page, whose address differs in debug builds.
        pcs?.findViewById<TextView>(R.id.site)?.apply {
            val s = SpannableStringBuilder(text)
            val urls = s.getSpans(0, s.length, URLSpan::class.java)
            for (span in urls) {
                val start = s.getSpanStart(span)
                val end = s.getSpanEnd(span)
                val flags = s.getSpanFlags(span)
                val cs: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(tv: View) {
                        if (span.url != "user")
                            goTo(
                                BrowserScreen().with(
                                    false,
                                    span.url
                                )
                            )
                        else {
                            var url = "https://pharmacy.example/article/112/"
                            if (BuildConfig.DEBUG) url = "http://dev.pharmacy.example:8888/public/?p=112"
                            goTo(BrowserScreen().with(false, url))
                        }
                    }
                }
                // The new span reuses the old start, end and flags, so the link keeps its exact
                // range.
                s.removeSpan(span)
                s.setSpan(cs, start, end, flags)
            }
            text = s
            // Without LinkMovementMethod, clicks on the spans would not reach onClick.
            movementMethod = LinkMovementMethod.getInstance()
            updateTypeface()
        }

        pcs?.findViewById<ExtRadioButton>(R.id.agreement)?.apply {
            setOnCheckedChangeListener { radioView, isChecked ->
                this@PaymentConfirmScreen.isChecked = isChecked
                // An unchecked button is drawn at 16% opacity and a checked one at full opacity.
                radioView.alpha = if (isChecked) 1f else 0.16f
                // The checkmark is refreshed to reflect the new agreement state; the field watchers stay as set once.
                updateErrorState(pcs)
            }
        }
        pcs.childOnClickListener(R.id.back_button) {
            goBack()
        }
        // Runs after the fields are bound, filling the pharmacy and network blocks from the state
        // set by `with`.
        configure(pcs)
        // Feeds the current state through its serialized form and back, so cart, pharmacy, network
        // and date are replaced by their deserialized forms. customStartLocation is left as it is.
        restoreState(saveState()!!)
        return pcs
    }

    /**
     * Only invalid fields get the color and their error text. An invalid phone also hides
     * text_dont_send_spam.
     */
    fun setBackgroundLayout(@ColorInt color: Int) {
        if (!isPhoneValid) {
            phoneLayout.setBackgroundColor(color)
            phoneLayout.error = resources.getString(R.string.payment_confirm_invalid_phone)
            makeChildGone(R.id.text_dont_send_spam)
        }

        if (!isNameValid) {
            nameLayout.setBackgroundColor(color)
            nameLayout.error = resources.getString(R.string.payment_confirm_invalid_name)
        }
        if (!isEmailValid) {
            emailLayout.setBackgroundColor(color)
            emailLayout.error = resources.getString(R.string.payment_confirm_invalid_email)
        }
    }


    /**
     * Network details and the warning appear only when the network passes one of the two isX
     * checks; other networks leave them untouched.
     */
    private fun configure(view: View?) {
        fillPharmacyLayoutData(view, selectedPharm)
        pharmacyNetwork?.let {
            if (it.isZdravCity() || it.isAptekaRu()) {
                fillNetworkLayoutData(
                    view,
                    it
                )
                view.makeChildVisible(R.id.zdravcity_warning)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // ADJUST_RESIZE makes the window shrink when the keyboard opens, and those layout changes
        // are what the global layout listener reacts to.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        view?.viewTreeObserver?.addOnGlobalLayoutListener(keyboardLayoutListener)
        view?.findViewById<TextView>(R.id.pickup_date)?.apply {
            if (pickupDate != null) {
                // The stored date string is shown reformatted to day and month name on a gray
                // bordered background.
                text = pickupDate!!.reformatDateString("dd MMMM")
                setBackgroundResource(R.drawable.btn_border_gray2_rounded)
                setTextColor(ContextCompat.getColor(context, android.R.color.black))
            } else {
                setText(R.string.today)
                setBackgroundResource(R.drawable.btn_border_green_rounded)
                setTextColor(ContextCompat.getColor(context, android.R.color.white))
            }
        }
        // Focuses the name field only when the header tracks no focused field, so an existing
        // focus is kept.
        if (keyboardHeader.currentFocus == null) {
            asyncUI {
                nameLayout.requestFocus()
            }
        }
    }

    override fun onPause() {
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutListener)
        requireActivity().hideKeyboard()
        super.onPause()
        // Saves name, mail and phone through trimToNull into App.data.userInfo. Note the User
        // argument order of name, mail, phone; unauthorized createView prefills from this value.
        App.data.userInfo =
            User(
                this.trimToNull(R.id.name),
                this.trimToNull(R.id.mail),
                this.trimToNull(R.id.phone)
            )
    }

    /**
     * Wraps the product and price pairs in an adapter that inflates order_detail_item and binds
     * each row with ProductItemBinder.
     */
    fun setupProductsAdapter(products: ArrayList<Pair<ProductInfo, OrderPriceItem>>): SimpleRecyclerViewAdapter<Pair<ProductInfo, OrderPriceItem>> {
        return SimpleRecyclerViewAdapter(
            products,
            R.layout.order_detail_item,
            null,
            ProductItemBinder
        )
    }

    /**
     * Each edit re-runs the field's check and then refreshes the checkmark, so the flags always
     * follow the current text.
     */
    fun initCheckers(root: View?) {
        updateErrorState(root)
        root?.findViewById<EditText>(R.id.name)?.apply {
            this.addTextChangedListener(object : TextAdapter() {
                override fun afterTextChanged(s: Editable?) {
                    s?.toString()?.let {
                        checkUserName(it)
                        updateErrorState(root)
                    }
                }
            })
        }


        root?.findViewById<PhoneEditBox>(R.id.phone)?.apply {
            setAfterTextChangedListener { sender, _ ->
                checkUserPhone(sender)
                updateErrorState(root)
            }
        }
        initEmailField(root)
    }

    /**
     * `phone` is updated and the error cleared only on a valid number; an invalid entry leaves the
     * last valid number in `phone`.
     */
    private fun checkUserPhone(sender: PhoneEditBox) {
        val newPhone = sender.isPhoneNumberCorrect()
        if (newPhone) {
            phone = sender.phoneNumber
            phoneLayout.error = null
            phoneLayout.isErrorEnabled = false
            isPhoneValid = newPhone
        } else {
            isPhoneValid = newPhone
        }
    }

    private fun checkUserName(nameText: String) {
        // Accepts one or more letters, spaces, dots or hyphens. "Anna-Maria" passes, while "A1"
        // and the empty string fail.
        val name = nameText.matches(Regex("[-. \\p{Alpha}]+"))
        if (name) {
            username = nameText
            nameLayout.error = null
            nameLayout.isErrorEnabled = false
            isNameValid = name
        } else
            isNameValid = name
    }

    /**
     * An empty string counts as valid; anything else must match Patterns.EMAIL_ADDRESS. In the
     * else branch newEmail is always false, so the flag becomes false and `mail` keeps its old
     * value.
     */
    private fun checkUserEmail(mailText: String) {
        val newEmail = mailText.isEmpty()
        if (newEmail || Patterns.EMAIL_ADDRESS.matcher(mailText).matches()) {
            isEmailValid = true
            mail = mailText
            emailLayout.error = null
            emailLayout.isErrorEnabled = false
        } else {
            isEmailValid = newEmail
        }
    }

    fun initEmailField(root: View?) {
        root?.findViewById<EditText>(R.id.mail)?.apply {
            addTextChangedListener(object : TextAdapter() {
                override fun afterTextChanged(s: Editable?) {
                    s?.toString()?.let {
                        checkUserEmail(it)
                    }
                    // Runs even when the Editable is null, so the checkmark always reflects the
                    // current flags.
                    updateErrorState(root)
                }
            })
        }
    }

    /**
     * Invisible rather than gone, so hiding the checkmark keeps its space in the layout.
     */
    fun updateErrorState(root: View?) {
        root?.findViewById<View>(R.id.checked)?.apply {
            if (isNameValid && isPhoneValid && isEmailValid && isChecked)
                makeVisible()
            else
                makeInvisible()
        }
    }

    /**
     * Swaps the content for the error block. Retry opens a new confirm screen with the same cart,
     * pharmacy and price, while pickup and start location fall back to their null defaults.
     */
    fun isError(root: View?) {
        root?.apply {
            findViewById<TextView>(R.id.title)?.setText(R.string.payment_confirm_error)
        }
        root.makeChildVisible(R.id.error)
        root.childOnClickListener(R.id.retry) {
            goTo(
                PaymentConfirmScreen().with(
                    cart,
                    selectedPharm, price
                )
            )
        }
        root.childOnClickListener(R.id.search) {
            goTo(SearchScreen())
        }
        root.makeChildGone(R.id.content)
    }
}
