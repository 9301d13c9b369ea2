/*
 * Tests FlagProvider, whose instances take an int and whose methods cover several jobs. They wrap
 * named components for tracing, choose a remote or local module version, remove location listeners
 * over a binder, create components, log failures and expose static flag values. The file also
 * checks that PerfLogger delegates to FlagProvider.sharedInstance and logs only when enabled.
 * LocationServiceBinder decodes each incoming call, keeps its fields for the assertions and
 * answers the callback synchronously. This lets removeListener finish before the assertions read
 * the task.
 */
package app.perf.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.measurement.B3_2;
import com.google.android.gms.internal.measurement.Q3_2;
import com.google.android.gms.internal.measurement.Z3;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.y3_2;

import components.RegisteredComponent;

import dynamite.ModuleVersions;
import dynamite.SelectionResult;

import events.EventReporter;

import features.LocationFeatures;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import location.HolderOwner;
import location.ListenerWrapper;
import location.LocationClient;
import location.LocationServiceProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import reporting.ReportingService;

import tasks.CompletionSource;

import tracing.TracingFactory;

import transport.DefaultSettings;
import transport.TransportSettings;

@RunWith(RobolectricTestRunner.class)
public class FlagProviderTest {

    /** Plays the location service: records each call and answers its callback with status 0. */
    static class LocationServiceBinder extends Binder {
        int code;
        int operation;
        IBinder wrapper;
        String name;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Reads the interface token and fails if the proxy wrote a different descriptor.
            data.enforceInterface(LocationServiceProxy.DESCRIPTOR);
            this.code = code;
            // The first int after the token must be 1; the request fields are read after it.
            assertEquals(1, data.readInt());
            operation = data.readInt();
            wrapper = data.readStrongBinder();
            IBinder callback;
            // The two transaction codes carry the name and the callback in opposite order, so the
            // read order must follow the code.
            if (code == 89) {
                name = data.readString();
                callback = data.readStrongBinder();
            } else {
                callback = data.readStrongBinder();
                name = data.readString();
            }
            // One int, 0, is written and rewound to position 0 so the callback reads it from the
            // start.
            Parcel status = Parcel.obtain();
            status.writeInt(0);
            status.setDataPosition(0);
            try {
                // Calls the callback before returning, so the source's task is already complete
                // when removeListener comes back.
                callback.transact(IBinder.FIRST_CALL_TRANSACTION, status, null, 0);
            } catch (Exception e) {
                // Any exception from the callback fails the test.
                throw new AssertionError(e);
            }
            status.recycle();
            // Writes the no-exception header that the proxy reads from reply.
            reply.writeNoException();
            return true;
        }
    }

    @Test
    public void wrapsNamedComponentsInTracing() {
        Set<Class<?>> provided = Collections.singleton(String.class);
        RegisteredComponent named = new RegisteredComponent("fire-perf", provided, Collections.emptySet(), 1, 2,
                container -> "created", Collections.emptySet());
        RegisteredComponent unnamed = new RegisteredComponent(null, provided, Collections.emptySet(), 0, 0,
                container -> "plain", Collections.emptySet());
        // process takes a supplier of the component list. Named components come back rebuilt
        // around a TracingFactory, while unnamed ones are returned as the very same object.
        List out = new FlagProvider(0).process(() -> Arrays.asList(named, unnamed));
        assertEquals(2, out.size());
        RegisteredComponent traced = (RegisteredComponent) out.get(0);
        assertTrue(traced.factory instanceof TracingFactory);
        // The tracing factory still returns the inner factory's result.
        assertEquals("created", traced.factory.create(null));
        assertEquals("fire-perf", traced.name);
        // The rebuilt component keeps the same provided-interface set object and copies both int
        // settings.
        assertSame(provided, traced.providedInterfaces);
        assertEquals(1, traced.instantiation);
        assertEquals(2, traced.type);
        assertSame(unnamed, out.get(1));
    }

    @Test
    public void selectsRemoteThenLocalModule() {
        int[] localQueries = new int[1];
        class Versions implements ModuleVersions {
            final int remote;
            final int local;

            Versions(int remote, int local) {
                this.remote = remote;
                this.local = local;
            }

            public int getRemoteVersion(android.content.Context context, String id, boolean staging) {
                return remote;
            }

            public int getLocalVersion(android.content.Context context, String id) {
                localQueries[0]++;
                return local;
            }
        }
        // A non-zero remote version wins with selection 1, and the local version is never queried.
        SelectionResult remote = new FlagProvider(0).selectModule(null, "module", new Versions(7, 3));
        assertEquals(1, remote.selection);
        assertEquals(7, remote.remoteVersion);
        assertEquals(0, localQueries[0]);
        // Otherwise a non-zero local version gives selection -1. With both at zero the selection
        // is 0.
        SelectionResult local = new FlagProvider(0).selectModule(null, "module", new Versions(0, 3));
        assertEquals(-1, local.selection);
        assertEquals(3, local.localVersion);
        assertEquals(0, new FlagProvider(0).selectModule(null, "module", new Versions(0, 0)).selection);
    }

    @Test
    public void removesListenersThroughTheService() throws Exception {
        // Runs once with the unregister-with-callback feature and once without. Both runs must end
        // with the listener cleared, the map emptied and the task true.
        for (boolean withFeature : new boolean[] {true, false}) {
            LocationServiceBinder service = new LocationServiceBinder();
            Set<String> features = withFeature ? Collections.singleton(LocationFeatures.UNREGISTER_WITH_CALLBACK) : Collections.emptySet();
            LocationClient client = new LocationClient(new LocationServiceProxy(service), features);
            ListenerHolder holder = new ListenerHolder("listener");
            ListenerWrapper wrapper = new ListenerWrapper(new HolderOwner(holder));
            ListenerHolder.ListenerKey key = new ListenerHolder.ListenerKey();
            client.listeners.put(key, wrapper);
            CompletionSource source = new CompletionSource();
            new FlagProvider(0).removeListener(client, key, true, source);
            // With the feature the service sees code 89 and a name of ILocationCallback@ followed
            // by the wrapper's identity hash. Without it, the code is 59 and no name is sent.
            assertEquals(withFeature ? 89 : 59, service.code);
            assertEquals(2, service.operation);
            assertSame(wrapper, service.wrapper);
            assertEquals(withFeature ? "ILocationCallback@" + System.identityHashCode(wrapper) : null, service.name);
            assertEquals(Boolean.TRUE, source.task.getResult());
            assertNull(holder.listener);
            assertTrue(client.listeners.isEmpty());
        }
    }

    @Test
    public void removesListenersWithoutTheService() throws Exception {
        LocationClient client = new LocationClient(null, Collections.emptySet());
        CompletionSource unknown = new CompletionSource();
        // Removing a key that was never registered completes the task with false, even without a
        // service.
        new FlagProvider(0).removeListener(client, new ListenerHolder.ListenerKey(), true, unknown);
        assertEquals(Boolean.FALSE, unknown.task.getResult());

        ListenerHolder holder = new ListenerHolder("listener");
        ListenerHolder.ListenerKey key = new ListenerHolder.ListenerKey();
        client.listeners.put(key, new ListenerWrapper(new HolderOwner(holder)));
        CompletionSource local = new CompletionSource();
        // With false the service is never reached, since it is null here. The listener is still
        // cleared and the task gets true.
        new FlagProvider(0).removeListener(client, key, false, local);
        assertEquals(Boolean.TRUE, local.task.getResult());
        assertNull(holder.listener);
    }

    @Test
    public void createsComponents() {
        // The int 9 makes create return a ReportingService. The int 0 returns an EventReporter and
        // also installs new DefaultSettings.
        assertTrue(new FlagProvider(9).create(type -> null) instanceof ReportingService);
        // Reading the installed settings first lets assertNotSame prove that a fresh object was
        // installed.
        DefaultSettings before = TransportSettings.installed;
        assertTrue(new FlagProvider(0).create(type -> null) instanceof EventReporter);
        assertTrue(TransportSettings.installed != null);
        assertNotSame(before, TransportSettings.installed);
    }

    @Test
    public void answersEachFlag() {
        // Each INSTANCE_n must return its paired flag's current value. Long-valued flags are
        // narrowed to int, so values outside the int range wrap.
        assertEquals(B3_2.a.b(), FlagProvider.INSTANCE_12.getValue());
        assertEquals(Z3.a.b(), FlagProvider.INSTANCE_13.getValue());
        assertEquals((int) (long) (Long) g3_2.q0.b(), FlagProvider.INSTANCE_14.getValue());
        assertEquals(g3_2.T.b(), FlagProvider.INSTANCE_15.getValue());
        assertEquals((int) (long) (Long) g3_2.P.b(), FlagProvider.INSTANCE_16.getValue());
        assertEquals(g3_2.f.b(), FlagProvider.INSTANCE_17.getValue());
        assertEquals(g3_2.z.b(), FlagProvider.INSTANCE_18.getValue());
        assertEquals(g3_2.t0.b(), FlagProvider.INSTANCE_19.getValue());
        assertEquals(g3_2.G.b(), FlagProvider.INSTANCE_20.getValue());
        assertEquals(Q3_2.b.b(), FlagProvider.INSTANCE_21.getValue());
        assertEquals((int) (long) (Long) g3_2.d.b(), FlagProvider.INSTANCE_22.getValue());
        assertEquals(g3_2.c0.b(), FlagProvider.INSTANCE_23.getValue());
        assertEquals(g3_2.k.b(), FlagProvider.INSTANCE_24.getValue());
        assertEquals((int) (long) (Long) g3_2.w.b(), FlagProvider.INSTANCE_25.getValue());
        assertEquals(y3_2.a.b(), FlagProvider.INSTANCE_26.getValue());
        assertEquals((int) (long) (Long) j3_2.a.b(), FlagProvider.INSTANCE_27.getValue());
        assertEquals((int) (long) (Long) g3_2.m0.b(), FlagProvider.INSTANCE_28.getValue());
        assertEquals(p3_2.b.b(), FlagProvider.INSTANCE_29.getValue());
    }

    @Test
    public void logsFailuresUnderOptionalModuleUtils() {
        // onFailure is expected to log at error level under the OptionalModuleUtils tag, with the
        // exception attached.
        new FlagProvider(0).onFailure(new IllegalStateException("module"));
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("OptionalModuleUtils").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("module", item.throwable.getMessage());
    }

    @Test
    public void perfLoggerLogsOnlyWhenEnabledInEnglish() {
        PerfLogger logger = PerfLogger.getInstance();
        assertSame(FlagProvider.sharedInstance, logger.delegate);
        // The logger starts disabled, so nothing is logged under its tag.
        logger.logDebug("hidden");
        assertTrue(ShadowLog.getLogsForTag("FirebasePerformance").isEmpty());
        Locale locale = Locale.getDefault();
        // With the German default locale, 1.5 would show as 1,5 and 1000 as 1.000. The expected
        // 1.5 and 1,000 therefore show the logger formatting with a fixed locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            logger.enabled = true;
            logger.logDebug("debug");
            logger.logDebugFormat("%.1f", 1.5);
            logger.logErrorFormat("%,d", 1000);
            logger.logInfoFormat("%s", "info");
            logger.logWarn("warn");
            logger.logWarnFormat("%.2f", 0.25);
        } finally {
            // Restores the default locale so later tests do not inherit German formatting.
            Locale.setDefault(locale);
        }
        StringBuilder seen = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebasePerformance")) {
            seen.append(item.type).append(':').append(item.msg).append(' ');
        }
        // The numbers are android.util.Log priorities: 3 debug, 4 info, 5 warn, 6 error. The
        // entries appear in call order.
        assertEquals("3:debug 3:1.5 6:1,000 4:info 5:warn 5:0.25 ", seen.toString());
    }
}
