/*
 * Holds one shared motion spec, built once when the class loads.
 */
package unnamed;

public abstract class AnimationDefaults
{
	public static final MotionSpec defaultSpec = SpecFactory.create(0f, null, 7);
}
