/*
 * Wraps one EditText in a titled, bordered field: a ConstraintLayout stacks a title (with a hint
 * at the end of the same row), a Flow box and an error line, and the Flow lays out prefix icon,
 * prefix text, the EditText, suffix text and suffix icon in one horizontal row. The EditText
 * arrives through addView, typically from inflated XML, and is then hooked with focus and text
 * listeners. Those listeners and the public state setters call updateTextColors to recolor the
 * prefix and suffix, and updateBoxState to redraw the box's border, fill and end icon. boxState
 * picks the border color, with Error taking priority over Accent, and Accent over focus. Style
 * attributes are read in the last init block, which must run after every field it assigns has been
 * initialized.
 */
package ru.talvira.app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.DrawableRes
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.core.widget.addTextChangedListener
import ru.talvira.app.R
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import unnamed.BoxState
import unnamed.EndIconMode
import unnamed.ErrorReporter
import unnamed.dpToPx
import unnamed.dpToPxFloat

open class EditTextWrapper(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, R.attr.utkEditTextWrapperStyle) {

    companion object {

        /**
         * Resource id 0, used here to mean no drawable or style; it is distinct from View.NO_ID
         * (-1), which addView checks for on views.
         */
        const val NO_ID = 0
    }

    private val titleTextViewId = generateViewId()
    private val hintTextViewId = generateViewId()
    private val errorTextViewId = generateViewId()
    private val prefixTextViewId = generateViewId()
    private val prefixIconViewId = generateViewId()
    private val suffixTextViewId = generateViewId()
    private val suffixIconViewId = generateViewId()
    /**
     * A var because an EditText that already has its own id keeps that id, and this field is then
     * overwritten so the Flow references the real id.
     */
    private var editTextId = generateViewId()
    private val boxId = generateViewId()
    /**
     * Controls the suffix icon's visibility in updateBoxState; it stays Always until setIconMode
     * or a masked EditText changes it.
     */
    private var endIconMode: EndIconMode = EndIconMode.Always
    private var editText: EditText? = null
    /**
     * When true, any focus change of the EditText, whether gained or lost, resets boxState to
     * Normal; the error text itself is left as it is.
     */
    var clearErrorOnFocus = true
    /**
     * Normal, Accent or Error; updateBoxState uses it to pick the border color, and both Error and
     * Accent win over focus.
     */
    private var boxState = BoxState.Normal
    /**
     * The wrapper occupies the EditText's own focus listener, so outside code must register here
     * to be told of focus changes.
     */
    var editorOnFocusChangeListener: View.OnFocusChangeListener? = null

    init {
        setFocusable(true)
    }

    val titleTextView = AppCompatTextView(context, null)
    val hintTextView = AppCompatTextView(context, null)
    val errorTextView = AppCompatTextView(context, null)
    val prefixTextView = AppCompatTextView(context, null)
    val prefixIconView = AppCompatImageView(context)
    val suffixTextView = AppCompatTextView(context, null)
    val suffixIconView = AppCompatImageView(context)
    /**
     * Serves both as the horizontal layout of the input row and as the surface whose background
     * draws the field's border.
     */
    private val box = Flow(context, attrs, R.attr.utkEditTextWrapperStyle).apply {
        id = boxId
    }
    /**
     * These lateinit colors are only set in the last init block; updateBoxState reads them, so
     * calling it before then fails with an uninitialized-property error.
     */
    private lateinit var focusedBorderColor: ColorStateList
    private lateinit var errorBorderColor: ColorStateList
    /**
     * Stroke width in pixels, passed to setStroke.
     */
    private var cornerWidth: Int = 0
    private var cornerRadius: Float = 0f
    private lateinit var backgroundColor: ColorStateList
    private lateinit var defaultBorderColor: ColorStateList
    private lateinit var accentBorderColor: ColorStateList
    private var suffixTextColor: ColorStateList? = null
    private var prefixTextColor: ColorStateList? = null
    /**
     * The EditText's own hint colors, kept so setEnabled can recolor the prefix and suffix; null
     * until an EditText is added.
     */
    private var editorHintTextColors: ColorStateList? = null
    /**
     * When set, a non-empty EditText colors the prefix (or, for the suffix flag, the suffix) as if
     * the field were focused.
     */
    var nonEmptyAsFocusedPrefix = false
    var nonEmptyAsFocusedSuffix = false

    init {
        titleTextView.id = titleTextViewId
        hintTextView.id = hintTextViewId
        errorTextView.id = errorTextViewId
        prefixTextView.id = prefixTextViewId
        prefixIconView.id = prefixIconViewId
        suffixTextView.id = suffixTextViewId
        suffixIconView.id = suffixIconViewId
        // The title sits at top-start with its bottom tied to the box, 6dp above it; the hint
        // shares that row at the end.
        addView(titleTextView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToTop = boxId
            bottomMargin = dpToPx(6)
        })
        addView(hintTextView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToTop = boxId
            bottomMargin = dpToPx(6)
        })
        // Default params only; the Flow that references these ids positions them.
        addView(prefixTextView, generateDefaultLayoutParams())
        addView(prefixIconView, generateDefaultLayoutParams())
        addView(suffixTextView, generateDefaultLayoutParams())
        addView(suffixIconView, generateDefaultLayoutParams())
        // Index 0 makes the box draw first, so its background border lies beneath the row's views;
        // its top and bottom constraints chain it between the title and the error line.
        addView(box, 0, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topToBottom = titleTextViewId
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToTop = errorTextViewId
        })
        box.apply {
            val horizontalPadding = dpToPx(12)
            val verticalPadding = dpToPx(8)
            setPaddingLeft(horizontalPadding)
            setPaddingRight(horizontalPadding)
            setPaddingTop(verticalPadding)
            setPaddingBottom(verticalPadding)
            setHorizontalGap(dpToPx(4))
            setOrientation(Flow.HORIZONTAL)
            // The EditText's id is not known yet; addView inserts it into the middle of this list
            // when the editor arrives.
            setReferencedIds(intArrayOf(prefixIconViewId, prefixTextViewId, suffixTextViewId, suffixIconViewId))
        }
        addView(errorTextView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topToBottom = boxId
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topMargin = dpToPx(6)
        })
    }

    /**
     * The init block's two-argument addView calls also land here. An EditText with View.NO_ID gets
     * editTextId, otherwise its id is adopted. The caller's params are replaced by width 0, which
     * ConstraintLayout treats as match-constraints, so the Flow sizes the editor between prefix
     * and suffix.
     */
    final override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is EditText) {
            if (child.id == View.NO_ID)
                child.id = editTextId
            else
                editTextId = child.id
            super.addView(child, index, ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT))
            setEditText(child)
            box.referencedIds =
                intArrayOf(
                    prefixIconViewId, prefixTextViewId, editTextId, suffixTextViewId, suffixIconViewId)
        } else {
            super.addView(child, index, params)
        }
    }

    /**
     * Only the first EditText is accepted; a later one is reported through ErrorReporter.fail.
     * Prefix and suffix text copy the editor's pixel text size and typeface so the row reads as
     * one line of text.
     */
    private fun setEditText(child: EditText) {
        if (editText == null) {
            editText = child
            val defaultHintTextColors = child.hintTextColors
            editorHintTextColors = defaultHintTextColors
            prefixTextView.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, child.textSize)
                typeface = child.typeface
            }
            suffixTextView.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, child.textSize)
                typeface = child.typeface
            }
            // The initial colors assume the field is unfocused and empty, so the nonEmptyAsFocused
            // flags do not apply yet.
            updateTextColors(child.isEnabled, false, true, defaultHintTextColors)
            // Replaces any focus listener the EditText had. It clears the state first when
            // configured to, then recolors and redraws, then forwards to
            // editorOnFocusChangeListener.
            child.setOnFocusChangeListener { _, hasFocus ->
                if (clearErrorOnFocus) boxState = BoxState.Normal
                updateBoxState()
                updateTextColors(child.isEnabled, hasFocus, child.text.isNullOrEmpty(), defaultHintTextColors)
                updateBoxState()
                editorOnFocusChangeListener?.onFocusChange(child, hasFocus)
            }
            // Emptiness is rechecked on every edit. When the nonEmptyAsFocused flags are set,
            // typing the first character or deleting the last one can switch the prefix and suffix
            // between normal and focused colors.
            child.addTextChangedListener { text ->
                updateTextColors(child.isEnabled, child.isFocused, text.isNullOrEmpty(), defaultHintTextColors)
                updateBoxState()
                updateBoxState()
            }
            // A masked editor gets a lock end icon, shown while the editor is enabled. Tapping it
            // sets transformationMethod to null, which shows the text unmasked. This replaces any
            // suffix icon set from attributes.
            if (child.transformationMethod is PasswordTransformationMethod)
                setIconMode(R.drawable.ic_lock, EndIconMode.Enabled) { it.transformationMethod = null }
        } else ErrorReporter.fail("We already have an EditText, can only have one")
    }

    /**
     * Lambda form of editorOnFocusChangeListener; it overwrites any listener already set there.
     */
    fun setEditorOnFocusChangeListener(listener: (View, Boolean) -> Unit) {
        editorOnFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> listener(v, hasFocus) }
    }

    /**
     * Null or blank text hides the title (GONE) so it takes no space; the hint, prefix, suffix and
     * error setters follow the same rule.
     */
    var title: CharSequence?
        get() = titleTextView.text
        set(value) {
            titleTextView.apply {
                text = value
                visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        }

    fun setTitle(textResId: Int) {
        title = context.getText(textResId)
    }

    var hint: CharSequence?
        get() = hintTextView.text
        set(value) {
            hintTextView.apply {
                text = value
                visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        }

    fun setHint(textResId: Int) {
        hint = context.getText(textResId)
    }

    var prefix: CharSequence?
        get() = prefixTextView.text
        set(value) {
            prefixTextView.apply {
                text = value
                visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        }

    var suffix: CharSequence?
        get() = suffixTextView.text
        set(value) {
            suffixTextView.apply {
                text = value
                visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        }

    /**
     * The visibility set here is provisional, because updateBoxState later sets the suffix icon's
     * visibility from endIconMode. A null listener only sets isClickable to false.
     */
    fun setSuffixIcon(@DrawableRes id: Int, listener: OnClickListener?) {
        suffixIconView.apply {
            setImageResource(id)
            visibility = if (id != NO_ID) View.VISIBLE else View.GONE
            if (listener != null)
                setOnClickListener(listener)
            else
                isClickable = false
        }
    }

    /**
     * Non-blank text also puts the box into Error state. Setting null or blank only hides the text
     * and leaves boxState unchanged; setErrorEnabled(false) is what returns the border to normal.
     */
    var error: CharSequence?
        get() = errorTextView.text
        set(value) {
            errorTextView.apply {
                text = value
                visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
                if (!value.isNullOrBlank()) {
                    setErrorEnabled(true)
                }
            }
        }

    fun setError(textResId: Int) {
        error = context.getText(textResId)
    }

    /**
     * The clear icon is shown only while the editor is focused. The wrapper clears nothing itself;
     * onClear receives the EditText and does the work.
     */
    fun setClearMode(onClear: ((EditText) -> Unit)?) {
        setIconMode(R.drawable.ic_clear_c, EndIconMode.Focused, onClear)
    }

    /**
     * Needs the EditText to be added already, since the listener is bound to it; otherwise the
     * call is reported through ErrorReporter.fail after endIconMode has already changed. The click
     * wrapper is always non-null, so the icon stays clickable even when the listener is null.
     */
    fun setIconMode(
        @DrawableRes id: Int,
        mode: EndIconMode,
        listener: ((EditText) -> Unit)?
    ) {
        endIconMode = mode
        val child = editText
        if (child != null) {
            setSuffixIcon(id) { listener?.invoke(child) }
            updateBoxState()
        } else ErrorReporter.fail("Editor not initialized")
    }

    /**
     * True clears any error text and shows the accent border; false sets Normal unconditionally,
     * which also drops an Error state.
     */
    fun setAccentEnabled(value: Boolean) {
        boxState = if (value) {
            error = null
            BoxState.Accent
        } else {
            BoxState.Normal
        }
        updateBoxState()
    }

    /**
     * False clears the error text but returns to Normal only from Error, so an Accent state
     * survives.
     */
    fun setErrorEnabled(value: Boolean) {
        if (value) {
            boxState = BoxState.Error
        } else {
            error = null
            if (boxState == BoxState.Error)
                boxState = BoxState.Normal
        }
        updateBoxState()
    }

    /**
     * The fill follows the wrapper's enabled state, while the prefix and suffix colors and the end
     * icon follow the editor's, so both are synced here. Recoloring is skipped until an EditText
     * has been added.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText?.isEnabled = enabled
        val child = editText
        val hintColors = editorHintTextColors
        if (child != null && hintColors != null)
            updateTextColors(enabled, child.isFocused, child.text.isNullOrEmpty(), hintColors)
        updateBoxState()
    }

    /**
     * isStart is passed as "editor text is empty". For each of suffix and prefix, the
     * focused-or-flagged and enabled values pick one of four state sets. Each is looked up in the
     * configured color list, or in the editor's hint colors if none is set, falling back to the
     * list's default color. Example: enabled, unfocused, text "abc", nonEmptyAsFocusedSuffix true,
     * nonEmptyAsFocusedPrefix false gives ENABLED_FOCUSED_STATE_SET for the suffix and
     * ENABLED_STATE_SET for the prefix.
     */
    fun updateTextColors(isEnabled: Boolean, isFocused: Boolean, isStart: Boolean, defaultHintTextColors: ColorStateList) {
        // Unless isStart is set, the nonEmptyAsFocused flags make the suffix/prefix use the focused colors
        val suffixFocused =
            if (isFocused || (!isStart && nonEmptyAsFocusedSuffix)) true
            else false
        val suffixTextColors =
            if (isEnabled && suffixFocused)
                ViewGroup.ENABLED_FOCUSED_STATE_SET
            else if (suffixFocused)
                ViewGroup.FOCUSED_STATE_SET
            else if (isEnabled)
                ViewGroup.ENABLED_STATE_SET
            else
                ViewGroup.EMPTY_STATE_SET

        suffixTextView.setTextColor(
            (this.suffixTextColor ?: defaultHintTextColors).run { getColorForState(suffixTextColors, defaultColor) }
        )

        val prefixFocused =
            if (isFocused || (!isStart && nonEmptyAsFocusedPrefix)) true
            else false
        val prefixTextColors =
            if (isEnabled && prefixFocused)
                ViewGroup.ENABLED_FOCUSED_STATE_SET
            else if (prefixFocused)
                ViewGroup.FOCUSED_STATE_SET
            else if (isEnabled)
                ViewGroup.ENABLED_STATE_SET
            else
                ViewGroup.EMPTY_STATE_SET

        prefixTextView.setTextColor(
            (this.prefixTextColor ?: defaultHintTextColors).run { getColorForState(prefixTextColors, defaultColor) }
        )
    }

    fun updateBoxState() {
        val editor = editText
        // Without an EditText, focus and enabled both read as false.
        val isHovered = editor?.isFocused ?: false
        val isEnabled = editor?.isEnabled ?: false
        // Always is visible; Enabled shows only while the editor is enabled; Focused shows only
        // while it is focused; Never hides while focused and is visible otherwise.
        suffixIconView.visibility = when (endIconMode) {
            EndIconMode.Always -> View.VISIBLE
            EndIconMode.Enabled -> if (!isEnabled) View.GONE else View.VISIBLE
            EndIconMode.Focused -> if (!isHovered) View.GONE else View.VISIBLE
            EndIconMode.Never -> if (isHovered) View.GONE else View.VISIBLE
        }
        // A new drawable is built on each call, so color and radius changes appear on the next
        // call.
        box.background =
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = this@EditTextWrapper.cornerRadius
                setStroke(
                    cornerWidth,
                    when {
                        boxState == BoxState.Error -> errorBorderColor
                        boxState == BoxState.Accent -> accentBorderColor
                        isHovered -> focusedBorderColor
                        else -> defaultBorderColor
                    }
                )
                // A negative attribute in a state set means "not enabled"; with the default
                // background list this yields utk_separator when disabled and utk_bg_gray
                // otherwise.
                val state =
                    if (this@EditTextWrapper.isEnabled) intArrayOf(android.R.attr.state_enabled)
                    else intArrayOf(- android.R.attr.state_enabled)
                setColor(backgroundColor.run { getColorForState(state, defaultColor) })
            }
    }

    // Read after the properties it sets are declared.
    init {
        run {
            // Uses the same default style attribute as the constructor, so theme values apply when
            // the XML sets none.
            val a = context.obtainStyledAttributes(attrs, R.styleable.EditTextWrapper, R.attr.utkEditTextWrapperStyle, 0)
            // On API 29 and above the resolved attribute data is stored for view attribute
            // inspection.
            if (attrs != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveAttributeDataForStyleable(context, R.styleable.EditTextWrapper, attrs, a, R.attr.utkEditTextWrapperStyle, 0)
            }
            // A result of 0 is treated as unset and keeps the 6dp defaults, so an explicit 0
            // margin cannot be configured this way.
            val topMarginInt = a.getDimensionPixelOffset(R.styleable.EditTextWrapper_utkTitleMargin, 0).takeIf { it != 0 }
            val topMarginErrorInt = a.getDimensionPixelOffset(R.styleable.EditTextWrapper_utkErrorMargin, 0).takeIf { it != 0 }

            titleTextView.apply {
                setTextAppearance(a.getResourceId(R.styleable.EditTextWrapper_utkTitleTextStyle, NO_ID))
                (a.getColorStateList(R.styleable.EditTextWrapper_utkTitleColor)
                    ?: ErrorReporter.fail("Title color attribute must be set!")).also {
                    setTextColor(it)
                    // The focused border color falls back to the title color.
                    focusedBorderColor = a.getColorStateList(R.styleable.EditTextWrapper_utkTitleFocusedColor) ?: it
                }
                // Title and hint both take utkTitleMargin as their gap above the box.
                topMarginInt?.also { updateLayoutParams<ConstraintLayout.LayoutParams> { bottomMargin = it.toInt() } }
            }

            hintTextView.apply {
                setTextAppearance(a.getResourceId(R.styleable.EditTextWrapper_utkHintTextStyle, NO_ID))
                (a.getColorStateList(R.styleable.EditTextWrapper_utkHintColor)
                    ?: ErrorReporter.fail("Hint color attribute must be set!"))
                    .also { setTextColor(it) }
                topMarginInt?.also { updateLayoutParams<ConstraintLayout.LayoutParams> { bottomMargin = it.toInt() } }
            }

            errorTextView.apply {
                setTextAppearance(a.getResourceId(R.styleable.EditTextWrapper_utkErrorTextStyle, NO_ID))
                (a.getColorStateList(R.styleable.EditTextWrapper_utkErrorColor)
                    ?: ErrorReporter.fail("Error color attribute must be set!")).also {
                    setTextColor(it)
                    // The error border color falls back to the error text color.
                    errorBorderColor = a.getColorStateList(R.styleable.EditTextWrapper_utkErrorBorderColor) ?: it
                }
                topMarginErrorInt?.also { updateLayoutParams<ConstraintLayout.LayoutParams> { topMargin = it.toInt() } }
            }

            // Stroke width defaults to 1dp, truncated to whole pixels; radius defaults to 0,
            // giving square corners.
            cornerWidth = a.getDimension(R.styleable.EditTextWrapper_android_strokeWidth, dpToPxFloat(1)).toInt()
            cornerRadius = a.getDimension(R.styleable.EditTextWrapper_android_radius, 0f)
            // The fallback list's empty state set matches any state, so it must come after the
            // disabled entry to let the disabled color win.
            backgroundColor = a.getColorStateList(R.styleable.EditTextWrapper_android_background) ?: ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
                intArrayOf(context.getColor(R.color.utk_separator), context.getColor(R.color.utk_bg_gray)))

            defaultBorderColor = a.getColorStateList(R.styleable.EditTextWrapper_utkDefaultBorderColor)
                ?: ErrorReporter.fail("Default border color attribute must be set!")

            accentBorderColor = a.getColorStateList(R.styleable.EditTextWrapper_utkAccentBorderColor)
                ?: ErrorReporter.fail("Accent color attribute must be set!")

            suffixTextColor = a.getColorStateList(R.styleable.EditTextWrapper_utkSuffixTextColor)
            prefixTextColor = a.getColorStateList(R.styleable.EditTextWrapper_utkPrefixTextColor)

            // Text goes through the property setters, so blank values hide their views and a
            // non-blank utkError enters Error state and redraws; that is why these lines come
            // after every border color is assigned.
            title = a.getText(R.styleable.EditTextWrapper_utkTitle)
            hint = a.getText(R.styleable.EditTextWrapper_utkHint)
            error = a.getText(R.styleable.EditTextWrapper_utkError)
            prefix = a.getText(R.styleable.EditTextWrapper_utkPrefix)
            suffix = a.getText(R.styleable.EditTextWrapper_utkSuffix)
            nonEmptyAsFocusedPrefix = a.getBoolean(R.styleable.EditTextWrapper_utkNonEmptyAsFocusedPrefix, false)
            nonEmptyAsFocusedSuffix = a.getBoolean(R.styleable.EditTextWrapper_utkNonEmptyAsFocusedSuffix, false)

            suffixIconView.apply {
                setImageResource(a.getResourceId(R.styleable.EditTextWrapper_utkSuffixIcon, NO_ID))
                // Passes a null listener, so an icon defined by attribute is not clickable.
                setSuffixIcon(a.getResourceId(R.styleable.EditTextWrapper_utkSuffixIcon, NO_ID), null)
                // The tint is replaced only when the attribute exists; otherwise the view's
                // current tint is kept.
                if (a.hasValue(R.styleable.EditTextWrapper_utkSuffixIconTint))
                    imageTintList = a.getColorStateList(R.styleable.EditTextWrapper_utkSuffixIconTint)
            }

            prefixIconView.apply {
                setImageResource(a.getResourceId(R.styleable.EditTextWrapper_utkPrefixIcon, NO_ID))
                setImageResource(a.getResourceId(R.styleable.EditTextWrapper_utkPrefixIcon, NO_ID))
                // The prefix icon is shown only when utkPrefixIcon is set, and it is never
                // clickable.
                visibility = if (a.getResourceId(R.styleable.EditTextWrapper_utkPrefixIcon, NO_ID) != NO_ID) View.VISIBLE else View.GONE
                isClickable = false
                if (a.hasValue(R.styleable.EditTextWrapper_utkPrefixIconTint))
                    imageTintList = a.getColorStateList(R.styleable.EditTextWrapper_utkPrefixIconTint)
            }

            // Recycled only after every read above; the TypedArray must not be read after this.
            a.recycle()

            // Draws the first border and fill; nothing above calls updateBoxState unless utkError
            // is non-blank.
            updateBoxState()
        }
    }
}
