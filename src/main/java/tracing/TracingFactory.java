/*
 * Wraps a registered component's factory so that each create call runs inside an android.os.Trace
 * section labelled with name. The finally block ends the section even when the inner factory
 * throws, so begin and end calls stay paired.
 */
package tracing;

import android.os.Trace;

import components.InstanceFactory;
import components.RegisteredComponent;

import container.DependencyContainer;

/** Creates through the component's own factory inside a trace section named after it. */
public class TracingFactory implements InstanceFactory {
    public final String name;
    public final int kind;
    public final RegisteredComponent component;

    public TracingFactory(String name, int kind, RegisteredComponent component) {
        this.name = name;
        this.kind = kind;
        this.component = component;
    }

    @Override
    public Object create(DependencyContainer container) {
        Trace.beginSection(name);
        try {
            return component.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }
}
