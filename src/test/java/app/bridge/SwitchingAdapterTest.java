/*
 * Exercises SwitchingAdapter, whose constructors take an int and one target object and whose many
 * callback methods act on that target in ways that depend on the int. Each test builds an adapter
 * with the int the behaviour needs, makes one call and checks the side effects on the target.
 * Robolectric supplies real Android views, surfaces, a location manager and the main looper. Some
 * tests idle that looper so that posted work and simulated fixes are delivered before the
 * assertions run. The small nested classes record channel answers, positions and image closing, so
 * results can be read back without real Flutter or camera objects.
 */
package app.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.shared.TaskUtils;

import branch.BranchHandler;
import branch.PendingResult;

import camera.CameraSurfaceRequest;
import camera.ImageForwarder;

import cameraplugin.ErrorReporter;
import cameraplugin.PreviewProxy;
import cameraplugin.StateForwarder;
import cameraplugin.ValueForwarder;

import channel.ClosableChannel;

import codec.CueEncoder;

import com.google.common.util.concurrent.ListenableFuture;

import crashlytics.SessionReport;
import crashlytics.TaskSupplier;

import errors.ErrorCodes;

import extractor.StreamMetadata;


import geolocator.LocationTracker;
import geolocator.ServiceStatusHandler;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.TextureRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import location.SettingsResponse;
import location.SettingsResult;
import location.SettingsStates;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import playback.CueSink;

import positions.PositionCallback;

import prefs.Preferences;
import prefs.Transformer;

import processing.SettableHolder;
import processing.SurfaceOutputHolder;

import requests.RequestListener;

import state.StateSnapshot;

import subtitle.SubtitleCollector;
import subtitle.SubtitleSample;
import subtitle.TimedCues;

import tasks.CompletionSource;
import tasks.TaskHandle;

import transform.OutputResult;

@RunWith(RobolectricTestRunner.class)
public class SwitchingAdapterTest {

    /**
     * The public no-argument constructor sets value to 1. An instance that holds 0 was therefore
     * made without running this constructor.
     */
    public static class Counted {
        public int value;

        public Counted() {
            value = 1;
        }
    }

    /**
     * Always throws. The test uses it to check that a constructor failure reaches the caller
     * wrapped, with the original message kept on the cause.
     */
    public static class Throwing {
        public Throwing() {
            throw new IllegalStateException("refused");
        }
    }

    /** Records what a MethodChannel.Result is given. */
    static class Answer implements MethodChannel.Result {
        /**
         * These stay null until success or error runs; notImplemented records nothing, so an
         * unanswered call looks the same as one left unimplemented.
         */
        Object value;
        String errorCode;
        String errorMessage;

        public void success(Object result) {
            value = result;
        }

        public void error(String code, String message, Object details) {
            errorCode = code;
            errorMessage = message;
        }

        public void notImplemented() {
        }
    }

    /** Records positions and errors. */
    static class Positions implements PositionCallback {
        final List<Location> locations = new ArrayList<>();
        /**
         * Holds only the most recent error; earlier errors are overwritten.
         */
        ErrorCodes error;

        public void onPosition(Location location) {
            locations.add(location);
        }

        public void onError(ErrorCodes error) {
            this.error = error;
        }
    }

    /** An image reader whose latest image records that it was closed. */
    static class Reader implements ImageReaderProxy {
        boolean closed;
        /**
         * The lambda sets closed, so closing the acquired image can be seen without a real camera
         * image.
         */
        final AutoCloseable image = () -> closed = true;

        public AutoCloseable acquireLatestImage() {
            return image;
        }
    }

    @Test
    public void createsInstances() throws Exception {
        // The int 6 with a Constructor calls it, giving value 1. For Throwing, a RuntimeException
        // is expected whose cause carries the original IllegalStateException message.
        assertEquals(1, ((Counted) new SwitchingAdapter(6, Counted.class.getConstructor()).construct()).value);
        RuntimeException failure = assertThrows(RuntimeException.class,
                () -> new SwitchingAdapter(6, Throwing.class.getConstructor()).construct());
        assertEquals("refused", failure.getCause().getMessage());
        // The int 0 with a Class is expected to give an instance whose value is 0. The constructor
        // that sets 1 was therefore bypassed.
        assertEquals(0, ((Counted) new SwitchingAdapter(0, Counted.class).construct()).value);
    }

    @Test
    public void configuresPreviewSurface() {
        Surface surface = new Surface(new SurfaceTexture(1));
        int[] size = new int[2];
        // Records the size it is given and hands out one real surface, so the test can check both
        // the sizing and the release afterwards.
        TextureRegistry.SurfaceProducer producer = new TextureRegistry.SurfaceProducer() {
            public void setCallback(Callback callback) {
            }

            public void setSize(int width, int height) {
                size[0] = width;
                size[1] = height;
            }

            public Surface getSurface() {
                return surface;
            }
        };
        CameraSurfaceRequest request = new CameraSurfaceRequest(new Size(640, 480));
        new SwitchingAdapter(new PreviewProxy(), producer).configureSurface(request);
        // The producer is expected to be sized to the request's resolution, 640 by 480, and its
        // surface handed to the request.
        assertArrayEquals(new int[] {640, 480}, size);
        assertSame(surface, request.surface);
        // Passing any result to the request's consumer is expected to release the surface, so
        // isValid turns false.
        request.resultConsumer.accept("done");
        assertFalse(surface.isValid());
    }

    @Test
    public void transformsValues() {
        StateSnapshot snapshot = new StateSnapshot();
        Preferences preferences = new Preferences();
        // The lambdas compare by identity. That works here because equal string literals are
        // interned to one object. The int 0 makes both apply and map delegate to the transformer.
        assertSame(snapshot, new SwitchingAdapter(0, (Transformer) value -> value == "state" ? snapshot : null).apply("state"));
        assertSame(preferences, new SwitchingAdapter(0, (Transformer) value -> value == "prefs" ? preferences : null).map("prefs"));
        OutputResult output = new OutputResult();
        // With the int 25 and no target, map is expected to return its argument itself.
        assertSame(output, new SwitchingAdapter(25, null).map(output));
    }

    @Test
    public void visitsViewsOfTheGivenClasses() {
        Context context = RuntimeEnvironment.getApplication();
        // Button is a subclass of TextView. run is expected to be true for a Button and false for
        // a plain View, so subclasses of the listed classes must count as matches.
        SwitchingAdapter visitor = new SwitchingAdapter(0, new Class[] {TextView.class});
        assertTrue(visitor.run(new Button(context)));
        assertFalse(visitor.run(new View(context)));
    }

    @Test
    public void collectsSubtitlesFromTheSeekTime() {
        List<Object> written = new ArrayList<>();
        // written::add fits MediaConsumer, so every sample the collector writes ends up in
        // written.
        SubtitleCollector collector = new SubtitleCollector(written::add);
        SwitchingAdapter adapter = new SwitchingAdapter(26, collector);
        // No seek time has been set yet, so this cue at 1000 is expected to be written.
        adapter.accept(new TimedCues(Collections.singletonList("early"), 1000, 500));
        collector.seekTimeUs = 2000;
        // With the seek time at 2000, the cue at 1999 is stored in samples but not written. The
        // cue at 2000 is both stored and written. That gives 3 samples and 2 writes in total.
        adapter.accept(new TimedCues(Collections.singletonList("before"), 1999, 500));
        adapter.accept(new TimedCues(Arrays.asList("at", "seek"), 2000, 700));
        assertEquals(3, collector.samples.size());
        assertEquals(2, written.size());
        SubtitleSample last = (SubtitleSample) written.get(1);
        assertEquals(2000, last.timeUs);
        // The written sample keeps the cue's start time, and its bytes must equal CueEncoder's
        // encoding of the same cue list and duration.
        assertArrayEquals(CueEncoder.encode(Arrays.asList("at", "seek"), 700), last.data);

        List<TimedCues> sunk = new ArrayList<>();
        TimedCues cues = new TimedCues(Collections.emptyList(), 0, 0);
        // The int 0 with a CueSink is expected to pass the TimedCues object itself through, not a
        // copy.
        new SwitchingAdapter(0, (CueSink) sunk::add).accept(cues);
        assertSame(cues, sunk.get(0));
    }

    @Test
    public void forwardsSuccessValues() {
        List<Object> forwarded = new ArrayList<>();
        // The ints 13 and 14 route onSuccess to the two forwarder types; the values must arrive in
        // call order.
        new SwitchingAdapter(13, (ValueForwarder) forwarded::add).onSuccess("value");
        new SwitchingAdapter(14, (StateForwarder) forwarded::add).onSuccess("state");
        assertEquals(Arrays.asList("value", "state"), forwarded);

        Positions positions = new Positions();
        Location last = new Location("fused");
        // The int 0 with a PositionCallback is expected to deliver the successful location as a
        // position.
        new SwitchingAdapter(0, positions).onSuccess(last);
        assertSame(last, positions.locations.get(0));

        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        LocationTracker tracker = new LocationTracker(manager, positions);
        // With a pending provider set on the tracker, onSuccess with the int 20 is expected to
        // subscribe it to that provider. The simulated fix then reaches positions as the second
        // location once the main looper is idled, with latitude 48.1 unchanged.
        tracker.pendingRequest = LocationManager.GPS_PROVIDER;
        new SwitchingAdapter(20, tracker).onSuccess(null);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.1);
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, positions.locations.size());
        assertEquals(48.1, positions.locations.get(1).getLatitude(), 0);
    }

    @Test
    public void forwardsOrDiscardsImages() {
        List<Object> images = new ArrayList<>();
        ImageForwarder forwarder = new ImageForwarder(images::add);
        Reader reader = new Reader();
        // The int 9 hands the reader's latest image to the forwarder, which counts it and passes
        // the same object on.
        new SwitchingAdapter(9, forwarder).onImageAvailable(reader);
        assertEquals(1, forwarder.imageCount);
        assertSame(reader.image, images.get(0));

        // The int 0 with no target is expected to acquire the latest image and close it.
        new SwitchingAdapter(0, null).onImageAvailable(reader);
        assertTrue(reader.closed);
        // A reader that throws when asked for an image must not make onImageAvailable throw. The
        // test passes just by returning normally.
        new SwitchingAdapter(0, null).onImageAvailable(new Reader() {
            public AutoCloseable acquireLatestImage() {
                throw new IllegalStateException("reader closed");
            }
        });
    }

    @Test
    public void completesChannelsAndLocationSettings() {
        // The messenger lambda ignores all traffic. Setting a handler first makes sure there is a
        // non-null handler whose clearing can be seen.
        MethodChannel channel = new MethodChannel((name, call) -> { }, "geolocator");
        channel.setMethodCallHandler((MethodCall call, MethodChannel.Result result) -> { });
        // The int 16 with a ClosableChannel is expected to clear the channel's handler on
        // completion, even when the task passed in is null.
        new SwitchingAdapter(16, new ClosableChannel(channel)).onComplete(null);
        assertNull(channel.handler);

        // A successful settings task with only the network flag set answers true, and with neither
        // flag set answers false.
        assertEquals(Boolean.TRUE, settingsAnswer(TaskUtils.completed(settings(false, true))).value);
        assertEquals(Boolean.FALSE, settingsAnswer(TaskUtils.completed(settings(false, false))).value);
        // A successful task with a null response answers the LOCATION_SERVICES_DISABLED error, and
        // so does a failed task. The error message is that error's description.
        assertEquals("LOCATION_SERVICES_DISABLED", settingsAnswer(TaskUtils.completed(null)).errorCode);
        CompletionSource failed = new CompletionSource();
        failed.setException(new IllegalStateException("settings"));
        Answer answer = settingsAnswer(failed.task);
        assertEquals("LOCATION_SERVICES_DISABLED", answer.errorCode);
        assertEquals(ErrorCodes.locationServicesDisabled.toDescription(), answer.errorMessage);
    }

    /**
     * Nests the two flags the way a settings response holds them: response, then result, then
     * states.
     */
    private static SettingsResponse settings(boolean gps, boolean network) {
        return new SettingsResponse(new SettingsResult(new SettingsStates(gps, network)));
    }

    /**
     * Runs one completed or failed task through a ServiceStatusHandler under the int 0 and returns
     * what it answered.
     */
    private static Answer settingsAnswer(TaskHandle task) {
        Answer answer = new Answer();
        new SwitchingAdapter(0, new ServiceStatusHandler(answer)).onComplete(task);
        return answer;
    }

    @Test
    public void reportsFailures() {
        List<String> reports = new ArrayList<>();
        // The int 15 reports the exception's message. When the message is null it falls back to
        // the exception's string form, which is just the class name.
        new SwitchingAdapter(15, (ErrorReporter) reports::add).onFailure(new IllegalStateException("camera busy"));
        new SwitchingAdapter(15, (ErrorReporter) reports::add).onFailure(new IllegalStateException());
        assertEquals(Arrays.asList("camera busy", "java.lang.IllegalStateException"), reports);

        Positions positions = new Positions();
        // The int 0 with a PositionCallback is expected to map any failure to
        // errorWhileAcquiringPosition.
        new SwitchingAdapter(0, positions).onFailure(new Exception("no fix"));
        assertEquals(ErrorCodes.errorWhileAcquiringPosition, positions.error);
    }

    @Test
    public void deliversBranchSessions() throws Exception {
        BranchHandler handler = new BranchHandler();
        SwitchingAdapter adapter = new SwitchingAdapter(0, handler);
        // With no pending init result, the session JSON is converted into nested maps and lists
        // and parked in pendingParams.
        adapter.onInitFinished(new JSONObject("{\"campaign\":{\"tags\":[1,\"a\"]}}"), null);
        Map<String, Object> expected = new HashMap<>();
        expected.put("campaign", Collections.singletonMap("tags", Arrays.asList(1, "a")));
        assertEquals(expected, handler.pendingParams);

        Answer answer = new Answer();
        handler.initResult = new PendingResult(answer);
        Branch.getInstance().latestReferringParams = new JSONObject("{\"latest\":true}");
        // An error with code -118 is answered with the latest referring params instead of an
        // error, and pendingParams is cleared. The answer is posted, so the looper must be idled
        // first.
        adapter.onInitFinished(null, new BranchError("already initialised", -118));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonMap("latest", true), answer.value);
        assertNull(handler.pendingParams);
        // The init result has already been answered, so a later session goes back to pendingParams
        // and the earlier answer stays the same.
        adapter.onInitFinished(new JSONObject("{\"again\":1}"), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonMap("again", 1), handler.pendingParams);
        assertEquals(Collections.singletonMap("latest", true), answer.value);

        Answer failed = new Answer();
        handler.initResult = new PendingResult(failed);
        // Any other error code is answered as an error whose code is the number as text, for
        // example "-113", with the error's message.
        adapter.onInitFinished(null, new BranchError("network", -113));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("-113", failed.errorCode);
        assertEquals("network", failed.errorMessage);

        BranchError kept = new BranchError("network", -113);
        // With no init result waiting, the error is kept on the handler as initError, as the same
        // object.
        adapter.onInitFinished(null, kept);
        assertSame(kept, handler.initError);
    }

    @Test
    public void continuesTasks() throws Exception {
        File report = File.createTempFile("report", ".json");
        // The int 2 with a completed SessionReport returns true and deletes the report file. A
        // failed task gives false.
        assertEquals(Boolean.TRUE, new SwitchingAdapter(2, null).then(TaskUtils.completed(new SessionReport("s1", report))));
        assertFalse(report.exists());
        CompletionSource failed = new CompletionSource();
        failed.setException(new IllegalStateException("transport"));
        assertEquals(Boolean.FALSE, new SwitchingAdapter(2, null).then(failed.task));

        CountDownLatch latch = new CountDownLatch(1);
        // The int 3 counts the latch down and ignores the task argument, which is null here.
        new SwitchingAdapter(3, latch).then(null);
        assertEquals(0, latch.getCount());

        TaskHandle supplied = TaskUtils.completed("supplied");
        // The int 4 returns the supplier's task itself rather than a wrapper.
        assertSame(supplied, new SwitchingAdapter(4, (TaskSupplier) () -> supplied).then(null));

        boolean[] ran = new boolean[1];
        // The int 0 with a Runnable runs it at once and returns a task that has already succeeded.
        TaskHandle done = (TaskHandle) new SwitchingAdapter(0, (Runnable) () -> ran[0] = true).then(null);
        assertTrue(ran[0]);
        assertTrue(done.isSuccessful());
    }

    @Test
    public void scalesTimestampsToSampleIndexes() {
        SwitchingAdapter converter = new SwitchingAdapter(0, new StreamMetadata(44100, 100000));
        // The timestamp is scaled by the first number over one million: 2,000,000 × 44,100 /
        // 1,000,000 = 88,200.
        assertEquals(88200, converter.scaleTimestamp(2000000));
        // Negative input clamps to 0, and large input clamps to 99,999, one below the second
        // number passed in.
        assertEquals(0, converter.scaleTimestamp(-5));
        assertEquals(99999, converter.scaleTimestamp(10000000));
    }

    @Test
    public void attachesFutureCompleters() throws Exception {
        RequestListener listener = new RequestListener();
        // The int 1 stores the completer in the listener and returns a tag built from the
        // listener's toString, which appears in the future's toString.
        ListenableFuture future = CallbackToFutureAdapter.getFuture(new SwitchingAdapter(1, listener));
        assertTrue(future.toString().contains("RequestCompleteListener[" + listener + "]"));
        // Setting a value through the stored completer is what finishes the future.
        listener.completer.set("done");
        assertEquals("done", future.get());
        SettableHolder holder = new SettableHolder();
        // The int 23 is only expected to store the completer in the holder.
        CallbackToFutureAdapter.getFuture(new SwitchingAdapter(23, holder));
        assertNotNull(holder.completer);
        SurfaceOutputHolder output = new SurfaceOutputHolder();
        // The int 0 with a SurfaceOutputHolder stores the close completer and tags the future with
        // fixed text.
        future = CallbackToFutureAdapter.getFuture(new SwitchingAdapter(0, output));
        assertTrue(future.toString().contains("SurfaceOutputImpl close future complete"));
        assertNotNull(output.closeCompleter);
    }
}
