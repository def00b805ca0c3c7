/*
 * Null check that returns its argument, so it can wrap an expression inline.
 */
package app.imageloader;

final class Utils {

    static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
