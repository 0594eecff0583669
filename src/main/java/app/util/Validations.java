/*
 * Static argument checks and comparators that return their input or a sign, plus a shared no-op
 * callback instance. Each check returns the argument unchanged on success, so it can wrap an
 * expression inline.
 */
package app.util;

public final class Validations {

  public static int requirePositive(int arg, String message) {
    if (arg <= 0) {
      // Zero fails too, e.g. requirePositive(0, "count") throws with "count > 0 required but it
      // was 0".
      throw new IllegalArgumentException(message + " > 0 required but it was " + arg);
    }
    return arg;
  }

  public static <T> T requireNonNull(T arg, String message) {
    if (arg == null) {
      throw new NullPointerException(message);
    }
    return arg;
  }
  
  static final BiCallback<Object, Object> NO_OP = new NoOpImpl();

  public static int compareInts(int a, int b) {
    // Comparing rather than subtracting avoids overflow, e.g. a=Integer.MIN_VALUE, b=1 would wrap
    // to a positive difference.
    return (a < b) ? -1 : ((a > b) ? 1 : 0);
  }

  public static int compareLongs(long a, long b) {
    return (a < b) ? -1 : ((a > b) ? 1 : 0);
  }
  
  static final class NoOpImpl implements BiCallback<Object, Object> {}
}
