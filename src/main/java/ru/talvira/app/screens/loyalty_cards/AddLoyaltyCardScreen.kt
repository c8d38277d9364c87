package ru.talvira.app.screens.loyalty_cards

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen
import unnamed.AddCardClickListener
import unnamed.AddLoyaltyCardBinding
import unnamed.AnalysisConfig
import unnamed.AnalysisUseCase
import unnamed.ApplicationModelFactory
import unnamed.BarcodeWriter
import unnamed.BindingClickListener
import unnamed.BindingRunnable
import unnamed.CameraBinder
import unnamed.CameraSelection
import unnamed.CameraStartTask
import unnamed.CardAnalyzer
import unnamed.CardEditorActionListener
import unnamed.CardScanModel
import unnamed.CodeFormat
import unnamed.CodeScanner
import unnamed.ConfigBundle
import unnamed.ConfigValidator
import unnamed.MainThreadExecutors
import unnamed.ModelExtras
import unnamed.ModelProvider
import unnamed.PreviewUseCase
import unnamed.SaveCardTask
import unnamed.ScanResultObserver
import unnamed.ScannerFactory
import unnamed.ScannerOptions
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.ScreenResultCallback
import unnamed.UseCaseBuilder
import unnamed.applyInsets
import unnamed.hideKeyboardFromFragment
import unnamed.launchTask
import unnamed.toast

class AddLoyaltyCardScreen : AppScreen<AddLoyaltyCardBinding>(
    AddLoyaltyCardBinding::class.java, ScreenId.AddLoyaltyCard, fullScreen = false, screenGroup = ScreenGroup.Home
) {
    private var isScanning: Boolean = false
    private lateinit var partnerTitle: String
    private var preview: PreviewUseCase? = null
    private var analysis: AnalysisUseCase? = null
    private var camera: CodeScanner? = null
    private var provider: CameraBinder? = null
    private lateinit var camPermission: ActivityResultLauncher<String>
    /**
     * The formats are merged into one bit mask: 1|512|32|64|256 = 865.
     */
    private val supportedBarcodeFormat: ScannerOptions = run {
        var formats = 1
        for (format in intArrayOf(512, 32, 64, 256)) {
            formats = formats or format
        }
        ScannerOptions(formats)
    }

    fun rebindCamera() {
        // IllegalArgumentException is also an Exception, so it must be caught first. A missing
        // camera gets a message and any other failure gets a toast.
        try {
            provider?.unbindAll()
            bindPreview()
            bindAnalysis()
        } catch (e: IllegalArgumentException) {
            showMessage(R.string.create_loyalty_no_camera, arrayOf(), 0, null)
        } catch (e: Exception) {
            toast(R.string.create_loyalty_cam_failed)
        }
    }

    fun bindAnalysis() {
        val cp = provider ?: return
        // The old analysis use case and scanner are released before new ones are made, so only one
        // of each stays bound or open.
        analysis?.let { cp.unbind(it) }
        val c = camera
        c?.close()
        camera = ScannerFactory.create(supportedBarcodeFormat)
        val builder = UseCaseBuilder(0)
        val config = AnalysisConfig(ConfigBundle.from(builder.config))
        ConfigValidator.validate(config)
        analysis = AnalysisUseCase(config).also {
            it.setAnalyzer(MainThreadExecutors.of(requireContext()), CardAnalyzer(this))
        }
        cp.bind(this, CameraSelection.BACK, analysis)
    }

    fun bindPreview() {
        val cp = provider ?: return
        preview?.let { cp.unbind(it) }
        preview = UseCaseBuilder(1).build().also { pv ->
            pv.setSurfaceProvider(binding.preview.surfaceProvider)
        }
        cp.bind(this, CameraSelection.BACK, preview)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Activity result launchers must be registered before the fragment is created, so this
        // happens here and the launch comes later in onSetupUI.
        camPermission = registerForActivityResult(
            ActivityResultContracts.RequestPermission(), ScreenResultCallback(this, 3)
        )
    }

    override fun onPause() {
        super.onPause()
        // The scanner is closed on pause. onResume reapplies the state with force set, which
        // rebuilds it through rebindCamera when not scanning and permission is granted.
        camera?.close()
    }

    override fun onResume() {
        super.onResume()
        setScanning(isScanning, true)
    }

    fun setScanning(scanning: Boolean, force: Boolean) {
        isScanning = scanning
        binding.overlay.visibility = (if (scanning) View.VISIBLE else View.GONE)
        binding.scanFrame.visibility = (if (scanning) View.VISIBLE else View.GONE)
        binding.finish.setText(if (scanning) R.string.create_loyalty_manually else R.string.create_loyalty_camera)
        if (scanning) {
            provider?.unbindAll()
            launchTask(screenScope(), CameraStartTask(this, null, 1))
        } else if (!isPermissionGranted("android.permission.CAMERA")) {
            if (!force) {
                toast(R.string.bar_scan_no_permissions)
                setScanning(true, false)
            }
        } else {
            binding.error.visibility = View.GONE
            hideKeyboardFromFragment()
            rebindCamera()
        }
    }

    fun submitCardNumber(view: TextView) {
        // All whitespace is stripped, so "1234 5678" becomes "12345678". Null text returns before
        // any event is reported.
        val code = view.text?.let { Regex("\\s+").replace(it, "") } ?: return
        reportEvent("type in",
            "card_number" to code,
            "source_button" to "type in chosen"
        )
        // Input made only of spaces is empty after stripping and is rejected here.
        if (code.isBlank()) {
            error(R.string.create_loyalty_number_empty)
            return
        }
        var format: CodeFormat
        // Codes made only of digits pick a format by their length. Anything else is saved as a QR
        // code.
        if (Regex("[0-9]+").matches(code)) {
            // Pick a format by the number's length and fall back to another one
            // if the number can't be encoded in it.
            format = when (code.length) {
                7, 8 -> CodeFormat.EAN_8
                12 -> CodeFormat.UPC_A
                13 -> CodeFormat.EAN_13
                else -> CodeFormat.CODE_128
            }
            try {
                BarcodeWriter(1).encode(code, format.value, null)
            } catch (e: Exception) {
                // The fallback goes by ordinal, so reordering the CodeFormat constants changes
                // which format follows a failed one. Only one fallback is tried; saveCard encodes
                // again and rejects a code that still fails.
                format = when (format.ordinal) {
                    0 -> CodeFormat.EAN_13
                    1 -> CodeFormat.UPC_A
                    2 -> CodeFormat.CODE_128
                    3 -> CodeFormat.QRCode
                    else -> format
                }
            }
        } else {
            format = CodeFormat.QRCode
        }
        // REPORT: save card
        reportEvent("save card",
            "card name" to partnerTitle,
            "card number" to code,
            "card format" to when (format.code) {
                1 -> "CODE-128"
                2 -> "CODE-39"
                32 -> "EAN-13"
                64 -> "EAN-8"
                256 -> "QR code"
                512 -> "UPC-A"
                else -> "Unknown"
            },
            "source_button" to "type in chosen"
        )
        saveCard(code, format)
    }

    fun saveCard(rawValue: String, format: CodeFormat) {
        hideKeyboardFromFragment()
        try {
            BarcodeWriter(1).encode(rawValue, format.value, null)
        } catch (e: Exception) {
            error(R.string.create_loyalty_incorrect_number)
            return
        }
        // The progress indicator appears only after the code has encoded successfully.
        binding.progress.visibility = View.VISIBLE
        launchTask(screenScope(), SaveCardTask(this, rawValue, format, null))
    }

    fun error(str: CharSequence?) {
        // While scanning, the message goes to the input layout and null clears it. Otherwise a
        // non-blank message shows the error view and disables saving, and a null or blank one does
        // nothing.
        when {
            isScanning -> binding.cardNumberLayout.error = str
            str.isNullOrBlank() == false -> {
                val vb = binding
                vb.saveButton.isEnabled = false
                vb.error.apply {
                    visibility = View.VISIBLE
                    isEnabled = false
                    text = str
                }
                vb.root.postDelayed(BindingRunnable(vb, 3), 2000)
            }
        }
    }

    fun error(@StringRes id: Int) {
        error(getText(id))
    }

    override fun onSetupUI(vb: AddLoyaltyCardBinding, inflater: LayoutInflater) {
        applyInsets(vb)
        vb.cardNumber.setOnEditorActionListener(CardEditorActionListener(this, 0))
        vb.cameraScan.setOnClickListener(AddCardClickListener(this, 0))
        vb.scanFrame.setOnClickListener(AddCardClickListener(this, 1))
        vb.finish.setOnClickListener(BindingClickListener(18, this, vb))
        val application = requireActivity().application
        // The factory is created once and reused by later screens.
        if (ApplicationModelFactory.instance == null) {
            ApplicationModelFactory.instance = ApplicationModelFactory(application)
        }
        val factory = ApplicationModelFactory.instance
        val owner = requireActivity()
        val modelProvider = ModelProvider(owner.viewModelStore, factory, ModelExtras.defaultExtras(owner))
        val modelClass = CardScanModel::class
        val qualifiedName = modelClass.qualifiedName
        if (qualifiedName != null) {
            // This is the key ViewModelProvider uses by default, so the instance is shared with
            // any plain get of CardScanModel on the activity's store.
            val scanModel = modelProvider.get(
                modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(qualifiedName)
            ) as CardScanModel
            scanModel.scannedCode().observe(requireActivity(), ScanResultObserver(this, 1))
            if (!isPermissionGranted("android.permission.CAMERA")) {
                camPermission.launch("android.permission.CAMERA")
            }
            return
        }
        // qualifiedName is null only for local and anonymous classes.
        throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    }

    override fun onRestoreState(bundle: Bundle) {
        // A missing key gives an empty title.
        partnerTitle = bundle.getString("LoyaltyType", "")
    }

    override fun onSaveState() = Bundle().apply { putString("LoyaltyType", partnerTitle) }
}
