/*
 * Adapts frame analysis to CallbackAdapter. analyze bundles the captured frame state and the
 * completer into an AnalyzeImageTask and queues it on the executor. The completer is settled by
 * that task, not by analyze.
 */
package app.camera.analysis;

import android.graphics.Matrix;
import android.graphics.Rect;

import app.concurrent.CallbackAdapter;

import java.util.concurrent.ExecutorService;

public final class ImageAnalyzer implements CallbackAdapter.AnalyzerCallback {
	public final StopCache stopCache;
	public final ExecutorService executor;
	public final androidx.camera.core.d_2 imageProxy;
	public final Matrix matrix;
	public final androidx.camera.core.d_2 imageInfo;
	public final Rect cropRect;
	public final GoogleMapsHandlerImpl overlayHolder;

	public ImageAnalyzer(
		StopCache stopCache,
		ExecutorService executor,
		androidx.camera.core.d_2 imageProxy,
		Matrix matrix,
		androidx.camera.core.d_2 imageInfo,
		Rect cropRect,
		GoogleMapsHandlerImpl overlayHolder)
	{
		this.stopCache = stopCache;
		this.executor = executor;
		this.imageProxy = imageProxy;
		this.matrix = matrix;
		this.imageInfo = imageInfo;
		this.cropRect = cropRect;
		this.overlayHolder = overlayHolder;
	}

	@Override
	public Object analyze(CallbackAdapter.Completer completer) {
		AnalyzeImageTask task = new AnalyzeImageTask(
			stopCache,
			imageProxy,
			matrix,
			imageInfo,
			cropRect,
			overlayHolder,
			completer);
		// Because the task runs on the executor, analyze can return before the frame is processed.
		executor.execute(task);
		return "analyzeImage";
	}
}
