/*
 * Gets the Kotlin class for a Java class and passes its x() value through
 * DependencyStore.formatClassName.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.internal.Reflection;
public abstract class ClassNameHelper {
    public static String getClassName(Class<?> cls) {
        return DependencyStore.formatClassName(Reflection.getOrCreateKotlinClass(cls).x());
    }
}
