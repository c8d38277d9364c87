/*
 * Item value holding one flag, filterIsSet; equality and hash depend only on that flag, so any two
 * instances with the same flag are interchangeable.
 */
package unnamed;

public final class ShowHint2 extends SingleIdItem {
    public final boolean filterIsSet;

    public ShowHint2(final boolean filterIsSet) {
        this.filterIsSet = filterIsSet;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowHint2)) {
            return false;
        }
        final ShowHint2 showHint = (ShowHint2)o;
        return this.filterIsSet == showHint.filterIsSet;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.filterIsSet);
    }

    @Override
    public final String toString() {
        // The text is built by CollectionFormatter.wrapValue from the prefix, the suffix and the
        // flag.
        return CollectionFormatter.wrapValue("ShowHint(filterIsSet=", ")", this.filterIsSet);
    }
}
