/*
 * Shared rendering constants: preset float sizes and scales, reusable point, path and filter
 * objects, an empty Integer array, the default typeface, a placeholder bitmap and a dynamic-text
 * key. Interface fields are implicitly public static final, so each reference is fixed, but the
 * PointF and Path objects stay mutable and are shared by every user.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface RenderDefaults
{
    static String createDynamicText()
    {
        return "dynamic_text";
    }

    /**
     * Shared mutable scratch points; a caller that changes one changes it for every other reader.
     */
    static PointF startPoint = new PointF();
    static PointF endPoint = new PointF();

    static Float sizeFifteen = 15.0f;
    static Float sizeSixteen = 16.0f;
    static Float sizeSeventeen = 17.0f;

    static PointF controlPoint = new PointF();
    static PointF anchorPoint = new PointF();
    static Float zeroValue = 0.0f;
    static PointF originPoint = new PointF();

    static TextAnimationHolder defaultHolder = new TextAnimationHolder();

    static Float scaleOne = 1.0f;
    static Float scaleOnePointOne = 1.1f;
    static Float scaleOnePointTwo = 1.2f;
    static Float scaleOnePointThree = 1.3f;

    /**
     * Both aliases refer to the same boxed zero as zeroValue.
     */
    static Float minimumValue = zeroValue;
    static Float defaultMinimum = minimumValue;

    static Float sizeTwo = 2.0f;
    static Float sizeThree = 3.0f;
    static Float sizeFour = 4.0f;
    static Float sizeFive = 5.0f;
    static Float sizeSix = 6.0f;
    static Float sizeSeven = 7.0f;
    static Float sizeEight = 8.0f;
    static Float sizeNine = 9.0f;
    static Float sizeTen = 10.0f;
    static Float sizeEleven = 11.0f;
    static Float sizeTwelve = 12.0f;
    static Float sizeTwelvePointOne = 12.1f;
    static Float sizeThirteen = 13.0f;
    static Float sizeFourteen = 14.0f;
    static Float sizeFifteenAlias = sizeFifteen;
    static Float sizeSixteenAlias = sizeSixteen;
    static Float sizeSeventeenAlias = sizeSeventeen;
    static Float sizeEighteen = 18.0f;

    static ColorFilter defaultColorFilter = new ColorFilter();

    static Integer[] emptyIntegers = new Integer[0];

    static Typeface defaultTypeface = Typeface.DEFAULT;

    /**
     * One-pixel alpha-only bitmap, the smallest bitmap that can be created.
     */
    static Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);

    static String DYNAMIC_TEXT = createDynamicText();

    static Path clipPath = new Path();
}
