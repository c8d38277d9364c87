/*
 * An EditText that keeps its text shaped as prefix plus numberFormat, with each '#' filled by a
 * digit. After an edit, text that is not a valid partial match is rebuilt: the digits after the
 * prefix are extracted and laid into the format, then afterTextChangedListener is told.
 * getPhoneNumber returns the bare digits, and isPhoneNumberCorrect also requires every slot to be
 * filled. Only the constructors that take attributes call init, so a box built from a Context
 * alone installs no watcher and keeps an empty format.
 */
package ru.cyrafen.talvira.ui

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.TextAdapter

open class PhoneEditBox : AppCompatEditText {
    private var prefix: String = ""
    private var numberFormat: String = ""
    private var cpdw = 0
    private var cpdh = 0

    var afterTextChangedListener: ((PhoneEditBox, Editable) -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, 0)
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs, defStyle)
    }

    private fun init(context: Context, attrs: AttributeSet, defStyle: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PhoneEditBox, defStyle, 0)
        typedArray.getString(R.styleable.PhoneEditBox_prefix)?.let {
            prefix = it
        }

        typedArray.getString(R.styleable.PhoneEditBox_numberFormat).let {
            numberFormat = when {
                // A missing or blank attribute falls back to a mask with ten '#' slots.
                it == null || it.isBlank() -> " (###) ###-##-##"
                else -> it
            }
        }

        addTextChangedListener(object : TextAdapter() {
            var editing = false

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Ignore the change caused by our own reformatting
                    if (editing) return
                    if (!isPhoneFormatCorrect(it)) {
                        editing = true
                        // replace fires afterTextChanged again; the editing flag makes that nested
                        // call return early, so the listener runs once per user edit.
                        it.replace(0, it.length, formatPhone(extractNumber(it, true)))
                        editing = false
                    }
                    afterTextChangedListener?.invoke(this@PhoneEditBox, it)
                }
            }
        })

        typedArray.recycle()
    }

    /**
     * Output stops once the digits run out, so literals after the last digit are dropped, and
     * digits beyond the mask are ignored. Example: prefix "+7" and digits "91234" with the default
     * mask give "+7 (912) 34".
     */
    private fun formatPhone(phoneDigits: CharSequence): CharSequence {
        val sb = StringBuilder()
        sb.append(prefix)
        var digitIndex = 0
        numberFormat.indices.forEach {
            val c = numberFormat[it]
            if (digitIndex < phoneDigits.length) {
                when (c) {
                    '#' -> {
                        sb.append(phoneDigits[digitIndex])
                        digitIndex++
                    }
                    else -> sb.append(c)
                }
            }
        }

        return sb
    }

    /**
     * Keeps only digits; when the text lacks the prefix, any digits in that position are kept too.
     */
    private fun extractNumber(s: Editable, trimPrefix: Boolean): String {
        val sb = StringBuilder()
        var offset = 0
        if (trimPrefix && s.startsWith(prefix)) {
            offset += prefix.length
        }
        for (i in offset until s.length) {
            if (Character.isDigit(s[i])) {
                sb.append(s[i])
            }
        }
        return sb.toString()
    }

    fun getPhoneNumber(): String = extractNumber(text!!, true)

    fun isPhoneNumberCorrect(): Boolean {
        val isCorrect = isPhoneFormatCorrect(text!!)
        // A valid partial entry is shorter than prefix plus mask, so this is true only with every
        // slot filled.
        return isCorrect && text!!.length == prefix.length + numberFormat.length
    }

    /**
     * Checks each character after the prefix: it must be a digit where the mask has '#' and a
     * non-digit elsewhere, and the literal itself is not compared.
     */
    private fun isPhoneFormatCorrect(s: Editable): Boolean {
        val startWithPrefix = s.startsWith(prefix)
        val withoutPrefix = if (startWithPrefix) {
            s.subSequence(prefix.length, s.length).toString()
        } else {
            return false
        }

        if (withoutPrefix.length > numberFormat.length)
            return false

        var formatDigitIndex = 0
        var result = false
        withoutPrefix.indices.forEach {
            val c = withoutPrefix[it]
            val formatC = numberFormat[formatDigitIndex]
            result = formatC == '#'
            if (result) {
                result = Character.isDigit(c)
                if (!result) {
                    return false
                }
            } else {
                if (Character.isDigit(c)) {
                    return false
                }
            }
            formatDigitIndex++
        }

        // result reflects only the last slot checked. Text ending on a mask literal, or empty
        // after the prefix, counts as incorrect and gets reformatted. For example, "+7 (912)"
        // becomes "+7 (912".
        return result
    }
}
