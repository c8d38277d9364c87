/*
 * A single shared list item, reached through INSTANCE, that adds no fields of its own.
 */
package unnamed;

public final class EmptyState extends BaseListItem {
    public static final EmptyState INSTANCE = new EmptyState();
}
