/*
 * Four log detail levels; ordinal 0 is NONE and 3 is BODY.
 */
package org.koin.generated.DefaultKy;

public enum LogDetailLevel {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
