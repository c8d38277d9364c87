package ru.bradetro.sdk.entity;

import unnamed.v3a;

/**
 * Each constant carries a fixed annotation string that is separate from its constant name.
 */
public enum DialogRatingType {
    @v3a("doublePoint")
    DOUBLE_POINT,
    @v3a("fivePoint")
    FIVE_POINT
}
