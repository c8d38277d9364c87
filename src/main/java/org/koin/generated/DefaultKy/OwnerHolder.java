/*
 * ViewModel whose only state is the AuthSession2 passed in at construction.
 */
package org.koin.generated.DefaultKy;

import androidx.lifecycle.ViewModel;

public final class OwnerHolder extends ViewModel {
	public final AuthSession2 owner;

	public OwnerHolder(AuthSession2 owner) {
		this.owner = owner;
	}
}
