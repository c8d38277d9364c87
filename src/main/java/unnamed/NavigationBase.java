/*
 * Extends NavigationRoot without declaring any members of its own.
 */
package unnamed;

public interface NavigationBase extends NavigationRoot
{
}
