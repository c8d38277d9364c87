/*
 * Interface with no members of its own that joins jv5 and yi2.
 */
package unnamed;

public interface ListenerSource extends jv5, yi2 {
}
