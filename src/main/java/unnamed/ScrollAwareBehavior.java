/*
 * Adds no members and inherits all behavior from BaseViewBehavior.
 */
package unnamed;

public final class ScrollAwareBehavior extends BaseViewBehavior
{
}
