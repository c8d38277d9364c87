/*
 * Two device source kinds, UNKNOWN and ANDROID_FIREBASE, with ordinals 0 and 1 in declaration
 * order.
 */
package unnamed;

public enum DeviceSourceType {
    UNKNOWN,
    ANDROID_FIREBASE
}
