/*
 * Enumerates three kinds of bound and carries no data or behaviour of its own.
 */
package unnamed;

public enum BoundKind {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION;
}
