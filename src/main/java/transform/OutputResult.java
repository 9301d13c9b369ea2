/*
 * Empty class; the tests use an instance only to check that map returns it unchanged.
 */
package transform;

public class OutputResult {
}
