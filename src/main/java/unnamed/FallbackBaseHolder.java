/*
 * Abstract subtype of BaseListItem that adds no members of its own.
 */
package unnamed;

public abstract class FallbackBaseHolder extends BaseListItem {
}
