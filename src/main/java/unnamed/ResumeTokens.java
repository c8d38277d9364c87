/*
 * Shared Symbol constant named RESUME_TOKEN, created once when the class loads.
 */
package unnamed;

public abstract class ResumeTokens {
    public static final Symbol resumeToken = new Symbol("RESUME_TOKEN", 3);
}
