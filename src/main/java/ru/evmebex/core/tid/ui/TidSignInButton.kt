package ru.evmebex.core.tid.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * Кнопка входа через T-ID, которую разметка объявляет по имени.
 */
class TidSignInButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatButton(context, attrs)
