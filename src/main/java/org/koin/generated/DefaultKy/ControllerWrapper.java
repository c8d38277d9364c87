/*
 * Holds one Controller; the constructor rejects null with a NullPointerException.
 */
package org.koin.generated.DefaultKy;

public final class ControllerWrapper {
    public final Controller controller;

    public ControllerWrapper(Controller controller) {
        controller.getClass();
        this.controller = controller;
    }
}
