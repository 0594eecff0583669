package app.util;

/** A callback over two values; Validations.NO_OP is the one that does nothing. */
public interface BiCallback<A, B> {
}
