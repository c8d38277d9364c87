/*
 * Creates a CreatedView for a container and a layout resource ID.
 */
package unnamed;

public interface ViewFactory {
    ViewFactoryCompanion Companion = new ViewFactoryCompanion();

    CreatedView create(ContainerInfo containerInfo, int layoutResId);
}
