package org.koin.generated.DefaultKy;

import unnamed.Serializer;

/**
 * Companion whose serializer() always returns the shared SIDFontsSerializer instance.
 */
public final class ResultSerializerCompanion {
	public final Serializer serializer() {
		return SIDFontsSerializer.INSTANCE;
	}
}
