/*
 * Abstract base that implements StateSource and adds no members.
 */
package unnamed;

public abstract class BaseStateSource implements StateSource {}
