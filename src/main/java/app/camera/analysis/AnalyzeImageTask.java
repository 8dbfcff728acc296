/*
 * Runs one camera frame through barcode detection and completes a callback when the frame has been
 * dispatched. run first stops with a CanceledException if analysis is detached, then wraps the
 * frame in a proxy with its rotation and crop. It converts a JPEG or YUV frame into a FrameImage
 * and sometimes logs how long that took on a background executor. It then hands the image to the
 * activity's detector. The completer is set either exceptionally or with null on every path that
 * does not throw.
 */
package app.camera.analysis;

import app.support.ImageTags;

import app.vision.logging.EventBuilder;
import app.vision.logging.EventType;
import app.vision.logging.ImageInfoBuilder;
import app.vision.logging.ImageSource;
import app.vision.logging.LogEvent;
import app.vision.logging.LogEventTask;
import app.vision.logging.LoggedImageFormat;
import app.vision.logging.LoggedImageInfo;
import app.vision.logging.LoggerCache;
import app.vision.logging.LoggerRegistry;
import app.vision.logging.LoggingOptions;
import app.vision.logging.VisionLogger;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import android.os.SystemClock;

import app.barcode.BarcodeDetector;
import app.camera.FrameAnalyzer;
import app.common.Checks;
import app.common.VersionLookup;
import app.concurrent.CallbackAdapter;
import app.errors.CanceledException;
import app.executors.BackgroundExecutor;
import app.scan.BarcodeResultListener;
import app.tasks.AsyncResult;
import app.vision.image.FrameImage;

import com.talsatro.ui.camera.CameraActivity;
import com.talsatro.ui.camera.GraphicOverlay;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class AnalyzeImageTask implements Runnable {
	public final StopCache stopCache;
	public final androidx.camera.core.d_2 imageProxy;
	public final Matrix matrix;
	public final androidx.camera.core.d_2 imageInfo;
	public final Rect cropRect;
	public final GoogleMapsHandlerImpl overlayHolder;
	public final CallbackAdapter.Completer callback;

	public AnalyzeImageTask(
		StopCache stopCache,
		androidx.camera.core.d_2 imageProxy,
		Matrix matrix,
		androidx.camera.core.d_2 imageInfo,
		Rect cropRect,
		GoogleMapsHandlerImpl overlayHolder,
		CallbackAdapter.Completer completer)
	{
		this.stopCache = stopCache;
		this.imageProxy = imageProxy;
		this.matrix = matrix;
		this.imageInfo = imageInfo;
		this.cropRect = cropRect;
		this.overlayHolder = overlayHolder;
		this.callback = completer;
	}

	@Override
	public void run() {
		// A detached analyzer completes the callback exceptionally and does no work on the frame.
		if (!stopCache.attached) {
			callback.setException(new CanceledException("ImageAnalysis is detached"));
			return;
		}
		ImageTags tags = imageProxy.N0().a();
		long timestamp = imageProxy.N0().c();
		int orientation;
		// When output rotation is enabled the frame is already upright, so reporting the relative
		// rotation as well would rotate it twice.
		if (stopCache.outputRotationEnabled) {
			// the frame is already rotated
			orientation = 0;
		}
		else {
			orientation = stopCache.relativeRotation;
		}
		ImageInfoSnapshot info = new ImageInfoSnapshot(tags, timestamp, orientation, matrix);
		AnalysisImageProxy imageProxy2 = new AnalysisImageProxy(imageInfo, null, info);
		// An empty crop rectangle leaves the proxy's default crop untouched.
		if (!cropRect.isEmpty()) {
			imageProxy2.setCropRect(cropRect);
		}
		// This cast chain assumes the analyzer is a FrameAnalyzer hosted by a CameraActivity; any
		// other type throws ClassCastException.
		CameraActivity activity = (CameraActivity) ((FrameAnalyzer) overlayHolder.analyzer).host;
		int flags = CameraActivity.defaultFlags;
		Image image = imageProxy2.proxy.X0();
		// With no underlying image the callback completes with null and nothing is analyzed.
		if (image == null) {
			callback.set(null);
			return;
		}
		int orientation1 = imageProxy2.imageInfo.d();
		// This is the start time for the construction duration that gets logged below.
		long currentTimeMillis = SystemClock.elapsedRealtime();
		FrameImage.checkRotation(orientation1);
		Checks.checkArgument("Only JPEG and YUV_420_888 are supported now",
			image.getFormat() == 256 || image.getFormat() == 35);
		Image.Plane[] planes = image.getPlanes();
		FrameImage inputImage;
		int limit;
		// The earlier check allows only 256 (JPEG) or 35 (YUV_420_888), so this branch is JPEG and
		// the else branch is YUV.
		if (image.getFormat() == 256) {
			// JPEG frames are decoded into a bitmap and rotated upright
			limit = image.getPlanes()[0].getBuffer().limit();
			Checks.checkArgument("Only JPEG is supported now", image.getFormat() == 256);
			Image.Plane[] plane = image.getPlanes();
			if (plane == null || plane.length != 1) {
				throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
			}
			ByteBuffer buffer = plane[0].getBuffer();
			// Rewinding makes the copy start at byte 0 even if the buffer was read before.
			buffer.rewind();
			int remaining = buffer.remaining();
			byte[] buffer1 = new byte[remaining];
			buffer.get(buffer1);
			Bitmap bitmap = BitmapFactory.decodeByteArray(buffer1, 0, remaining);
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			// A zero rotation only copies the bitmap. Any other value rotates it by that many
			// degrees with filtering enabled.
			if (orientation1 == 0) {
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
			}
			else {
				Matrix matrix1 = new Matrix();
				matrix1.postRotate((float)orientation1);
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix1, true);
			}
			inputImage = new FrameImage(bitmap);
		}
		else {
			// Each plane is rewound so FrameImage reads it from position 0.
			for (Image.Plane plane1 : planes) {
				if (plane1.getBuffer() != null) {
					ByteBuffer buffer2 = plane1.getBuffer();
					buffer2.rewind();
				}
			}
			int width1 = image.getWidth();
			int height1 = image.getHeight();
			inputImage = new FrameImage(image, width1, height1, orientation1);
			// The byte size is estimated as 1.5 times the first plane's limit for 4:2:0 data, for
			// example 307200 becomes 460800.
			limit = image.getPlanes()[0].getBuffer().limit() * 3 / 2;
		}
		int format = image.getFormat();
		int height2 = image.getHeight();
		int width2 = image.getWidth();
		VisionLogger analyzer;
		synchronized (LoggerRegistry.class) {
			byte setProperties = (byte) ((byte) 1 | 2);
			if (setProperties != 3) {
				StringBuilder builder = new StringBuilder();
				if ((setProperties & 1) == 0) {
					builder.append(" enableFirelog");
				}
				if ((setProperties & 2) == 0) {
					builder.append(" firelogEventType");
				}
				String message = "Missing required properties:".concat(builder.toString());
				throw new IllegalStateException(message);
			}
			LoggingOptions options = new LoggingOptions();
			synchronized (LoggerRegistry.class) {
				// The shared logger cache is created lazily on first use while holding the
				// LoggerRegistry class lock.
				if (LoggerRegistry.cache == null) {
					LoggerRegistry.cache = new LoggerCache(6);
				}
				analyzer = (VisionLogger) LoggerRegistry.cache.get(options);
			}
		}
		// This elapsed time covers building the input image and fetching the logger, in
		// milliseconds.
		long i = SystemClock.elapsedRealtime() - currentTimeMillis;
		// log the input image construction at most once every 30 seconds
		begin: {
			long currentTimeMillis1 = SystemClock.elapsedRealtime();
			HashMap<EventType, Long> hashMap = analyzer.lastLogTimes;
			Long ints = hashMap.get(EventType.INPUT_IMAGE_CONSTRUCTION);
			long minutesLater = TimeUnit.SECONDS.toMillis(30L);
			// The event is logged only if none was recorded or more than 30000 ms have passed.
			// With a last log at 10000, a call at 40000 is skipped and one at 40001 logs.
			if (ints != null) {
				long objects = hashMap.get(EventType.INPUT_IMAGE_CONSTRUCTION);
				long millis = currentTimeMillis1 - objects;
				if (millis <= minutesLater) {
					break begin;
				}
			}
			// The timestamp is stored before the event is built, so the throttle window starts
			// now.
			hashMap.put(EventType.INPUT_IMAGE_CONSTRUCTION, currentTimeMillis1);
			ImageInfoBuilder infoBuilder = new ImageInfoBuilder();
			LoggedImageFormat imageFormat;
			// Because format is only 256 or 35 here, JPEG frames are logged as UNKNOWN_FORMAT and
			// YUV frames as YUV_420_888.
			if (format != -1) {
				if (format != 16) {
					if (format != 17) {
						if (format != 35) {
							if (format != 842094169) {
								imageFormat = LoggedImageFormat.UNKNOWN_FORMAT;
							}
							else
								imageFormat = LoggedImageFormat.YV12;
						}
						else
							imageFormat = LoggedImageFormat.YUV_420_888;
					}
					else
						imageFormat = LoggedImageFormat.NV21;
				}
				else
					imageFormat = LoggedImageFormat.NV16;
			}
			else
				imageFormat = LoggedImageFormat.BITMAP;
			infoBuilder.format = imageFormat;
			infoBuilder.source = ImageSource.ANDROID_MEDIA_IMAGE;
			// Masking clears the sign bit so each value is non-negative, for example -1 becomes
			// 2147483647.
			infoBuilder.byteSize = limit & 0x7FFFFFFF;
			infoBuilder.height = height2 & 0x7FFFFFFF;
			infoBuilder.width = width2 & Integer.MAX_VALUE;
			infoBuilder.durationMillis = i & 0x7FFFFFFFFFFFFFFFL;
			infoBuilder.rotation = orientation1 & 0x7FFFFFFF;
			LoggedImageInfo loggedInfo = new LoggedImageInfo(infoBuilder);
			EventBuilder imageContextBuilder = new EventBuilder();
			imageContextBuilder.imageInfo = loggedInfo;
			LogEvent kind = new LogEvent(imageContextBuilder);
			AsyncResult versionResult = analyzer.versionTask;
			String string;
			// The version comes from the async task when it succeeded, otherwise from a
			// synchronous lookup by key.
			if (versionResult.isSuccessful()) {
				string = (String) versionResult.getResult();
			}
			else
				string = VersionLookup.INSTANCE.lookup(analyzer.versionKey);
			// The log event is sent on a background executor so the analysis thread does not wait
			// for it.
			BackgroundExecutor.INSTANCE.execute(new LogEventTask(analyzer, kind, string));
		}

		// The overlay gets the proxy's dimensions so drawn results line up with the analyzed
		// frame.
		GraphicOverlay overlay = activity.graphicOverlay;
		if (overlay != null) {
			overlay.setImageSourceInfo(imageProxy2.width, imageProxy2.height, false);
		}
		((BarcodeDetector) activity.detector.getValue()).process(inputImage)
			.addListener(new BarcodeResultListener(activity, image, imageProxy2));

		// The callback completes as soon as the detection listener is registered, without waiting
		// for the detection result.
		callback.set(null);
	}
}
