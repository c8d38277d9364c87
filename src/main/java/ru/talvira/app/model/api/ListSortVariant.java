/*
 * Lists ways to sort a list, each mapped to a text key read through getText.
 */
package ru.talvira.app.model.api;

/**
 * Способ сортировки списка
 */
public enum ListSortVariant {
    /**
     * Default carries null text, so its getText returns null.
     */
    Default(null),
    Price("sort-price"),
    Date("sort-date"),
    Rating("sort-rating"),
    Popularity("sort-popularity"),
    PopularityWithAdvert("sort-priority-popularity"),
    ;

    private final String text;

    ListSortVariant(String text) {

        this.text = text;
    }

    public final String getText() {
        return text;
    }
}
