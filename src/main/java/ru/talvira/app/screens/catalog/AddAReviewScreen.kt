package ru.talvira.app.screens.catalog

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.appcompat.RatingBarSvg
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.talvira.api.model.Call
import ru.talvira.api.model.FieldError
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.ImageInfo
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.ui.EditTextWrapper
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.viewbinding.ViewBinding
import unnamed.ReviewField
import unnamed.ReviewImagesAdapter
import unnamed.ReviewScreenFactory
import unnamed.ScreenId
import unnamed.ScreenResultCallback
import unnamed.launchTask
import unnamed.scrollToViewDelayed as scrollIntoView
import unnamed.setTextFromContext
import kotlin.math.floor
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

abstract class AddAReviewScreen<VB : ViewBinding>(
    val TitleRes: Int,
    val LimitError: Int,
    bindingClass: Class<VB>,
    id: ScreenId
) : AppScreen<VB>(bindingClass, id) {

    companion object {
        val ONE_SECOND: Duration = 1000L.toDuration(DurationUnit.MILLISECONDS)

        /** Picked images larger than this (10 MiB) are refused before upload. */
        const val MAX_IMAGE_SIZE = 10485760L

        /**
         * Maps a field error code to a message. For "max", a missing or non-numeric limit is shown
         * as 0.
         */
        @JvmStatic
        fun fieldErrorMessage(screen: AddAReviewScreen<*>, e: FieldError): String {
            return when (e.error) {
                "required" -> screen.getString(R.string.review_error_required)
                "max" -> {
                    val max = e.constraint?.get("max")?.toIntOrNull() ?: 0
                    screen.getString(R.string.review_error_too_long, max)
                }
                else -> screen.getString(R.string.review_error_field)
            }
        }

        @JvmStatic
        fun handleRequestError(screen: AddAReviewScreen<*>, code: Int?) {
            when (code) {
                402 -> screen.showErrorNotification(screen.LimitError)
                403 -> screen.showErrorNotification(R.string.review_error_forbidden)
                405 -> screen.showErrorNotification(R.string.review_error_duplicate)
                else -> screen.showErrorNotification()
            }
        }
    }

    lateinit var pickImageLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    /**
     * Both lists are written in saveState and read back in restoreState, with Uris stored as
     * strings.
     */
    var uploadedFiles: ArrayList<String> = ArrayList()
    var uploadingFiles: ArrayList<Uri> = ArrayList()
    val imagesAdapterLazy: Lazy<Any?> = lazy(ReviewScreenFactory(this, 0))

    /** Sends the review (reviews.Add / AddByOrder / Update); its field errors come back in the call's error. */
    abstract suspend fun sendReview(
        rating: Int, comment: String, advantages: String, disadvantages: String,
        files: ArrayList<String>
    ): Call<*>?

    /** The gallery of the uploaded images, opened at [selected]. */
    abstract fun buildTargetScreen(
        selected: String,
        uploadedFiles: ArrayList<String>
    ): TargetScreen

    abstract val commentInput: TextInputEditText

    abstract val commentWrapper: EditTextWrapper

    abstract val submitButton: TextView

    abstract val disadvantagesInput: TextInputEditText

    abstract val disadvantagesWrapper: EditTextWrapper

    abstract val scrollView: NestedScrollView

    fun getImagesAdapter(): ReviewImagesAdapter {
        return imagesAdapterLazy.value as ReviewImagesAdapter
    }

    abstract val imagesTitle: TextView

    abstract val advantagesInput: TextInputEditText

    abstract val advantagesWrapper: EditTextWrapper

    abstract val ratingBar: RatingBarSvg

    override fun restoreState(savedState: Bundle) {
        // Missing keys restore as empty lists, never null.
        uploadedFiles = savedState.getStringArrayList("UploadedFiles") ?: ArrayList()
        val uploading = savedState.getStringArrayList("UploadingFiles")
        uploadingFiles = if (uploading != null) {
            ArrayList(uploading.map { Uri.parse(it) })
        } else {
            ArrayList()
        }
    }

    abstract val ratingFlow: Flow

    override fun saveState(): Bundle {
        val bundle = Bundle()
        val uris = uploadingFiles.map { it.toString() }
        bundle.putStringArrayList("UploadingFiles", uris.toCollection(ArrayList()))
        bundle.putStringArrayList("UploadedFiles", uploadedFiles)
        return bundle
    }

    abstract val ratingHint: TextView

    abstract fun onReviewSent()

    fun submitReview() {
        // Sending is refused while any image upload is still pending.
        if (uploadingFiles.isNotEmpty()) {
            showErrorNotification(R.string.Screen_AddReview_Alerts_SendWhileUploadingFiles)
            return
        }
        val advantages = advantagesInput.text?.toString()
        val disadvantages = disadvantagesInput.text?.toString()
        val comment = commentInput.text?.toString()
        // Fractional ratings are truncated, e.g. 3.5 becomes 3. A result of 0 counts as no rating
        // chosen.
        val rating = ratingBar.rating.toInt()

        if (rating == 0) {
            scrollToField(ReviewField.Rating)
            showErrorNotification(R.string.Screen_AddReview_Alerts_NoRating)
            return
        }
        // At least one of the three texts must be non-blank. Otherwise the error scrolls to the
        // pros field.
        if (!advantages.isNullOrBlank() || !disadvantages.isNullOrBlank() || !comment.isNullOrBlank()) {
            // Pending uploads are already zero here, so this limits finished images, e.g. 6 images
            // fail and 5 pass.
            if (uploadedFiles.size + uploadingFiles.size > 5) {
                showErrorNotification(R.string.Screen_AddReview_Alerts_ManyImages)
                scrollToField(ReviewField.Images)
                return
            }
            logEvent(
                "send review",
                "rating" to rating,
                "advantages" to advantages,
                "disadvantages" to disadvantages,
                "comment" to comment,
                "media_added" to uploadedFiles.isNotEmpty().toString()
            )
            // Disabled before the request starts so a second tap cannot send again. Nothing in
            // this method re-enables it.
            submitButton.isEnabled = false
            launchTask(launchScope()) {
                sendReviewTask(rating, comment.orEmpty(), advantages.orEmpty(), disadvantages.orEmpty())
            }.invokeOnCompletion {
                // The button comes back however the request ends, while the screen is still added.
                if (isAdded) {
                    submitButton.isEnabled = true
                }
            }
            return
        }
        showErrorNotification(R.string.Screen_AddReview_Alerts_NoComment)
        scrollToField(ReviewField.Pros)
    }

    fun scrollToField(field: ReviewField) {
        // Fields are matched by their position in ReviewField
        val view: View = when (field.ordinal) {
            0 -> ratingFlow
            1 -> advantagesWrapper
            2 -> disadvantagesWrapper
            3 -> commentWrapper
            4 -> imagesTitle
            else -> throw NoWhenBranchMatchedException()
        }
        view.scrollIntoView(scrollView)
    }

    fun updateRating(number: Number, hintStyle: Int) {
        // Floors fractional values, e.g. 4.7 gives 4.
        val rating = when (number) {
            is Float -> floor(number.toDouble()).toInt()
            is Double -> floor(number).toInt()
            is Int -> number
            else -> number.toInt()
        }
        ratingBar.rating = rating.toFloat()
        // A rating of 0 hides the hint but keeps its layout space.
        ratingHint.visibility = if (rating == 0) View.INVISIBLE else View.VISIBLE
        // hintStyle is a string array of the level names, one per star.
        ratingHint.setTextFromContext(false) { resources.getStringArray(hintStyle).getOrNull(rating - 1) }
    }

    fun syncFiles() {
        // The trailing Long.MIN_VALUE entry follows the file items
        val marker = listOf(Long.MIN_VALUE) as Collection<*>
        val pending = (uploadingFiles as Collection<Any?>) + marker
        // Item order is uploaded files, then pending Uris, then the marker, e.g. [a, b, uri1,
        // Long.MIN_VALUE].
        val items = (uploadedFiles as Collection<Any?>) + pending
        val adapter = getImagesAdapter()
        adapter.items = items
        adapter.refresh()
    }

    /** Checks the form on the server first (reviews.Validate...): the field errors, empty when valid, null when the request failed. */
    abstract suspend fun sendReviewAsync(
        rating: Int, comment: String, advantages: String, disadvantages: String,
        files: ArrayList<String>
    ): List<FieldError>?

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach, before the fragment is created, as registerForActivityResult
        // requires. The 5 passed here matches the image limit in submitReview.
        pickImageLauncher = registerForActivityResult(PickMultipleVisualMedia(5), ScreenResultCallback(this, 2))
    }

    /** The "add photo" tile: at most five images, counting uploads in progress. */
    fun onAttachClick() {
        // Logged before the limit check, so refused taps are recorded too.
        logEvent("attachment tap")
        if (uploadingFiles.size + uploadedFiles.size >= 5) {
            showErrorNotification(R.string.set_for_attachments_exceeded)
        } else {
            pickImageLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
        }
    }

    /** Every picked image is listed as pending and uploaded on its own. */
    fun onImagesPicked(uris: List<Uri>) {
        for (uri in uris) {
            uploadingFiles.add(uri)
            syncFiles()
            launchTask(launchScope()) { uploadImage(uri) }
        }
    }

    fun removeImage(hash: String) {
        // This removes the hash only from the local list.
        uploadedFiles.remove(hash)
        syncFiles()
    }

    fun openImage(hash: String) {
        router.navigateTo(buildTargetScreen(hash, uploadedFiles))
    }

    /**
     * Checks the picked image, uploads it (images.Upload) and puts its hash first in the list.
     * Only JPEG and PNG up to 10 MiB are sent.
     */
    private suspend fun uploadImage(uri: Uri) {
        val context = requireContext().applicationContext
        val info = withContext(Dispatchers.IO) { ImageInfo.fromUri(context, uri) }
        if (!info.isSizeAllowed) {
            uploadingFiles.remove(uri)
            syncFiles()
            showErrorNotification(R.string.review_upload_too_large)
            return
        }
        if (!info.isSupportedImage) {
            uploadingFiles.remove(uri)
            syncFiles()
            showErrorNotification(R.string.review_upload_failed)
            return
        }
        val call = App.rpc.uploadImage(info)
        val hash = call?.result?.hash
        if (hash != null) {
            // The new hash goes first and an equal entry already listed is dropped, e.g. ["a", "b"]
            // with new hash "b" becomes ["b", "a"].
            val hashes = arrayListOf(hash)
            uploadedFiles.filterTo(hashes) { it != hash }
            uploadedFiles = hashes
        }
        // The uri leaves the pending list whether or not the upload produced a hash.
        uploadingFiles.remove(uri)
        if (!isAdded) return
        syncFiles()
        // No answer shows the generic error; 413 the size message; an error 400 the type message.
        when {
            call == null -> showErrorNotification()
            call.httpErrorCode == 413 -> showErrorNotification(R.string.review_upload_too_large)
            call.error?.code == 400 -> showErrorNotification(R.string.review_upload_failed)
            call.error != null -> showErrorNotification()
        }
    }

    /**
     * Validates the form on the server, then sends it. Field errors go to their fields (the first
     * one, top to bottom, is scrolled to); request errors 402/403/405 have their own messages.
     */
    private suspend fun sendReviewTask(rating: Int, comment: String, advantages: String, disadvantages: String) {
        val files = ArrayList(uploadedFiles)
        val errors = sendReviewAsync(rating, comment, advantages, disadvantages, files)
        if (!isAdded) return
        if (errors == null) {
            showErrorNotification()
            return
        }
        if (showFieldErrors(errors)) return
        val call = sendReview(rating, comment, advantages, disadvantages, files)
        if (!isAdded) return
        val error = call?.error
        when {
            call == null -> showErrorNotification()
            error == null -> onReviewSent()
            error.code == 400 && showFieldErrors(error.errors) -> Unit
            else -> handleRequestError(this, error.code)
        }
    }

    /** Returns false when no error names a field of the form. */
    private fun showFieldErrors(errors: List<FieldError>): Boolean {
        advantagesWrapper.error = null
        disadvantagesWrapper.error = null
        commentWrapper.error = null
        val fields = sortedSetOf<ReviewField>()
        for (error in errors) {
            when (error.field) {
                "rating" -> {
                    fields.add(ReviewField.Rating)
                    showErrorNotification(R.string.Screen_AddReview_Alerts_NoRating)
                }
                "advantages" -> {
                    fields.add(ReviewField.Pros)
                    advantagesWrapper.error = fieldErrorMessage(this, error)
                }
                "disadvantages" -> {
                    fields.add(ReviewField.Cons)
                    disadvantagesWrapper.error = fieldErrorMessage(this, error)
                }
                "content" -> {
                    fields.add(ReviewField.Comment)
                    commentWrapper.error = fieldErrorMessage(this, error)
                }
                "imageHashes" -> {
                    fields.add(ReviewField.Images)
                    showErrorNotification(if (error.error == "max") R.string.Screen_AddReview_Alerts_ManyImages else R.string.review_error_field)
                }
                // Any other field (the product or the order) has no place on the form: its text is shown.
                else -> showErrorNotification(error.error)
            }
        }
        // The set keeps ReviewField's order, so the field highest on the form is scrolled to.
        fields.firstOrNull()?.let(::scrollToField)
        return errors.isNotEmpty()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the adapter items from both file lists on every resume.
        syncFiles()
    }

}
