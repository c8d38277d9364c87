/*
 * Holds fixed arrays of attribute resource ids, each naming a group of attributes to read
 * together. Most groups are empty arrays, so reading with them requests no attributes. The filled
 * arrays are in ascending order. A position in an array is the index code uses to read that
 * attribute, so reordering or inserting entries shifts every later index. One id can appear in
 * several arrays, for example 2130969680 in both the chip and button groups, and each array is
 * independent.
 */
package unnamed;

public abstract class StyleableIds {

    public static final int[] attrIdsA = new int[0];
    public static final int[] attrIdsB = new int[0];
    public static final int[] attrIdsC = new int[0];
    public static final int[] attrIdsD = new int[0];
    public static final int[] attrIdsE = new int[0];
    public static final int[] attrIdsF = new int[0];
    public static final int[] attrIdsG = new int[0];
    public static final int[] attrIdsH = new int[0];
    public static final int[] attrIdsI = new int[0];
    public static final int[] attrIdsJ = new int[0];
    public static final int[] attrIdsK = new int[0];
    public static final int[] attrIdsL = new int[0];
    /**
     * Six ids, so valid positions run from 0 to 5.
     */
    public static final int[] chipAttrIds = {
        2130968647,
        2130968996,
        2130969396,
        2130969640,
        2130969680,
        2130969898
    };

    public static final int[] swipeAttrIds = {
        2130969017,
        2130969397
    };

    public static final int[] sheetAttrIds = {
        2130968833,
        2130970053
    };

    public static final int[] attrIdsP = new int[0];

    /**
     * Mixes small and large ids. The ascending order still holds across both.
     */
    public static final int[] buttonAttrIds = {
        16842972,
        16843551,
        2130969439,
        2130969680,
        2130970260
    };

    public static final int[] toolbarAttrIds = {
        16842960,
        2130968934
    };

    public static final int[] drawerAttrIds = {
        2130969021
    };
    public static final int[] attrIdsT = new int[0];
    public static final int[] attrIdsU = new int[0];
    /**
     * Its first id also appears in toolbarAttrIds at position 1, but here it sits at position 0.
     */
    public static final int[] appBarAttrIds = {
        2130968934,
        2130969813,
        2130969814,
        2130969815,
        2130969816
    };
    public static final int[] attrIdsW = new int[0];
    public static final int[] tabAttrIds = {
        2130968929
    };


}
