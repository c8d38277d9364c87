/*
 * Test deciding whether two ErrorTypeName values count as a match.
 */
package unnamed;

public interface PairEquality {
   boolean matches(ErrorTypeName first, ErrorTypeName second);
}
