/*
 * Returns the shared SIDNetworkSerializer instance as this companion's serializer.
 */
package org.koin.generated.DefaultKy;

import unnamed.Serializer;

public final class Companion {
	public Companion() {
	}

	public final Serializer serializer() {
		return SIDNetworkSerializer.INSTANCE;
	}
}
