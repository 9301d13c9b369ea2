/*
 * Creates one instance, given the DependencyContainer.
 */
package components;

import container.DependencyContainer;

public interface InstanceFactory {
    Object create(DependencyContainer container);
}
