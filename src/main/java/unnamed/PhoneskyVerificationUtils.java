/*
 * Holds one shared VerificationLogger created with this class's name.
 */
package unnamed;

public abstract class PhoneskyVerificationUtils {
	public static final VerificationLogger LOGGER = new VerificationLogger("PhoneskyVerificationUtils");
}
