/*
 * Child box that returns its parent container and the fixed type name tref. Its label and parent
 * fields are public and are not set here.
 */
package unnamed;

public final class TrackReferenceBox extends BaseBox implements ChildBox {
    public String label;
    public ContainerBox parent;

    @Override
    public final ContainerBox getParent() {
        return this.parent;
    }

    @Override
    public final String typeName() {
        return "tref";
    }
}
