package unnamed;

/**
 * Combines ScreenRouterHost and ScreenNavigator into one type, with no members of its own.
 */
public interface CompositeType extends ScreenRouterHost, ScreenNavigator {

}
