/*
 * Enum with a single constant, MedicalKits, and an empty constructor.
 */
package unnamed;

public enum MedicalKitType {
    MedicalKits;

    MedicalKitType() {
    }
}
