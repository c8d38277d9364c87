/*
 * Lists the three sign-in modes a caller can pick from.
 */
package unnamed;

public enum SignInMode
{
	Regular,
	SkipMe,
	ClearSignInHistory
}
