/*
 * Describes a filter entry by its id, title text and disabled flag.
 */
package ru.talvira.app.model.api;

import org.jetbrains.annotations.NotNull;

public interface FilterElement {

    //region Public methods

    long getId();

    @NotNull
    CharSequence getTitle();

    boolean isDisabled();

    //endregion
}
