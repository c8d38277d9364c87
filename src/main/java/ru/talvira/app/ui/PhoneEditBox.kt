/*
 * A phone-number input configured from XML attributes. It reads an optional prefix and a digit
 * format, which defaults to "(###) ###-##-##" when the format is missing or blank. It then sets a
 * hint, an autofill hint and a phone input type, but only where the layout left each one unset,
 * and attaches a TextChangeWatcher. phoneNumber passes the current text and the prefix to
 * digitsAfterPrefix. isComplete needs text that isValidPhoneInput accepts and whose length equals
 * the format's length.
 */
package ru.talvira.app.ui

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import ru.talvira.app.R
import unnamed.AppFormatUtils.applyDigitMask
import unnamed.AppFormatUtils.digitsAfterPrefix
import unnamed.TextChangeWatcher
import unnamed.isValidPhoneInput

class PhoneEditBox(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs, 0) {

    var prefix: String = ""
        private set
    var numberFormat: String = ""
        private set

    init {
        context.obtainStyledAttributes(attrs, R.styleable.PhoneEditBox, 0, 0).run {
            getString(R.styleable.PhoneEditBox_prefix)?.let { prefix = it }
            numberFormat = getString(R.styleable.PhoneEditBox_numberFormat)
                    ?.takeIf { it.isNotBlank() } ?: "(###) ###-##-##"
            // An empty hint is replaced by twelve zeros run through applyDigitMask with the format
            // and an empty prefix.
            if (hint.isNullOrBlank()) {
                hint = applyDigitMask("000000000000", numberFormat, "")
            }
            if (autofillHints.isNullOrEmpty()) {
                setAutofillHints("phoneNational")
            }
            // An inputType of 0 means the layout gave none, so a phone keyboard is chosen.
            inputType.takeIf { it == 0 }?.let { inputType = InputType.TYPE_CLASS_PHONE }

            addTextChangedListener(TextChangeWatcher(this@PhoneEditBox, 2))
            // The typed array is recycled only after every attribute has been read.
            recycle()
        }
    }

    val phoneNumber: String get() = digitsAfterPrefix(text, prefix)

    fun isComplete(): Boolean {
        val text = text
        // With the default format, the text must be exactly 15 characters long.
        return text != null && isValidPhoneInput(this, text) && text.length == numberFormat.length
    }

}
