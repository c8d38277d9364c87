/*
 * Holds one eagerly created shared instance, reachable through INSTANCE.
 */
package ru.talvira.app.utils;

final public class UtilsSingleton {
    public final static UtilsSingleton INSTANCE = new UtilsSingleton();
}
