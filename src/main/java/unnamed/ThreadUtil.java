/*
 * Static helpers that give the current thread's id and the lower or upper part of a KotlinType
 * after unwrapping it.
 */
package unnamed;

public abstract class ThreadUtil {
    /**
     * 获取当前["线程"]id
     */
    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    public static final DefaultType getLeftPart(KotlinType type) {
        // A flexible type yields its lowerBound, and a DefaultType is its own part; any other
        // unwrapped type goes to ErrorReporter.unexpectedBranch.
        UnwrappedType unwrapped = type.unwrap();
        if(unwrapped instanceof FlexibleType) {
            return ((FlexibleType)unwrapped).lowerBound;
        } else if(unwrapped instanceof DefaultType) {
            return (DefaultType)unwrapped;
        } else {
            ErrorReporter.unexpectedBranch();
            return (DefaultType)null;
        }
    }

    public static final DefaultType getRightPart(KotlinType type) {
        UnwrappedType unwrapped = type.unwrap();
        // Same cases as getLeftPart, except that a flexible type yields its upperBound.
        if(unwrapped instanceof FlexibleType) {
            return ((FlexibleType)unwrapped).upperBound;
        } else if(unwrapped instanceof DefaultType) {
            return (DefaultType)unwrapped;
        } else {
            ErrorReporter.unexpectedBranch();
            return (DefaultType)null;
        }
    }
}
