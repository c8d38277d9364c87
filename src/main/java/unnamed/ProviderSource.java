/*
 * Property info that also exposes a provider of type CompositeType.
 */
package unnamed;

public interface ProviderSource extends PropertyInfo {
    CompositeType getProvider();
}
