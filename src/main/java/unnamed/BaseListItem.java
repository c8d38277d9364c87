package unnamed;

/**
 * Base of the list-state markers (EmptyState).
 */
public abstract class BaseListItem {
}
