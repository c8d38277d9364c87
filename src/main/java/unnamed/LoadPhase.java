/*
 * Three loading phases, declared in the order initial, main and final.
 */
package unnamed;

public enum LoadPhase {
    Initial,
    Main,
    Final;
}
