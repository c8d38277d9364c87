package unnamed

import android.util.Patterns

/**
 * The checks a user's name and e-mail pass before they are sent.
 */
object ContactDataValidator {
    /**
     * Letters of any alphabet, digits, spaces, hyphens and dots, so "Anna-Maria O." and "Анна" match while
     * "Anna_Maria" does not.
     */
    private val namePattern = Regex("[-. \\p{L}\\d]+")

    /** The address is trimmed before matching, so surrounding spaces are accepted. */
    fun isValidEmail(email: String) = !email.isBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    fun isValidName(name: String) = !name.isBlank() && namePattern.matches(name)
}
