/*
 * Holds one ServiceDefinition in a final field set by the constructor.
 */
package org.koin.generated.DefaultKy;

public final class ServiceHolder3 {
    public final ServiceDefinition service;

    public ServiceHolder3(ServiceDefinition serviceDefinition) {
        this.service = serviceDefinition;
    }
}
