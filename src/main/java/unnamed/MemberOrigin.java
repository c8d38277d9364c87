/*
 * A two-valued marker whose constants are DECLARED and INHERITED.
 */
package unnamed;

public enum MemberOrigin {
   DECLARED,
   INHERITED
}
