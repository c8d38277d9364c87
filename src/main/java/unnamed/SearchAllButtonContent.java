/*
 * Immutable content value holding one flag for showing a search-all button, with equality, hash
 * and text built from that flag alone.
 */
package unnamed;

public final class SearchAllButtonContent implements Content3 {
    public final boolean showSearchAllButton;

    public SearchAllButtonContent(boolean showSearchAllButton) {
        this.showSearchAllButton = showSearchAllButton;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchAllButtonContent)) return false;
        SearchAllButtonContent content = (SearchAllButtonContent) other;
        // Two instances are equal exactly when their flags match, which keeps equals consistent
        // with hashCode.
        if (this.showSearchAllButton != content.showSearchAllButton) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.showSearchAllButton);
    }

    @Override
    public final String toString() {
        return BuilderUtils.joinBoolean("Content(showSearchAllButton=", ")", this.showSearchAllButton);
    }
}
