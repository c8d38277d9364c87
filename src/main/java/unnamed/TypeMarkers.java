/*
 * Four stateless ScopeEvent singletons. With no fields and no equals override, they differ only by
 * identity.
 */
package unnamed;

public final class TypeMarkers implements ScopeEvent {
    public static final TypeMarkers ALPHA = new TypeMarkers();
    public static final TypeMarkers BETA = new TypeMarkers();
    public static final TypeMarkers GAMMA = new TypeMarkers();
    public static final TypeMarkers DELTA = new TypeMarkers();
}
