package org.koin.generated.DefaultKy;

import unnamed.ViewModelBase;

/**
 * A view model that only holds the AuthSession2 it was constructed with.
 */
public final class OwnerHolder extends ViewModelBase {
	public final AuthSession2 owner;

	public OwnerHolder(AuthSession2 owner) {
		this.owner = owner;
	}
}
