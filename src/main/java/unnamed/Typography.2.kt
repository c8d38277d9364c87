/*
 * Builds a fixed scale of thirteen text styles once, in the constructor. Each style is made by
 * copying DefaultConfig.defaultStyle with its own arguments, and the copy is then passed through
 * DefaultConfig.applyDefaults. The results are read-only fields. Equality, hashing and toString
 * all cover every one of them in declaration order.
 */
package unnamed

/**
 * Text styles of the type scale, each built from the default style and then
 * completed with the default settings.
 */
class Typography {
    /**
     * By the second copyWith argument, the headlines run from largest to smallest: 96, 60, 48, 34,
     * 24, 20.
     */
    val h1: TextStyle2
    val h2: TextStyle2
    val h3: TextStyle2
    val h4: TextStyle2
    val h5: TextStyle2
    val h6: TextStyle2
    val subtitle1: TextStyle2
    val subtitle2: TextStyle2
    val body1: TextStyle2
    val body2: TextStyle2
    val button: TextStyle2
    val caption: TextStyle2
    val overline: TextStyle2

    init {
        // Every style starts from this one base, so a change to DefaultConfig.defaultStyle reaches
        // all thirteen.
        val base = DefaultConfig.defaultStyle
        // Every call passes the same first argument 0L, nulls in the same slots and the same final
        // 16646009, so only four arguments differ. The seventh argument is never below the second,
        // for example 112 against 96 here and 16 against 10 for overline. The sixth is a signed
        // rud.a value, and it is negative only for h1 and h2.
        val h1Style = TextStyle2.copyWith(base, 0L, rud.b(96), yd4.e, null, rud.a(-1.5), rud.b(112), null, null, 16646009)
        val h2Style = TextStyle2.copyWith(base, 0L, rud.b(60), yd4.e, null, rud.a(-0.5), rud.b(72), null, null, 16646009)
        // Where the sixth argument is zero, here and for h5, it goes through rud.b(0) instead of
        // rud.a.
        val h3Style = TextStyle2.copyWith(base, 0L, rud.b(48), yd4.f, null, rud.b(0), rud.b(56), null, null, 16646009)
        val h4Style = TextStyle2.copyWith(base, 0L, rud.b(34), yd4.f, null, rud.a(0.25), rud.b(36), null, null, 16646009)
        val h5Style = TextStyle2.copyWith(base, 0L, rud.b(24), yd4.f, null, rud.b(0), rud.b(24), null, null, 16646009)
        // h6, subtitle2 and button take yd4.g, h1 and h2 take yd4.e, and all the others take
        // yd4.f.
        val h6Style = TextStyle2.copyWith(base, 0L, rud.b(20), yd4.g, null, rud.a(0.15), rud.b(24), null, null, 16646009)
        val subtitle1Style = TextStyle2.copyWith(base, 0L, rud.b(16), yd4.f, null, rud.a(0.15), rud.b(24), null, null, 16646009)
        val subtitle2Style = TextStyle2.copyWith(base, 0L, rud.b(14), yd4.g, null, rud.a(0.1), rud.b(24), null, null, 16646009)
        val body1Style = TextStyle2.copyWith(base, 0L, rud.b(16), yd4.f, null, rud.a(0.5), rud.b(24), null, null, 16646009)
        val body2Style = TextStyle2.copyWith(base, 0L, rud.b(14), yd4.f, null, rud.a(0.25), rud.b(20), null, null, 16646009)
        val buttonStyle = TextStyle2.copyWith(base, 0L, rud.b(14), yd4.g, null, rud.a(1.25), rud.b(16), null, null, 16646009)
        val captionStyle = TextStyle2.copyWith(base, 0L, rud.b(12), yd4.f, null, rud.a(0.4), rud.b(16), null, null, 16646009)
        val overlineStyle = TextStyle2.copyWith(base, 0L, rud.b(10), yd4.f, null, rud.a(1.5), rud.b(16), null, null, 16646009)
        // The fields keep the applyDefaults result, not the raw copyWith copy. All copies are
        // built before any field is assigned.
        h1 = DefaultConfig.applyDefaults(h1Style)
        h2 = DefaultConfig.applyDefaults(h2Style)
        h3 = DefaultConfig.applyDefaults(h3Style)
        h4 = DefaultConfig.applyDefaults(h4Style)
        h5 = DefaultConfig.applyDefaults(h5Style)
        h6 = DefaultConfig.applyDefaults(h6Style)
        subtitle1 = DefaultConfig.applyDefaults(subtitle1Style)
        subtitle2 = DefaultConfig.applyDefaults(subtitle2Style)
        body1 = DefaultConfig.applyDefaults(body1Style)
        body2 = DefaultConfig.applyDefaults(body2Style)
        button = DefaultConfig.applyDefaults(buttonStyle)
        caption = DefaultConfig.applyDefaults(captionStyle)
        overline = DefaultConfig.applyDefaults(overlineStyle)
    }

    /**
     * Compares all thirteen styles one by one using TextStyle2 equality and stops at the first
     * that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Typography) return false

        if (h1 != other.h1) return false
        if (h2 != other.h2) return false
        if (h3 != other.h3) return false
        if (h4 != other.h4) return false
        if (h5 != other.h5) return false
        if (h6 != other.h6) return false
        if (subtitle1 != other.subtitle1) return false
        if (subtitle2 != other.subtitle2) return false
        if (body1 != other.body1) return false
        if (body2 != other.body2) return false
        if (button != other.button) return false
        if (caption != other.caption) return false
        if (overline != other.overline) return false

        return true
    }

    /**
     * Folds the same thirteen fields in declaration order with multiplier 31, so equal objects
     * hash alike. For two fields the result is 31 × h1.hashCode() + h2.hashCode().
     */
    override fun hashCode(): Int {
        var result = h1.hashCode()
        result = 31 * result + h2.hashCode()
        result = 31 * result + h3.hashCode()
        result = 31 * result + h4.hashCode()
        result = 31 * result + h5.hashCode()
        result = 31 * result + h6.hashCode()
        result = 31 * result + subtitle1.hashCode()
        result = 31 * result + subtitle2.hashCode()
        result = 31 * result + body1.hashCode()
        result = 31 * result + body2.hashCode()
        result = 31 * result + button.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + overline.hashCode()
        return result
    }

    /**
     * Lists every field in declaration order with its TextStyle2 text.
     */
    override fun toString(): String {
        return "Typography(h1=$h1, h2=$h2, h3=$h3, h4=$h4, h5=$h5, h6=$h6" +
                ", subtitle1=$subtitle1, subtitle2=$subtitle2, body1=$body1, body2=$body2," +
                " button=$button, caption=$caption, overline=$overline)"
    }
}
