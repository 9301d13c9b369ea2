/*
 * Immutable record of one component: its name, the interfaces it provides, its dependencies, two
 * int settings, the factory that builds it and the events it publishes. The sets are stored as
 * given, not copied.
 */
package components;

import java.util.Set;

public class RegisteredComponent {
    public final String name;
    public final Set providedInterfaces;
    public final Set dependencies;
    public final int instantiation;
    public final int type;
    public final InstanceFactory factory;
    public final Set publishedEvents;

    public RegisteredComponent(String name, Set providedInterfaces, Set dependencies, int instantiation, int type,
            InstanceFactory factory, Set publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
