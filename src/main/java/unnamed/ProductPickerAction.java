/*
 * Lists three outcomes a product picker reports: no products, close, or apply.
 */
package unnamed;

public enum ProductPickerAction {
    NoProducts, Close, Apply;
}
