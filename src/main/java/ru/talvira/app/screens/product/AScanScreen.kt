package ru.talvira.app.screens.product

import android.Manifest
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import ru.talvira.api.model.ApiProduct
import ru.talvira.app.screens.AppScreen
import unnamed.AnalysisConfig
import unnamed.AppViewModelFactory
import unnamed.CameraPreview
import unnamed.CameraProvider
import unnamed.ConfigBundle
import unnamed.ContextExecutors
import unnamed.Dispatchers3
import unnamed.DurationUnitKind
import unnamed.DurationUtils
import unnamed.Failures
import unnamed.FrameAnalysis
import unnamed.IntKey
import unnamed.LensSelector
import unnamed.PermissionResultCallback
import unnamed.ResultContract
import unnamed.ScanImageListener
import unnamed.ScanScreenBinding
import unnamed.ScannerClient
import unnamed.ScannerClients
import unnamed.ScannerViewModel
import unnamed.ScreenBindings
import unnamed.ScreenId
import unnamed.UseCaseBuilder
import unnamed.UseCaseConfigs
import unnamed.ViewModelExtras
import unnamed.ViewModelResolver

/**
 * Base for barcode scan screens: it runs the camera and scanner, and subclasses decide where a
 * scanned product leads. The bottom bar stays hidden.
 */
abstract class AScanScreen(id: ScreenId) :
    AppScreen<ScanScreenBinding>(ScanScreenBinding::class.java, id, showBottomBar = false) {

    /**
     * These stay null until bindCamera assigns them, and bindCamera skips every step while
     * cameraProvider is null.
     */
    var preview: CameraPreview? = null
    var imageAnalysis: FrameAnalysis? = null
    var scanExecutor: ScannerClient? = null
    var cameraProvider: CameraProvider? = null

    // barcode format flags combined into a single mask
    val scanOptions = IntKey(
        intArrayOf(32, 512, 1024, 1).fold(64) { formats, format -> formats or format }
    )

    abstract fun onProductScanned(product: ApiProduct)

    override fun setupBinding(binding: ScanScreenBinding, inflater: LayoutInflater) {
        ScreenBindings.setUp(binding)

        binding.backButton.setOnClickListener { navigateBack() }

        // resolves the activity-scoped scanner view model
        val application = requireActivity().application
        // The shared factory is created on first use, and later screens reuse that same instance.
        if (AppViewModelFactory.instance == null) {
            AppViewModelFactory.instance = AppViewModelFactory(application)
        }
        val factory = AppViewModelFactory.instance
        // The model lives in the activity's store, so it outlives this screen and keeps its
        // scanned value.
        val storeOwner = requireActivity()
        val viewModelStore = storeOwner.viewModelStore
        val extras = ViewModelExtras.defaultExtras(storeOwner)
        val resolver = ViewModelResolver(viewModelStore, factory, extras)
        val modelClass = ScannerViewModel::class
        val qualifiedName = modelClass.qualifiedName
        // Local and anonymous classes have no qualified name, so no key can be built. Setup stops
        // here without the observer or the permission request.
        if (qualifiedName == null) {
            Failures.illegalArgument("Local and anonymous classes can not be ViewModels")
            return
        }
        // The key is the default-key prefix plus the class name, giving one instance per class in
        // this store.
        val productViewModel = resolver.getViewModel(
            modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName
        )
        // Null values are ignored. The lifecycle owner is the activity, not this screen.
        productViewModel.scannedProduct.observe(requireActivity()) { productId ->
            productId?.run(::onProductScanned)
        }

        // The permission is only requested when missing. onResume checks it again and binds the
        // camera once it is granted.
        if (!hasPermission(Manifest.permission.CAMERA)) {
            camPermission.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onResume() {
        super.onResume()
        // This is checked on every resume because the permission can change while the screen is
        // paused. The hint shows until it is granted.
        val hasCameraPermission = hasPermission(Manifest.permission.CAMERA)
        binding.permissionHint.visibility = if (hasCameraPermission) View.GONE else View.VISIBLE
        if (hasCameraPermission) bindCamera()
    }

    override fun onPause() {
        super.onPause()
        // Camera bindings and the scanner client are released here. bindCamera rebuilds both on
        // the next resume.
        cameraProvider?.unbindAll()
        scanExecutor?.close()
    }

    lateinit var camPermission: Dispatchers3
    /**
     * Result launchers must be registered before the fragment starts, so this happens in onAttach
     * rather than in setupBinding.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        val contract = ResultContract(1)
        val callback = PermissionResultCallback(this, 1)
        camPermission = registerForActivityResult(contract, callback)
    }

    fun bindCamera() {
        // Clearing all bindings first keeps the preview and analysis from being bound twice.
        cameraProvider?.unbindAll()

        cameraProvider?.apply {
            preview?.let(::unbind)
            preview = UseCaseBuilder(1).build().apply {
                setSurfaceProvider(binding.previewView.surfaceProvider)
            }
            val selector = LensSelector.DEFAULT
            bindToLifecycle(this@AScanScreen, selector, preview)
        }

        cameraProvider?.apply {
            imageAnalysis?.let(::unbind)
            // A new scanner client is made on every bind, replacing the one closed in onPause.
            scanExecutor = ScannerClients.create(scanOptions)
            val builder = UseCaseBuilder(0)
            val config = AnalysisConfig(ConfigBundle.from(builder.config))
            UseCaseConfigs.validate(config)
            imageAnalysis = FrameAnalysis(config).apply {
                // Frames are analysed on the main executor, so scanning shares the UI thread.
                setAnalyzer(ContextExecutors.mainExecutor(requireContext()), ScanImageListener(this@AScanScreen))
            }
            val selector = LensSelector.DEFAULT
            bindToLifecycle(this@AScanScreen, selector, imageAnalysis)
        }
    }

    companion object {
        val DEBOUNCE_MS = DurationUtils.toDuration(2000L, DurationUnitKind.MILLISECONDS)
        const val ZERO: Int = 0
    }
}
