/*
 * Returns an object for the given class.
 */
package container;

public interface DependencyContainer {
    Object get(Class type);
}
