package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import ru.talvira.app.screens.product.AScanScreen;

/**
 * Receives the barcodes the scanner decoded in one frame and hands the first one's raw value to
 * the scan screen.
 */
public final class ScanScreenCallback implements OnSuccessListener<List<Barcode>> {
	public final AScanScreen screen;

	public final int kind;

	public ScanScreenCallback(AScanScreen screen, int kind) {
		this.screen = screen;
		this.kind = kind;
	}

	@Override
	public void onSuccess(List<Barcode> barcodes) {
		// Frames without a barcode, or whose barcode has no raw value, change nothing.
		if (barcodes.isEmpty()) {
			return;
		}
		String code = barcodes.get(0).getRawValue();
		if (code != null) {
			screen.onBarcodeScanned(code);
		}
	}
}
