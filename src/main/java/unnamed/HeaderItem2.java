/*
 * List item for a section header whose identity is its title text; equality, hash and string form
 * all come from the title.
 */
package unnamed;

import ru.talvira.app.model.local.Text;

public final class HeaderItem2 implements ListItem {

    public HeaderItem2(Text text) {
        this.title = text;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // A null title makes this and hashCode throw NullPointerException.
        return (object instanceof HeaderItem2) && this.title.equals(((HeaderItem2) object).title);
    }

    @Override
    public final int hashCode() {
        return this.title.hashCode();
    }

    @Override
    public final String toString() {
        return "Header(title=" + this.title + ")";
    }
    public final Text title;
}
