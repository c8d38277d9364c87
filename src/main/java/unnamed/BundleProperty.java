/*
 * Lazily reads one value from a Bundle under the property's name, caches it, and returns the cache
 * on later reads, all guarded by the owner's read-write lock. Subclasses supply readValue and
 * writeValue. A non-zero self means the owner is a BundleStorage whose bundle is read, or its lazy
 * fallback when that bundle is null. Zero means the owner is an ArgumentsStore whose fragment
 * arguments are read. setValue stores into the cache and writes through to the fragment arguments
 * of an ArgumentsStore owner.
 */
package unnamed;

import kotlin.reflect.KProperty;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Unit;

public abstract class BundleProperty {
    public final Object owner;
    /**
     * cachedValue means something only once initialized is true; both are written only while
     * holding the owner's write lock.
     */
    public Object cachedValue;
    public boolean initialized;
    public final int self;

    public abstract Object readValue(Bundle bundle, String str);

    public abstract void writeValue(String str, Bundle bundle, Object obj);

    public BundleProperty(Object owner, int self) {
        this.self = self;
        this.owner = owner;
    }

    /**
     * Double-checked lazy read: a quick check under the read lock, then the bundle read with no
     * lock held, then a second check under the write lock. If another thread stored a value first,
     * its value wins and this thread's read is discarded.
     */
    public final Object getValue2(Object obj, KProperty property) {
        // getClass serves as a null check, throwing NullPointerException for a null receiver or
        // property.
        obj.getClass();
        property.getClass();
        if (this.self != 0) {
            BundleStorage bundleStorage = (BundleStorage) this.owner;
            Bundle bundle = (Bundle) bundleStorage.bundle;
            ReentrantReadWriteLock reentrantReadWriteLock = (ReentrantReadWriteLock) bundleStorage.lock;
            // Without a stored bundle, the lazily created one is used as the source.
            if (bundle == null) {
                bundle = (Bundle) ((SynchronizedLazy) bundleStorage.lazyBundle).getValue();
            }
            ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
            readLock.lock();
            try {
                if (this.initialized) {
                    return this.cachedValue;
                }
                Unit unit = Unit.INSTANCE;
            } finally {
                readLock.unlock();
            }
            // Reading outside the lock keeps a slow readValue from blocking other readers; two
            // threads may both read, but only the first result is cached.
            Object value = readValue(bundle, property.getName());
            ReentrantReadWriteLock.ReadLock heldReadLock = reentrantReadWriteLock.readLock();
            // read locks held by this thread must be released before the write lock can be taken
            int readHoldCount;
            // A thread already holding the write lock may reacquire it, so nothing is released.
            // Otherwise each read hold it owns is dropped, since the lock cannot upgrade a read to
            // a write; for example, two nested read holds give a count of 2, unlocked twice here
            // and relocked twice in finally.
            if (reentrantReadWriteLock.getWriteHoldCount() == 0) {
                readHoldCount = reentrantReadWriteLock.getReadHoldCount();
            } else {
                readHoldCount = 0;
            }
            for (int i = 0; i < readHoldCount; i++) {
                heldReadLock.unlock();
            }
            ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
            writeLock.lock();
            try {
                if (this.initialized) {
                    return this.cachedValue;
                }
                this.initialized = true;
                this.cachedValue = value;
                Unit unit2 = Unit.INSTANCE;
            } finally {
                // Read holds are retaken before the write lock is released, a downgrade the lock
                // permits, leaving the caller's lock state as it was on entry.
                for (int i = 0; i < readHoldCount; i++) {
                    heldReadLock.lock();
                }
                writeLock.unlock();
            }
            return value;
        } else {
            ArgumentsStore argumentsStore = (ArgumentsStore) this.owner;
            Fragment fragment = argumentsStore.fragment;
            Bundle arguments = fragment.getArguments();
            // A fragment without arguments gets an empty Bundle attached, so later reads and
            // writes use that same object.
            if (arguments == null) {
                arguments = new Bundle();
                fragment.setArguments(arguments);
            }
            ReentrantReadWriteLock reentrantReadWriteLock2 = argumentsStore.lock;
            ReentrantReadWriteLock.ReadLock readLock2 = reentrantReadWriteLock2.readLock();
            readLock2.lock();
            try {
                if (this.initialized) {
                    return this.cachedValue;
                }
                Unit unit3 = Unit.INSTANCE;
            } finally {
                readLock2.unlock();
            }
            Object value2 = readValue(arguments, property.getName());
            ReentrantReadWriteLock.ReadLock heldReadLock2 = reentrantReadWriteLock2.readLock();
            int readHoldCount2;
            if (reentrantReadWriteLock2.getWriteHoldCount() == 0) {
                readHoldCount2 = reentrantReadWriteLock2.getReadHoldCount();
            } else {
                readHoldCount2 = 0;
            }
            for (int i = 0; i < readHoldCount2; i++) {
                heldReadLock2.unlock();
            }
            ReentrantReadWriteLock.WriteLock writeLock2 = reentrantReadWriteLock2.writeLock();
            writeLock2.lock();
            try {
                if (this.initialized) {
                    return this.cachedValue;
                }
                this.initialized = true;
                this.cachedValue = value2;
                Unit unit4 = Unit.INSTANCE;
            } finally {
                for (int i = 0; i < readHoldCount2; i++) {
                    heldReadLock2.lock();
                }
                writeLock2.unlock();
            }
            return value2;
        }
    }

    public void setValue(Object obj, KProperty property, Object obj2) {
        obj.getClass();
        property.getClass();
        ArgumentsStore argumentsStore = (ArgumentsStore) this.owner;
        Fragment fragment = argumentsStore.fragment;
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        ReentrantReadWriteLock reentrantReadWriteLock = argumentsStore.lock;
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        // read locks held by this thread must be released before the write lock can be taken
        int readHoldCount;
        if (reentrantReadWriteLock.getWriteHoldCount() == 0) {
            readHoldCount = reentrantReadWriteLock.getReadHoldCount();
        } else {
            readHoldCount = 0;
        }
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
        writeLock.lock();
        try {
            // The cache is set under the write lock before the bundle write, so a reader blocked
            // on that lock then sees initialized and skips readValue.
            this.initialized = true;
            this.cachedValue = obj2;
            String name = property.getName();
            writeValue(name, arguments, obj2);
            Unit unit = Unit.INSTANCE;
        } finally {
            for (int i = 0; i < readHoldCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }
}
