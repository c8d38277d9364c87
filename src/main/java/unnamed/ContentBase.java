/*
 * Abstract base for content components that adds nothing to BaseComponent.
 */
package unnamed;

public abstract class ContentBase extends BaseComponent {}
