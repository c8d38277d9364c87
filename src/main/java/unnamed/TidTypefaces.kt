/*
 * Builds Typefaces for the T-ID font loader. Both load methods go through createTypeface: load
 * with the "sans-serif" family and loadByWeight with none. Below API 28, a weight is reduced to
 * plain bold or normal. The companion gives the sign-in button a click handler and a medium
 * sans-serif font. It also builds the adapter, with the four T-ID delegates before any extra ones.
 */
package unnamed

import android.graphics.Typeface
import android.os.Build

import ru.evmebex.core.tid.ui.TidSignInButton

/**
 * Шрифты и элементы для входа через T-ID.
 */
internal class TidTypefaces : TidFontLoader {

    /**
     * The request is not read; the family is always "sans-serif".
     */
    override fun load(request: TidFontRequest, weight: TidFontWeight, style: Int): Typeface {
        return createTypeface("sans-serif", weight, style)
    }

    override fun loadByWeight(style: Int, weight: TidFontWeight): Typeface =
        createTypeface(null, weight, style)

    private fun createTypeface(familyName: String?, weight: TidFontWeight, style: Int): Typeface {
        // Only loadByWeight can reach this shortcut, because load always passes a family.
        if (style == 0 && weight == TidFontWeight.Regular && familyName.isNullOrEmpty()) {
            return Typeface.DEFAULT
        }
        val base = familyName?.let { Typeface.create(it, Typeface.NORMAL) }
            ?: Typeface.DEFAULT
        // Only style 1 means italic, and any other value gives an upright face.
        val isItalic: Boolean = style == 1
        // The weight-and-italic overload of Typeface.create requires API 28. Before it, a weight
        // of 600 or more falls back to the bold style.
        if (Build.VERSION.SDK_INT < 28) {
            val bold = if (weight.weight >= 600) Typeface.BOLD else Typeface.NORMAL
            return Typeface.create(base, bold or (if (isItalic) Typeface.ITALIC else Typeface.NORMAL))
        }
        // Passes the exact weight, for example 500, so medium survives on API 28 and above. This
        // overload accepts weights from 1 to 1000.
        return Typeface.create(base, weight.weight, isItalic)
    }

    companion object {
        @JvmStatic
        fun bindSignInButton(binding: TidSignInBinding, holder: BindingHolder, item: TidSignInItem) {
            val button: TidSignInButton = binding.signInButton
            button.setOnClickListener(ClickHandlers(item, 25))
            // API 28 and above request weight 500 of sans-serif. Older versions use the
            // "sans-serif-medium" family at normal style.
            button.setTextFont(
                if (Build.VERSION.SDK_INT >= 28) {
                    Typeface.create(Typeface.SANS_SERIF, 500, false)
                } else {
                    Typeface.create("sans-serif-medium", 0)
                }
            )
        }

        /**
         * Собирает адаптер из делегатов элементов T-ID и дополнительных [extraDelegates].
         */
        @JvmStatic
        fun createAdapter(section: SignInSection, vararg extraDelegates: ItemDelegate): DelegateAdapter =
            DelegateAdapter(
                ItemDelegate(ItemKind.TID_HEADER, TidHeaderBinding::class.java, BindingInflaters(5), ItemBinders(5)),
                ItemDelegate(ItemKind.TID_INFO, TidInfoBinding::class.java, BindingInflaters(6), ItemBinders(6)),
                ItemDelegate(ItemKind.TID_FOOTER, TidFooterBinding::class.java, BindingInflaters(7), ItemBinders(7)),
                ItemDelegate(ItemKind.TID_SIGN_IN, TidSignInBinding::class.java, BindingInflaters(8), ItemBinders(8)),
                *extraDelegates
            )
    }
}
