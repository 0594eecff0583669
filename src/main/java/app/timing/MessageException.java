/*
 * Subclass of DetailException that keeps the same non-empty message rule.
 */
package app.timing;

public class MessageException extends DetailException {
    public MessageException(String detailMessage) {
        super(detailMessage);
    }
}
