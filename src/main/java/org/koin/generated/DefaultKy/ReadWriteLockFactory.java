/*
 * Shared Function0 whose invoke builds a new non-fair ReentrantReadWriteLock on every call, so two
 * calls never return the same lock.
 */
package org.koin.generated.DefaultKy;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
public final class ReadWriteLockFactory extends Lambda implements Function0 {
    public static final ReadWriteLockFactory instance = new ReadWriteLockFactory();

    public ReadWriteLockFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ReentrantReadWriteLock();
    }
}
