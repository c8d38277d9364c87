/*
 * Adds no members to BaseApi and serves only as a distinct type.
 */
package unnamed;

public interface SuggestAddressApi extends BaseApi {
}
