/*
 * Sort key that orders first by order and then by index as the tie-breaker.
 */
package unnamed;

public final class SortKey2 implements Comparable {
    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        SortKey2 sortKey2 = (SortKey2) obj;
        int i = this.order;
        int i2 = sortKey2.order;
        // For example, order 1 against order 3 gives -2; with equal orders the difference of the
        // indexes decides.
        return i != i2 ? i - i2 : this.index - sortKey2.index;
    }
    public int index;
    public int order;

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Order{order=");
        sb.append(this.order);
        sb.append(", index=");
        return CommonUtils3.appendIntAndChar(sb, this.index, '}');
    }
}
