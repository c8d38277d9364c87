/*
 * Mutable holder pairing a section title with an untyped list of items.
 */
package unnamed;

import java.util.ArrayList;

public final class MenuSection {
    public String title;
    public ArrayList items;
}
