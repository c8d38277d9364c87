package org.koin.generated.DefaultKy;

import unnamed.Serializer;

/**
 * Companion whose serializer() always returns the shared PartnerPropertySerializer instance.
 */
public final class ResponseCompanion {
	public final Serializer serializer() {
		return PartnerPropertySerializer.INSTANCE;
	}
}
