package unnamed;

import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;
import java.util.concurrent.Executor;

import ru.talvira.app.screens.product.AScanScreen;

/**
 * A listener for capturing and processing camera images for scanning.
 */
public final class ScanImageListener implements ImageAnalysis.Analyzer, OnFailureListener {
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
    public void analyze(ImageProxy result) {
		// Get the Image object from the frame
		Image mediaImage = result.getImage();
		// Frames without an underlying Image are skipped.
		if (mediaImage != null) {
			// Wrap the image together with its rotation
			InputImage image = InputImage.fromMediaImage(mediaImage, result.getImageInfo().getRotationDegrees());
			// Pass the image to the scanner for processing
			AScanScreen screen = this.screen;
			BarcodeScanner scanner = screen.getScanExecutor();
			// When the screen has no scanner, the frame is not analysed.
			if (scanner != null) {
				Task<List<Barcode>> task = scanner.process(image);
				OnSuccessListener<List<Barcode>> successListener = new ScanScreenCallback(screen, 0);
				final Executor executor = TaskExecutors.MAIN_THREAD;

				// Add listeners for success and failure
				task.addOnSuccessListener(executor, successListener);
				// A fresh listener for the same screen, so failures reach onScanError on that
				// screen.
				task.addOnFailureListener(executor, new ScanImageListener(screen));
				// Registered without an executor and given the frame, so it runs after success or
				// failure alike.
				task.addOnCompleteListener(done -> result.close());
			} else {
				result.close();
			}
		} else {
			result.close();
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
