/*
 * Static pass-throughs to Kotlin runtime checks that take the message or name before the value,
 * plus one stack-trimming routine written in plain Java.
 */
package app.runtime;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

/**
 * The runtime checks app.util.DialogUtils calls by these names, over the Kotlin runtime's own
 * (Intrinsics, CollectionsKt, CharsKt). The message or name comes first, then the value.
 */
public final class InsiderHelper {
    private InsiderHelper() {
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe equality: two nulls are equal, otherwise the result is first.equals(second).
        return Intrinsics.areEqual(first, second);
    }

    /** Drops the frames up to and including those of className from the throwable's stack trace. */
    public static void sanitizeStackTrace(String className, Throwable throwable) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        // lastIndex ends at the last frame of className, not the first; it stays -1 when no frame
        // matches, which keeps the whole trace.
        int lastIndex = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        // For example, frames A, C, B, C, D with className C keep only D; with no C present, all
        // five stay.
        throwable.setStackTrace(java.util.Arrays.copyOfRange(stackTrace, lastIndex + 1, stackTrace.length));
    }

    /** Throws a NullPointerException naming the expression when value is null. */
    public static void checkValueNotNull(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Throws a NullPointerException naming the parameter when value is null. */
    public static void checkParameterNotNull(String parameterName, Object value) {
        Intrinsics.checkNotNullParameter(value, parameterName);
    }

    public static int lastIndex(List list) {
        // Size minus one, so an empty list gives -1.
        return CollectionsKt.getLastIndex(list);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }
}
