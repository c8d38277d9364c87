/*
 * Holds one shared constant built from the label NO_OWNER and the value 3.
 */
package unnamed;

public abstract class OwnerConstants {
    public static final i03 noOwner = new i03("NO_OWNER", 3);
}
