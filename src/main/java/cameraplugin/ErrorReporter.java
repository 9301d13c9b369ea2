/*
 * Single-method callback that receives an error as a message string.
 */
package cameraplugin;

public interface ErrorReporter {
    void report(String message);
}
