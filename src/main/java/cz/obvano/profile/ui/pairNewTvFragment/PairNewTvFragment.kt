package cz.obvano.profile.ui.pairNewTvFragment

import android.Manifest
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.google.mlkit.vision.barcode.common.Barcode
import app.core.BarcodeAnalyzerHolder
import app.core.BaseProfileFragment
import app.core.ErrorDialogs
import app.core.ErrorLogger
import app.core.ErrorType
import app.core.IncludeToolbarBinding
import app.core.PairNewTvViewModel
import app.core.ScanPersonCoroutine
import app.core.content
import app.core.rawValue
import app.core.viewBinding
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import cz.obvano.profile.R
import cz.obvano.profile.databinding.FragmentPairNewTvBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Pairing a TV: the camera scans the QR code the TV shows, and the code (the text up to its first
 * slash) pairs it with this account. The answer shows as a dialog; the paired one leaves the screen.
 */
class PairNewTvFragment : BaseProfileFragment(R.layout.fragment_pair_new_tv) {

    override val showToolbar = true

    val binding by viewBinding(FragmentPairNewTvBinding::bind)

    private val toolbarBinding by viewBinding(IncludeToolbarBinding::bind)

    val viewModel: PairNewTvViewModel by viewModel()

    private val errorDialogs: ErrorDialogs by inject()

    /** The lens the scan uses: the back camera. */
    var scanAttempt = CameraSelector.LENS_FACING_BACK

    var cameraProvider: ProcessCameraProvider? = null

    private var analysis: ImageAnalysis? = null

    private val analysisExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    private val scannerLazy = lazy {
        BarcodeScanning.getClient(BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build())
    }
    private val scanner by scannerLazy

    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startCamera() else Toast.makeText(requireContext(), R.string.pair_new_tv_camera_denied, Toast.LENGTH_LONG).show()
    }

    override fun setupViews() {
        setupToolbar(toolbarBinding.toolbar, R.string.pair_new_tv_title, true)
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    override fun bindObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.isLoading.collect { loading ->
                        (if (loading) ShowProgressTask(this@PairNewTvFragment) else ShowPreviewTask(this@PairNewTvFragment)).run()
                    }
                }
                launch {
                    viewModel.resultFlow.collect { result ->
                        // The paired TV's dialog leaves the screen; after any other answer the scan goes on.
                        errorDialogs.showDialog(result, callback = { if (result != ErrorType.TvPairSuccess) scan() })
                    }
                }
            }
        }
    }

    private fun startCamera() {
        val future = try {
            ProcessCameraProvider.getInstance(requireContext())
        } catch (e: IllegalStateException) {
            // A device build without a camera implementation: nothing is scanned.
            ErrorLogger.log(e)
            return
        }
        future.addListener({
            try {
                val provider = future.get()
                cameraProvider = provider
                val preview = Preview.Builder().build().also { it.surfaceProvider = binding.previewView.surfaceProvider }
                val imageAnalysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
                analysis = imageAnalysis
                provider.unbindAll()
                provider.bindToLifecycle(
                    viewLifecycleOwner, CameraSelector.Builder().requireLensFacing(scanAttempt).build(), preview, imageAnalysis
                )
                scan()
            } catch (e: Exception) {
                // No camera to bind (or none that faces that way): nothing is scanned.
                ErrorLogger.log(e)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun scan() {
        analysis?.setAnalyzer(analysisExecutor, BarcodeAnalyzerHolder(scanner) { onScanned(it) })
    }

    /** A frame's barcodes: the first one's text up to its first slash is the TV's code, paired once. */
    fun onScanned(barcodes: List<Barcode>) {
        val code = barcodes.firstOrNull()?.content?.rawValue()?.split("/")?.firstOrNull() ?: return
        analysis?.clearAnalyzer()
        viewModel.viewModelScope.launch(Dispatchers.Default, block = ScanPersonCoroutine(viewModel, code))
    }

    override fun onDestroy() {
        super.onDestroy()
        analysisExecutor.shutdown()
        // A scanner that no scan created is not made just to be closed.
        if (scannerLazy.isInitialized()) scanner.close()
    }
}
