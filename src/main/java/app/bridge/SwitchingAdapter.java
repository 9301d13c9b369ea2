/*
 * Routes many unrelated callback interfaces through one object: every method casts the stored
 * target to the type that callback needs and works on it, and in methods with several branches the
 * kind number picks the branch. The two final fields are the only state, so a caller must pair
 * each kind with a target of the matching type, or the cast throws ClassCastException when the
 * callback fires. The branches cover reflective object creation, camera surface and image
 * callbacks, subtitle cues, task continuations and listeners, location-settings results and
 * referral-session init results.
 */
package app.bridge;

import crashlytics.SessionReport;
import crashlytics.TaskSupplier;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;

import camera.CameraSurfaceRequest;
import camera.ImageForwarder;
import camera.SurfaceRequestHandler;

import branch.BranchHandler;
import branch.JsonConverter;
import branch.PendingResult;

import cameraplugin.ErrorReporter;
import cameraplugin.PreviewProxy;
import cameraplugin.StateForwarder;
import cameraplugin.SurfaceCallback;
import cameraplugin.ValueForwarder;

import processing.SettableHolder;
import processing.SurfaceOutputHolder;

import transform.OutputResult;

import app.shared.CameraLog;
import app.shared.Logging;
import app.shared.TaskUtils;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import android.location.Location;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.camera.core.impl.ImageReaderProxy;

import com.google.android.gms.common.api.Response;

import tasks.CompletionListener;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.TaskContinuation;
import tasks.TaskHandle;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.flutter.util.ViewUtils;
import io.flutter.view.TextureRegistry;

import java.util.Objects;

import mapping.ValueMapper;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import playback.CueSink;

import org.json.JSONException;
import org.json.JSONObject;

import extractor.StreamMetadata;
import extractor.TimestampConverter;

import callbacks.CallbackAdapter;
import channel.ClosableChannel;
import codec.CueEncoder;
import errors.ErrorCodes;
import functions.ValueFunction;
import geolocator.LocationTracker;
import geolocator.ServiceStatusHandler;
import location.SettingsResponse;
import location.SettingsResult;
import location.SettingsStates;
import logging.CrashLogger;
import media.MediaConsumer;
import media.Numbers;
import positions.PositionCallback;
import prefs.Preferences;
import prefs.Transformer;
import requests.RequestListener;
import state.StateSnapshot;
import subtitle.SubtitleCollector;
import subtitle.SubtitleSample;
import subtitle.TimedCues;

public final class SwitchingAdapter implements TimestampConverter, CallbackToFutureAdapter.Resolver, TaskContinuation, ObjectConstructor,
		ImageReaderProxy.OnImageAvailableListener, Branch.BranchReferralInitListener, SurfaceRequestHandler, SuccessListener,
		FailureListener, CompletionListener, ViewUtils.ViewVisitor, ValueMapper, MediaConsumer, ValueFunction, Function {

	/**
	 * Selects the branch in methods that switch on it; methods that do not switch ignore it, and
	 * any value not matched by a case falls to that method's default branch.
	 */
	public final int kind;
	public final Object target; // kind に応じた型のオブジェクトが代入される

	public SwitchingAdapter( int kind, Object target ) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Fixes kind at 12 and keeps only the producer as target; configureSurface relies on that
	 * cast.
	 */
	public SwitchingAdapter( PreviewProxy preview, TextureRegistry.SurfaceProducer producer ) {
		this.kind = 12;
		this.target = producer;
	}

	@Override
	public Object construct() {
		switch ( this.kind ) {
			case 6:
				// Kind 6 holds a no-argument Constructor; InvocationTargetException is unwrapped
				// to its cause so the wrapper reports the constructor's own exception.
				Constructor<?> constructor = (Constructor<?>) target;
				try {
					return constructor.newInstance();
				} catch ( InstantiationException e) {
					throw new RuntimeException( "Failed to invoke constructor '" + ReflectionHelper.constructorToString( constructor ) + "' with no args", e );
				} catch ( InvocationTargetException e) {
					throw new RuntimeException( "Failed to invoke constructor '" + ReflectionHelper.constructorToString( constructor ) + "' with no args", e.getCause() );
				} catch ( IllegalAccessException e) {
					throw new RuntimeException(

						"Unexpected IllegalAccessException occurred (Gson 2.12.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
						e
					);
				}
			default:
				// Any other kind expects a Class and allocates it through UnsafeAllocator, so no
				// constructor runs and fields keep their default values.
				Class<?> rawType = (Class<?>) target;
				try {
					return UnsafeAllocator.INSTANCE.newInstance( rawType );
				} catch ( Exception e) {
					throw new RuntimeException(

						"Unable to create instance of " + rawType +
						". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
						e
					);
				}
		}
	}

	@Override
	public void configureSurface( CameraSurfaceRequest request ) {
		SurfaceCallback callback = new SurfaceCallback( request );
		TextureRegistry.SurfaceProducer surfaceProducer = (TextureRegistry.SurfaceProducer) target;
		// The callback is registered before the size is set and the surface fetched, so it is in
		// place for any event those calls cause.
		surfaceProducer.setCallback( callback );
		Size size = request.resolution;
		surfaceProducer.setSize( size.getWidth(), size.getHeight() );
		Surface surface = surfaceProducer.getSurface();
		// Runnable::run as the executor runs the result callback directly on whichever thread
		// completes the request; the CallbackAdapter gets kind 2 and the same surface.
		request.provideSurface( surface, Runnable::run, new CallbackAdapter( 2, surface ) );
	}

	@Override
	public StateSnapshot apply( Object obj ) {
		return (StateSnapshot) ( (Transformer) target ).transform( obj );
	}

	@Override
	public boolean run( View view ) {
		// The target must be an array of Class objects, and the result comes straight from
		// ViewUtils.b.
		return ViewUtils.b( (Class[]) target, view );
	}

	@Override
	public void accept( Object obj ) {
		TimedCues cues = (TimedCues) obj;
		switch ( this.kind ) {
			case 26:
				SubtitleCollector collector = (SubtitleCollector) target;
				// Each cue batch is encoded and appended to samples first, so every sample is kept
				// even when it is not written right away.
				SubtitleSample sample = new SubtitleSample( cues.startTimeUs, CueEncoder.encode( cues.cues, cues.durationUs ) );
				collector.samples.add(sample);
				long seekTimeUs = collector.seekTimeUs;
				// 未設定値 (-9223372036854775807L) のときは常に書き出す
				if ( seekTimeUs == -9223372036854775807L || cues.startTimeUs >= seekTimeUs ) {
					collector.writeSample(sample);
				}
				return;
			default:
				( (CueSink) target ).onCues( cues );
				return;
		}
	}

	@Override
	public void onSuccess(Object obj) {
		switch ( this.kind ) {
			case 13:
				( (ValueForwarder) target ).forward( obj );
				return;
			case 14:
				( (StateForwarder) target ).forward( obj );
				return;
			case 20:
				LocationTracker tracker = (LocationTracker) target;
				// Kind 20 ignores the success value and re-requests updates with the request
				// already pending on the tracker.
				tracker.requestUpdates( tracker.pendingRequest );
				return;
			default:
				( (PositionCallback) target ).onPosition((Location) obj);
		}
	}

	@Override
	public void onImageAvailable( ImageReaderProxy imageReader ) {
		try {
			switch ( this.kind ) {
				case 9:
					ImageForwarder forwarder = (ImageForwarder) target;
					// The counter is bumped under the forwarder's lock, but forwardImages is
					// called after the lock is released.
					synchronized ( forwarder.lock ) {
						forwarder.imageCount++;
					}
					forwarder.forwardImages( imageReader );
					return;
				default:
					try {
						// Other kinds take the newest image only to close it; an
						// IllegalStateException from the reader is swallowed, so nothing is logged
						// or closed in that case.
						AutoCloseable image = imageReader.acquireLatestImage();
						if ( image != null ) {
							Logging.prepare();
							CameraLog.warn( "CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + image );
							image.close();
						}
					} catch ( IllegalStateException e) {
					}
					return;
			}
		} catch ( Throwable thrown ) {
			// Any throwable, checked ones included, is rethrown unchanged; writing throw lets the
			// compiler treat the call as ending the path.
			throw sneakyThrow( thrown );
		}
	}

	@Override
	public void onComplete( TaskHandle task ) {
		switch ( this.kind ) {
			case 16:
				( (ClosableChannel) target ).close();
				return;
			default:
				boolean successful = task.isSuccessful();
				// The default branch answers a location-service query on the handler's result,
				// sending exactly one success or error per completion.
				ServiceStatusHandler handler = (ServiceStatusHandler) target;
				String details = null;
				if ( !successful ) {
					ErrorCodes disabled = ErrorCodes.locationServicesDisabled;
					String code = disabled.toString();
					String message = disabled.toDescription();
					handler.result.error( code, message, details );
					return;
				}
				Response response = (SettingsResponse) task.getResult();
				if ( response != null ) {
					SettingsStates states = ( (SettingsResult) response.getResult() ).states;
					boolean usable = false;
					// A null states object counts as unusable; either provider being usable is
					// enough, so gps false and network true gives true.
					boolean gpsUsable = states != null && states.gpsUsable;
					boolean networkUsable = states != null && states.networkLocationUsable;
					if ( gpsUsable || networkUsable ) {
						usable = true;
					}


					handler.result.success( Boolean.valueOf(usable) );
					return;
				}
				// A successful task with a null response is reported with the same
				// disabled-services error as a failed task.
				handler.result.error(

					ErrorCodes.locationServicesDisabled.toString(),
					ErrorCodes.locationServicesDisabled.toDescription(),
					null
				);
		}
	}

	@Override
	public void onFailure(Exception exc) {
		switch ( this.kind ) {
			case 15:
				String localizedMessage = exc.getLocalizedMessage();
				// Falls back to toString when there is no localized message, so the reporter never
				// receives null from this branch.
				if (localizedMessage == null) {
					localizedMessage = exc.toString();
				}
				( (ErrorReporter) target ).report(localizedMessage);
				return;
			default:
				// Other kinds log and report a fixed position-acquisition error, whatever the
				// exception was.
				Log.e("Geolocator", "Error trying to get last the last known GPS location");
				( (PositionCallback) target ).onError( ErrorCodes.errorWhileAcquiringPosition );
		}
	}

	@Override
	public void onInitFinished( JSONObject referringParams, BranchError error ) {
		BranchHandler handler = (BranchHandler) target;
		JsonConverter converter = handler.converter;
		if ( error == null ) {
			Objects.requireNonNull( referringParams );
			referringParams.toString();
			try {
				HashMap params = JsonConverter.toMap(referringParams);
				// Params are stored first. If a result is already waiting, they are delivered and
				// both are cleared, otherwise they stay for a later caller. A JSONException leaves
				// pendingParams unchanged and reports nothing.
				handler.pendingParams = params;
				PendingResult initResult = handler.initResult;
				if (initResult != null) {
					initResult.success(params);
					handler.pendingParams = null;
					handler.initResult = null;
				}
				return;
			} catch ( JSONException e2) {
				e2.getLocalizedMessage();
				return;
			}
		}
		// This error code is treated like success: the library's latest referring params are
		// delivered in place of the callback's.
		if ( error.getErrorCode() == -118 ) {
			error.getMessage();
			try {
				HashMap latestParams = JsonConverter.toMap(Branch.getInstance().getLatestReferringParams());
				handler.pendingParams = latestParams;
				PendingResult initResult = handler.initResult;
				if (initResult != null) {
					initResult.success(latestParams);
					handler.pendingParams = null;
					handler.initResult = null;
				}
				return;
			} catch ( JSONException e2) {
				e2.getLocalizedMessage();
				return;
			}
		}
		error.toString();
		// A waiting result receives the error and both stored fields are cleared; with no waiter,
		// the error is kept in initError for a later caller.
		PendingResult initResult = handler.initResult;
		if ( initResult != null ) {
			initResult.error(

				String.valueOf(	error.getErrorCode() ),
				error.getMessage(),
				null
			);
			handler.initError = null;
			handler.initResult = null;
			return;
		}
		handler.initError = error;
	}

	@Override
	public Object map( Object obj ) {
		switch ( this.kind ) {
			case 25:
				// Kind 25 only casts the input to OutputResult and returns it, leaving target
				// unused.
				return (OutputResult) obj;
			default:
				return (Preferences) ( (Transformer) target ).transform( obj );
		}
	}

	@Override
	public Object then( TaskHandle task ) {
		switch ( this.kind ) {
			case 2:
				boolean successful = task.isSuccessful();
				boolean enqueued = true;
				if ( !successful ) {
					Log.w( "FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException() );
				} else {
					SessionReport report = (SessionReport) task.getResult();
					CrashLogger logger = CrashLogger.instance;
					logger.debug( "Crashlytics report successfully enqueued to DataTransport: " + report.sessionId );
					File file = report.reportFile;
					// The continuation returns TRUE once enqueueing succeeded, even when the file
					// cannot be deleted; that case only logs a warning.
					if ( file.delete() ) {
						logger.debug( "Deleted report file: " + file.getPath() );
					} else {
						logger.warn( "Crashlytics could not delete report file: " + file.getPath(), null );
					}
					return Boolean.valueOf(enqueued);
				}
				// A failed task yields FALSE after logging its exception.
				enqueued = false;
				return Boolean.valueOf(enqueued);
			case 3:
				( (CountDownLatch) target ).countDown();
				return null;
			case 4:
				return ( (TaskSupplier) target ).call();
			default:
				Runnable runnable = (Runnable) target;
				runnable.run();
				// The default kind runs the Runnable synchronously, then returns an
				// already-completed task holding null.
				return TaskUtils.completed(null);
		}
	}

	@Override
	public long scaleTimestamp( long timeUs ) {
		StreamMetadata metadata = (StreamMetadata) target;
		// Microseconds become a sample index, multiplying before dividing so the fraction is kept;
		// 2,000,000 µs at 44,100 Hz gives 88,200, passed to clamp with bounds 0 and totalSamples −
		// 1.
		return Numbers.clamp( ( timeUs * metadata.sampleRate ) / 1000000, 0, metadata.totalSamples - 1 );
	}

	@Override
	public Object attachCompleter( CallbackToFutureAdapter.Completer completer ) {
		switch ( this.kind ) {
			case 1:
				RequestListener listener = (RequestListener) target;
				listener.completer = completer;
				return "RequestCompleteListener[" + listener + "]";
			case 23:
				SettableHolder holder = (SettableHolder) target;
				holder.completer = completer;
				return "SettableFuture hashCode: " + holder.hashCode();
			default:
				SurfaceOutputHolder output = (SurfaceOutputHolder) target;
				// Any kind other than 1 or 23 is treated as a surface output waiting to be closed.
				output.closeCompleter = completer;
				return "SurfaceOutputImpl close future complete";
		}
	}

	// 検査例外をそのまま再送出する
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
		throw (T) thrown;
	}
}
