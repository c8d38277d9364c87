/*
 * Builds the two container text styles as TextStyle2 values. Both load a font family through
 * FontLoader, convert sizes with TextUnits.sp and use the same TextAlign settings. They differ
 * only in family, weight, font size and line height.
 */
package org.koin.generated.DefaultKy;

import unnamed.TextStyleSource;
import unnamed.TextStyle2;
import unnamed.ParagraphStyle;
import unnamed.TextAlign;
import unnamed.TextUnits;
import unnamed.TextIndent;
import unnamed.FontFamily;
import unnamed.FontWeight;

/**
 * Factory functions for the container text styles: a SemiBold style at 15 with
 * line height 24, and a Regular style at 11 with line height 14.
 */
public abstract class ContainerConfigs {
    public static final TextStyle2 createDefaultConfig(TextStyleSource source) {
        FontFamily fontFamily = FontLoader.loadSemiBoldFont();
        FontWeight fontWeight = FontWeight.SemiBold;
        long fontSize = TextUnits.sp(15);
        long lineHeight = TextUnits.sp(24);
        TextIndent textIndent = new TextIndent();
        // Each call builds new TextIndent and TextAlign objects, so no instance is shared between
        // the returned styles.
        TextAlign textAlign = new TextAlign(17, ParagraphStyle.DEFAULT, 0);
        return new TextStyle2(fontSize, fontWeight, fontFamily, lineHeight, textIndent, textAlign, 15073241);
    }

    public static final TextStyle2 createAlternateConfig(TextStyleSource source) {
        // The family from loadMediumFont is paired with FontWeight.Regular, so family and weight
        // are set independently here.
        FontFamily fontFamily = FontLoader.loadMediumFont();
        FontWeight fontWeight = FontWeight.Regular;
        long fontSize = TextUnits.sp(11);
        long lineHeight = TextUnits.sp(14);
        TextIndent textIndent = new TextIndent();
        TextAlign textAlign = new TextAlign(17, ParagraphStyle.DEFAULT, 0);
        return new TextStyle2(fontSize, fontWeight, fontFamily, lineHeight, textIndent, textAlign, 15073241);
    }
}
