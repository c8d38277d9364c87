/*
 * Static helpers for turning bytes into lowercase hex text and back, naming objects by their
 * identity hash, and running a suspending block on the caller's thread while feeding its outcome
 * into a ContinuationState. hexToBytes logs through Logger2 and returns an empty array instead of
 * throwing on bad input. runSuspending returns either the unboxed final value or
 * COROUTINE_SUSPENDED. Its failures leave through rethrow, so checked exceptions pass without a
 * throws clause.
 */
package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result.Failure;

public abstract class ByteStringUtils {
    public static final float[] lookupTable = new float[91];

    /**
     * Renders each byte as two lowercase hex digits; null or empty input gives the empty string.
     */
    public static String toHexString(byte[] byArray) {
        if (byArray != null && byArray.length != 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < byArray.length; i++) {
                // Masking with 0xFF maps signed bytes onto 0..255, so -1 becomes "ff" rather than
                // a sign-extended value, and 10 becomes "a", which is padded below to "0a".
                String hex = Integer.toHexString(byArray[i] & 0xFF);
                if (hex.length() == 1) {
                    stringBuilder.append('0');
                }
                stringBuilder.append(hex);
            }
            return stringBuilder.toString();
        }
        return "";
    }

    public static final String identityHex(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }

    /**
     * Parses pairs of hex digits in either case, so "1F" gives the single byte 31. An odd trailing
     * character is ignored, and any non-hex character turns the whole result into an empty array.
     */
    public static byte[] hexToBytes(String string) {
        if (TextUtils.isEmpty(string)) {
            return new byte[0];
        }
        String upper;
        try {
            upper = string.toUpperCase(Locale.ENGLISH);
        } catch (Throwable throwable) {
            Logger2.error("HexUtil", "hex string toUpperCase exception : " + throwable.getMessage());
            return new byte[0];
        }
        int length = upper.length() / 2;
        byte[] result = new byte[length];
        try {
            byte[] chars = upper.getBytes("UTF-8");
            for (int i = 0; i < length; i++) {
                int offset = i * 2;
                byte[] high = {chars[offset]};
                byte highNibble = (byte) (Byte.decode("0x" + new String(high, "UTF-8")).byteValue() << 4);
                byte[] low = {chars[offset + 1]};
                // The high digit was shifted into the upper nibble, so XOR with the low digit sets
                // disjoint bits and acts as OR: 0x10 ^ 0x0F = 0x1F.
                result[i] = (byte) (highNibble ^ Byte.decode("0x" + new String(low, "UTF-8")).byteValue());
            }
            return result;
        } catch (UnsupportedEncodingException | NumberFormatException throwable) {
            Logger2.error("HexUtil", "hex string 2 byte array exception : " + throwable.getMessage());
            return new byte[0];
        }
    }

    /**
     * Runs function2 with receiver directly on the current thread, then tries to complete
     * continuationState with the result. Returns COROUTINE_SUSPENDED if the block suspended or if
     * completion still waits on children.
     */
    public static final Object runSuspending(ContinuationState continuationState, boolean alwaysRethrow,
            ContinuationState receiver, Function2 function2) {
        try {
            Object result;
            try {
                if (false) {
                    throw (DispatcherException) null;
                }
                // Blocks that are not a SuspendCallback start through CoroutineIntrinsics;
                // SuspendCallback blocks are checked for arity two and invoked directly with
                // receiver and the continuation.
                if (!(function2 instanceof SuspendCallback)) {
                    result = CoroutineIntrinsics.startWithContinuation(function2, receiver, continuationState);
                } else {
                    LambdaArityChecker.checkArity(2, function2);
                    result = ((Function2) function2).invoke(receiver, continuationState);
                }
            } catch (DispatcherException dispatcherException) {
                Throwable cause;
                continuationState.failDispatch(new FailureResult(cause = dispatcherException.cause, false));
                throw cause;
            } catch (Throwable throwable) {
                // Any throwable from the block becomes a FailureResult, so it goes through the
                // same completion path as a normal value.
                result = new FailureResult(throwable, false);
            }
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result != suspended) {
                Object state = continuationState.makeCompletingOnce(result);
                if (state != ResultBox.WAITING_CHILDREN) {
                    continuationState.afterUndispatchedCompletion();
                    if (state instanceof FailureResult) {
                        // Unless alwaysRethrow is set, a ChildCancellationException owned by this
                        // same continuationState is not rethrown; the block's own outcome wins
                        // instead, thrown if it failed and returned otherwise.
                        if (!alwaysRethrow) {
                            Throwable exception = ((FailureResult) state).exception;
                            if (exception instanceof ChildCancellationException
                                    && ((ChildCancellationException) exception).owner == continuationState) {
                                if (result instanceof FailureResult) {
                                    throw ((FailureResult) result).exception;
                                }
                                return result;
                            }
                        }
                        throw ((FailureResult) state).exception;
                    }
                    result = ResultBox.unbox(state);
                    return result;
                }
            }
            return suspended;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static final String safeToString(Continuation continuation) {
        if (continuation instanceof ContinuationWrapper) {
            return ((ContinuationWrapper) continuation).toString();
        }
        Object object;
        try {
            ResultCompanion companion = ResultValue.Companion;
            object = continuation + "@" + identityHex(continuation);
        } catch (Throwable throwable) {
            ResultCompanion companion = ResultValue.Companion;
            object = new Failure(throwable);
        }
        // If building the default string threw, the class name is used in its place, so a throwing
        // toString on a non-wrapper continuation does not propagate.
        return (String) (ResultValue.exceptionOrNull(object) != null
                ? continuation.getClass().getName() + "@" + identityHex(continuation)
                : object);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
