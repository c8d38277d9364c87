/*
 * Holds shared default style objects, plus normalize, which gives a text style the default font
 * family when it has none and otherwise returns it unchanged.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final TextStyle2 DEFAULT = TextStyle2.copy(TextStyle2.DEFAULT, 0, 0, null, null, 0, 0, ParagraphDefaults.DEFAULT, new LineHeightSpec(0, HeightAlignment.STANDARD, 0), 15204351);
    public static final StateRecordFactory DEFAULT_ADAPTER = new StateRecordFactory(new LazyInitializer(18));

    public static final TextStyle2 normalize(TextStyle2 textStyle2) {
        return textStyle2.spanStyle.fontFamily != null ? textStyle2 : TextStyle2.copy(textStyle2, 0L, 0, null, FontFamilies.DEFAULT, 0, 0, null, null, 16777183);
    }
}
