/*
 * Bundles several callbacks into one class: a component-list processor that wraps factories for
 * tracing, a module version chooser, a location listener remover, a dependency factory, a failure
 * logger and a flag value supplier. Only create and getValue read kind; the other methods behave
 * the same for every instance. Static final fields hold one instance each for kinds 7 and 12
 * through 29, and PerfLogger lazily builds a kind 0 instance into sharedInstance. In getValue,
 * each kind maps to one flag, returned as a Boolean, Long, int or String.
 */
package app.perf.logging;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IInterface;
import android.os.Parcel;
import android.util.Log;

import androidx.collection.SimpleArrayMap;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.measurement.A3_2;
import com.google.android.gms.internal.measurement.B3_2;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.Q3_2;
import com.google.android.gms.internal.measurement.X3_2;
import com.google.android.gms.internal.measurement.Y3_2;
import com.google.android.gms.internal.measurement.Z3;
import com.google.android.gms.internal.measurement.e3;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.o3;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.w3_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.gms.internal.measurement.z3_2;
import com.google.firebase.components.ComponentRegistrar;

import components.InstanceFactory;
import components.RegisteredComponent;
import components.RegistrarProcessor;

import container.DependencyContainer;

import core.AppContext;

import dynamite.ModuleVersions;
import dynamite.SelectionResult;
import dynamite.VersionPolicy;

import events.EventReporter;

import features.LocationFeatures;

import flags.FlagRegistry;
import flags.FlagSupplier;

import gms.BaseProxy;

import location.CallbackRegistration;
import location.CompletionCallback;
import location.HolderOwner;
import location.ListenerWrapper;
import location.LocationClient;
import location.LocationService;
import location.LocationServiceProxy;
import location.ParcelWriter;
import location.StatusCallback;
import location.UpdateRequest;

import reporting.ReportingService;

import tasks.CompletionSource;
import tasks.FailureListener;

import tracing.TracingFactory;

import transport.DefaultSettings;
import transport.TransportSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Serves several callbacks in one class; {@link #kind} selects the behaviour. */
public final class FlagProvider
 implements RegistrarProcessor, VersionPolicy, InstanceFactory, FailureListener, FlagSupplier {
    /**
     * An instance has no state but its final kind, so each of these shared objects can be handed
     * to many callers at once.
     */
    public static final FlagProvider INSTANCE_7 = new FlagProvider(7);
    public static final FlagProvider INSTANCE_12 = new FlagProvider(12);
    public static final FlagProvider INSTANCE_13 = new FlagProvider(13);
    public static final FlagProvider INSTANCE_14 = new FlagProvider(14);
    public static final FlagProvider INSTANCE_15 = new FlagProvider(15);
    public static final FlagProvider INSTANCE_16 = new FlagProvider(16);
    public static final FlagProvider INSTANCE_17 = new FlagProvider(17);
    public static final FlagProvider INSTANCE_18 = new FlagProvider(18);
    public static final FlagProvider INSTANCE_19 = new FlagProvider(19);
    public static final FlagProvider INSTANCE_20 = new FlagProvider(20);
    public static final FlagProvider INSTANCE_21 = new FlagProvider(21);
    public static final FlagProvider INSTANCE_22 = new FlagProvider(22);
    public static final FlagProvider INSTANCE_23 = new FlagProvider(23);
    public static final FlagProvider INSTANCE_24 = new FlagProvider(24);
    public static final FlagProvider INSTANCE_25 = new FlagProvider(25);
    public static final FlagProvider INSTANCE_26 = new FlagProvider(26);
    public static final FlagProvider INSTANCE_27 = new FlagProvider(27);
    public static final FlagProvider INSTANCE_28 = new FlagProvider(28);
    public static final FlagProvider INSTANCE_29 = new FlagProvider(29);
    /**
     * Created with kind 0 by PerfLogger under the FlagProvider class lock. Kind 0 makes getValue
     * take its default branch and makes create build an EventReporter.
     */
    public static FlagProvider sharedInstance;
    public static volatile FlagProvider cachedInstance;

    /**
     * Set at construction and never changed. Kinds without a case of their own fall to the default
     * branch of each switch.
     */
    public final int kind;

    /** Constructor for FlagProvider. */
    public FlagProvider(int kind) {
        this.kind = kind;
    }

    /**
     * Returns a new list holding the registrar's components in their original order. A named
     * component is rebuilt with identical fields, except that its factory becomes a TracingFactory
     * wrapping the original component. A component whose name is null is added unchanged, and an
     * empty registrar list gives an empty result.
     */
    @Override
    public List process(ComponentRegistrar registrar) {
        ArrayList components = new ArrayList<>();
        for (RegisteredComponent component : (List<RegisteredComponent>) registrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                // Built from the old component before the variable is reassigned below, so the
                // factory wraps the original and not the copy.
                TracingFactory factory = new TracingFactory(name, 0, component);
                int type = component.type;
                Set publishedEvents = component.publishedEvents;
                Set providedInterfaces = component.providedInterfaces;
                Set dependencies = component.dependencies;
                int instantiation = component.instantiation;
                // Keep this argument order: it differs from the order of the reads above, and
                // swapping the two Sets or the two ints would still compile.
                component = new RegisteredComponent(name,
                        providedInterfaces, dependencies, instantiation,
                        type, factory, publishedEvents);
            }
            components.add(component);
        }
        return components;
    }

    /**
     * Prefers the remote module. A nonzero remote version sets selection to 1 and returns without
     * querying the local version, leaving localVersion unset. Otherwise a nonzero local version
     * sets selection to -1, and when both are 0, selection keeps SelectionResult's initial value.
     * For example, remote 0 and local 4 gives remoteVersion 0, localVersion 4 and selection -1.
     */
    @Override
    public SelectionResult selectModule(Context context, String moduleId,
                     ModuleVersions versions) {
        SelectionResult result = new SelectionResult();
        int remoteVersion = versions.getRemoteVersion(context, moduleId,
                true);
        result.remoteVersion = remoteVersion;
        if (remoteVersion != 0) {
            result.selection = 1;
            return result;
        }
        int localVersion = versions
                .getLocalVersion(context, moduleId);
        result.localVersion = localVersion;
        if (localVersion != 0) {
            result.selection = -1;
        }
        return result;
    }

    /**
     * Removes the listener stored under key and completes completionSource with the outcome. An
     * unknown key completes with false. A known key has its holder cleared; without notifyService
     * the source completes with true at once. Otherwise the removal is sent to the location
     * service, and the source is handed to a callback object instead of being completed here. The
     * declared DeadObjectException is not caught in this method.
     */
    public void removeListener(LocationClient client, ListenerHolder.ListenerKey key, boolean notifyService,
                               CompletionSource completionSource) throws DeadObjectException {
        SimpleArrayMap listeners;
        listeners = client.listeners;
        // The whole removal, including the service transaction, runs while holding the listeners
        // map lock, so other code synchronizing on this map waits until it finishes.
        synchronized (listeners) {
            ListenerWrapper wrapper = (ListenerWrapper) client.listeners.remove(key);
            if (wrapper == null) {
                completionSource.setResult(Boolean.FALSE);
            } else {
                ((HolderOwner) wrapper.holderOwner).getListenerHolder().clear();
                if (notifyService) {
                    // Use the newer unregister call when the service supports it.
                    if (client.hasFeature(LocationFeatures.UNREGISTER_WITH_CALLBACK)) {
                        LocationService service = (LocationService) client.getService();
                        int identityHashCode = System.identityHashCode(wrapper);
                        // The prefix "ILocationCallback@" is 18 characters, so the capacity fits
                        // the prefix plus the hash's decimal text. For example, hash 305419896 has
                        // 9 digits, which gives capacity 27 and the name
                        // "ILocationCallback@305419896". A negative hash's minus sign is counted
                        // too.
                        int capacity = String.valueOf(identityHashCode).length() + 18;
                        String callbackName = new StringBuilder(capacity).append("ILocationCallback@")
                                .append(identityHashCode).toString();
                        CallbackRegistration registration = new CallbackRegistration(2, null, wrapper, null,
                                callbackName);
                        Boolean unregistered = Boolean.TRUE;
                        // The callback carries TRUE together with the completion source, so
                        // completing the source is left to it on this path.
                        IInterface callback = new StatusCallback(unregistered, completionSource);
                        BaseProxy proxy = (LocationServiceProxy) service;
                        // The registration is written first and the callback binder second; the
                        // receiving side reads the parcel in that same order.
                        Parcel parcel = proxy.obtainData();
                        ParcelWriter.writeParcelable(parcel, registration);
                        parcel.writeStrongBinder(callback.asBinder());
                        proxy.transactVoid(89, parcel);
                    } else {
                        LocationService service = (LocationService) client.getService();
                        // This path has no separate binder: the CompletionCallback travels inside
                        // the UpdateRequest, which is the only parcelable written for transaction
                        // 59.
                        CompletionCallback completionCallback = new CompletionCallback(completionSource);
                        UpdateRequest request = new UpdateRequest(2, null, null, wrapper, null,
                                completionCallback, null);
                        BaseProxy proxy = (LocationServiceProxy) service;
                        Parcel parcel = proxy.obtainData();
                        ParcelWriter.writeParcelable(parcel, request);
                        proxy.transactVoid(59, parcel);
                    }
                } else {
                    // Nothing is sent to the service, so the removal counts as done immediately.
                    completionSource.setResult(Boolean.TRUE);
                }
            }
        }
    }

    /**
     * Kind 9 returns a new ReportingService. Every other kind installs new DefaultSettings into
     * TransportSettings and returns a new EventReporter(0). Both branches first fetch AppContext
     * from the container. Each call builds fresh objects, and the install repeats on every call
     * that does not use kind 9.
     */
    @Override
    public Object create(DependencyContainer container) {
        switch (this.kind) {
            case 9:
                {
                    AppContext appContext = (AppContext) container.get(AppContext.class);
                    return new ReportingService();
                }
            default:
                {
                    Object shared = EventReporter.SHARED;
                    AppContext appContext = (AppContext) container.get(AppContext.class);
                    // Serialises the install with any other thread locking on
                    // TransportSettings.class.
                    synchronized (TransportSettings.class) {
                        // Bits of the required properties that have been set.
                        byte setProperties = (byte) ((byte) 1 | 2);
                        if (setProperties != 3) {
                            StringBuilder sb = new StringBuilder();
                            if ((setProperties & 1) == 0) {
                                sb.append(" enableFirelog");
                            }
                            if ((setProperties & 2) == 0) {
                                sb.append(" firelogEventType");
                            }
                            String message = "Missing required properties:".concat(sb.toString());
                            throw new IllegalStateException(message);
                        }
                        TransportSettings.install(new DefaultSettings());
                    }
                    return new EventReporter(0);
                }
        }
    }

    /**
     * Only logs: the exception is neither rethrown nor passed on, so a failed availability check
     * ends here.
     */
    @Override
    public void onFailure(Exception e) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", e);
    }

    /**
     * Returns the flag chosen by kind. Kinds 12, 13 and 26 and the default give a Boolean; 15 and
     * 17 to 21 give a Long; 14, 16, 22, 25, 27 and 28 give an int narrowed from a Long; 23 and 24
     * give a String. The default also covers kinds 0, 7 and 29.
     */
    @Override
    public Object getValue() {
        switch (this.kind) {
            case 12:
                {
                    A3_2 flagSource = (A3_2) z3_2.Y.X.X;
                    // The flag's value is cast to the expected type, so a flag holding another
                    // type would throw ClassCastException here.
                    return (Boolean) B3_2.a.b();
                }
            case 13:
                {
                    List registered = FlagRegistry.FLAGS;
                    Y3_2 flagSource = (Y3_2) X3_2.Y.X.X;
                    return (Boolean) Z3.a.b();
                }
            case 14:
                {
                    List registered = FlagRegistry.FLAGS;
                    e3.Y.get();
                    // The int cast keeps only the low 32 bits of the Long, so a value such as
                    // 2147483648 becomes -2147483648.
                    return (int) ((Long) g3_2.q0.b()).longValue();
                }
            case 15:
                {
                    List registered = FlagRegistry.FLAGS;
                    e3.Y.get();
                    return (Long) g3_2.T.b();
                }
            case 16:
                {
                    List registered = FlagRegistry.FLAGS;
                    e3.Y.get();
                    return (int) ((Long) g3_2.P.b()).longValue();
                }
            case 17:
                {
                    List registered = FlagRegistry.FLAGS;
                    e3.Y.get();
                    return (Long) g3_2.f.b();
                }
            case 18:
                {
                    List registered = FlagRegistry.FLAGS;
                    e3.Y.get();
                    return (Long) g3_2.z.b();
                }
            case 19:
                {
                    List registered = FlagRegistry.FLAGS;
                    e3.Y.get();
                    return (Long) g3_2.t0.b();
                }
            case 20:
                {
                    List registered = FlagRegistry.FLAGS;
                    e3.Y.get();
                    return (Long) g3_2.G.b();
                }
            case 21:
                {
                    List registered = FlagRegistry.FLAGS;
                    O3_2.Y.get();
                    return (Long) Q3_2.b.b();
                }
            case 22:
                {
                    List registered = FlagRegistry.FLAGS;
                    e3.Y.get();
                    return (int) ((Long) g3_2.d.b()).longValue();
                }
            case 23:
                {
                    List registered = FlagRegistry.FLAGS;
                    e3.Y.get();
                    return (String) g3_2.c0.b();
                }
            case 24:
                {
                    List registered = FlagRegistry.FLAGS;
                    e3.Y.get();
                    return (String) g3_2.k.b();
                }
            case 25:
                {
                    List registered = FlagRegistry.FLAGS;
                    e3.Y.get();
                    return (int) ((Long) g3_2.w.b()).longValue();
                }
            case 26:
                {
                    List registered = FlagRegistry.FLAGS;
                    x3_2 flagSource = (x3_2) w3_2.Y.X.X;
                    return (Boolean) y3_2.a.b();
                }
            case 27:
                {
                    List registered = FlagRegistry.FLAGS;
                    i3_2 flagSource = (i3_2) h3_2.Y.X.X;
                    return (int) ((Long) j3_2.a.b()).longValue();
                }
            case 28:
                {
                    List registered = FlagRegistry.FLAGS;
                    e3.Y.get();
                    return (int) ((Long) g3_2.m0.b()).longValue();
                }
            default:
                {
                    List registered = FlagRegistry.FLAGS;
                    o3 flagSource = (o3) n3_2.Y.X.X;
                    return (Boolean) p3_2.b.b();
                }
        }
    }

}
