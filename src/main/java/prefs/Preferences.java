/*
 * Empty class; the tests use an instance only to check that the same object comes back.
 */
package prefs;

public class Preferences {
}
