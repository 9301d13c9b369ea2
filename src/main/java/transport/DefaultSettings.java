/*
 * Empty class; the tests compare installed instances only by identity.
 */
package transport;

public class DefaultSettings {
}
