/*
 * Holds a mutable list that starts empty and reports one shared class reference as its type.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Reflection;

public final class ListHolder implements TypeProvider {
	public static final ClassRef TYPE = new ClassRef(Reflection.getOrCreateKotlinClass(ListHolder.class));
	public final ArrayList items = new ArrayList(0);

	@Override
	public ClassRef getType() {
		return TYPE;
	}
}
