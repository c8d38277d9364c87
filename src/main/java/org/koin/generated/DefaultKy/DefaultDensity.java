/*
 * Provides one shared DensityInterface, a DensityImpl created with factor 1.0f.
 */
package org.koin.generated.DefaultKy;

import unnamed.DensityImpl;
import unnamed.DensityInterface;

public abstract class DefaultDensity {
    public static final DensityInterface density = new DensityImpl(1.0f);
}
