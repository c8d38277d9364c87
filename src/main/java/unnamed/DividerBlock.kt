/*
 * A stateless singleton ProductListItem with no fields, so every use is the same instance.
 */
package unnamed

object DividerBlock : ProductListItem
