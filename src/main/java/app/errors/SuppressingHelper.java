/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection. The method is looked up once, when the nested holder class first loads. suppress
 * reads that cached Method and does nothing if none was found. Any failure, including a null
 * argument rejected by the Kotlin checks, is rethrown unchanged through sneakyThrow. getStrategy
 * returns Kotlin's shared default random source.
 */
package app.errors;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

import kotlin.collections.ArraysKt;

public class SuppressingHelper {
    public void suppress(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            // Reading this field runs the holder's static initializer on first use, so the method
            // scan runs at most once per class loader.
            Method method = SuppressionMethods.addSuppressedMethod;
            // null means no addSuppressed overload taking a single Throwable was found, and
            // suppression is skipped without any error.
            if (method != null) {
                method.invoke(cause, new Object[]{exception});
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; the caught throwable
            // propagates as is, even a checked one this method does not declare.
            throw sneakyThrow(thrown);
        }
    }

    public kotlin.random.Random getStrategy() {
        return kotlin.random.Random.Default;
    }

    // Reflective handles to Throwable's suppression methods, null where unavailable.
    private static final class SuppressionMethods {
        public static final SuppressionMethods instance = new SuppressionMethods();
        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;

        static {
            Method method;
            // getMethods lists public methods, inherited ones included; both loops below scan this
            // same array.
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");
            int length = methods.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    method = null;
                    break;
                }
                Method element = methods[i];
                i++;
                if (Intrinsics.areEqual(element.getName(), "addSuppressed")) {
                    Class[] parameterTypes = element.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // singleOrNull gives null unless there is exactly one parameter, so only
                    // addSuppressed(Throwable) matches.
                    if (Intrinsics.areEqual(ArraysKt.singleOrNull(parameterTypes), Throwable.class)) {
                        method = element;
                        break;
                    }
                }
            }
            addSuppressedMethod = method;
            int length2 = methods.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length2) {
                    method = null;
                    break;
                }
                Method element2 = methods[i2];
                i2++;
                // Matched by name alone, since getSuppressed takes no arguments.
                if (Intrinsics.areEqual(element2.getName(), "getSuppressed")) {
                    method = element2;
                    break;
                }
            }
            getSuppressedMethod = method;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original throwable escapes without being
        // wrapped and without a throws clause naming its checked type.
        throw (T) thrown;
    }
}
