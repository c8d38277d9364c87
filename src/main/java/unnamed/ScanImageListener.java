package unnamed;

import android.media.Image;

import ru.talvira.app.screens.product.AScanScreen;

/**
 * A listener for capturing and processing camera images for scanning.
 */
public final class ScanImageListener implements FrameAnalyzer, FailureListener {
	/**
	 * The parent screen that handles the results.
	 */
	public final AScanScreen screen;

	/**
	 * Initializes a new listener for a [AScanScreen] instance.
	 *
	 * @param screen The parent scan screen.
	 */
	public ScanImageListener(AScanScreen screen) {
		this.screen = screen;
	}

	/**
	 * Callback triggered when a new image frame is available from the camera.
	 * Wraps the frame with its rotation and starts the analysis.
	 *
	 * @param result The analysis data containing the image frame.
	 */
	@Override
    public void onResult(CameraFrame result) {
		// Get the Image object from the frame
		Image mediaImage = result.imageProxy.getImage();
		// Frames without an underlying Image are skipped.
		if (mediaImage != null) {
			// Wrap the image together with its rotation
			FrameImage image = FrameImage.fromMediaImage(mediaImage, result.imageInfo.getRotationDegrees());
			// Pass the image to the scanner for processing
			AScanScreen screen = this.screen;
			ImageScanner scanner = screen.scanExecutor;
			// When the screen has no scanner, the frame is not analysed.
			if (scanner != null) {
				ScanTask task = scanner.scan(image);
				ScanScreenCallback listener = new ScanScreenCallback(screen, 0);
				CallbackAdapter successListener = new CallbackAdapter(listener, 8);
				final CallbackExecutor executor = ScanExecutors.DEFAULT;

				// Add listeners for success and failure
				task.addSuccessListener(executor, successListener);
				// A fresh listener for the same screen, so failures reach onScanError on that
				// screen.
				task.addFailureListener(executor, new ScanImageListener(screen));
				// Registered without an executor and given the frame, so it runs after success or
				// failure alike.
				task.addOnCompleteListener(new FrameCompleteListener(result, 0));
			}
		}
	}

	/**
	 * Callback triggered when scan processing fails.
	 *
	 * @param e The exception that occurred during scanning.
	 */
	@Override
    public void onFailure(Exception e) {
		String msg = e.getMessage();
		// Exceptions may have no message; the class name keeps the screen from receiving null.
		if (msg == null) {
			Class<? extends Exception> clazz = e.getClass();
			msg = clazz.getName();
		}
		screen.onScanError(msg);
	}
}
