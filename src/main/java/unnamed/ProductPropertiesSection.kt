/*
 * A product details section that carries its characteristic lines in order.
 */
package unnamed

data class ProductPropertiesSection(val properties: List<CharacteristicLine>) : ProductSection
