/*
 * Defines three login modes, ordered DEFAULT, RE_LOGIN and LOGIN_FAILURE, with ordinals 0, 1 and
 * 2.
 */
package org.koin.generated.DefaultKy;

public enum LoginMode {
    DEFAULT,
    RE_LOGIN,
    LOGIN_FAILURE
}
