/*
 * Acts as the undecided state of a comparison chain: each compare turns one comparison's sign into
 * LESS or GREATER, or ACTIVE on a tie.
 */
package unnamed;

import java.util.Comparator;

public final class ComparisonResult extends CompareChain {

    public static CompareChain fromSign(int sign) {
        return sign < 0 ? CompareChain.LESS : sign > 0 ? CompareChain.GREATER : CompareChain.ACTIVE;
    }

    @Override
    public int result() {
        // While still undecided the chain reports the values as equal.
        return 0;
    }

    @Override
    public CompareChain compare(int x, int y) {
        return fromSign(Integer.compare(x, y));
    }

    @Override
    public CompareChain compare(Object x, Object y, Comparator comparator) {
        return fromSign(comparator.compare(x, y));
    }

    @Override
    public CompareChain compareFalseFirst(boolean x, boolean y) {
        return fromSign(Boolean.compare(x, y));
    }

    @Override
    public CompareChain compareTrueFirst(boolean x, boolean y) {
        // Arguments are swapped so true sorts first: compareTrueFirst(true, false) gives
        // Boolean.compare(false, true) = -1, so LESS.
        return fromSign(Boolean.compare(y, x));
    }
}
