package ru.talvira.app.screens.catalog

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.RatingBarSvg
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText
import ru.talvira.api.model.FieldError
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.ui.EditTextWrapper
import unnamed.PickImageContract
import unnamed.RatingHintProvider
import unnamed.ReviewField
import unnamed.ReviewImagesAdapter
import unnamed.ReviewScreenFactory
import unnamed.ScreenBinding
import unnamed.ScreenId
import unnamed.ScreenResultCallback
import unnamed.ScreenSuspendBlock
import unnamed.SendReviewTask
import unnamed.bindText
import unnamed.scrollIntoView
import unnamed.showError
import unnamed.singletonCollection
import kotlin.math.floor
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

abstract class AddAReviewScreen<VB : ScreenBinding>(
    val TitleRes: Int,
    val LimitError: Int,
    bindingClass: Class<VB>,
    id: ScreenId
) : AppScreen<VB>(bindingClass, id) {

    companion object {
        val ONE_SECOND: Duration = 1000L.toDuration(DurationUnit.MILLISECONDS)

        /**
         * Maps a field error code to a message. For "max", a missing or non-numeric limit is shown
         * as 0.
         */
        @JvmStatic
        fun fieldErrorMessage(screen: AddAReviewScreen<*>, e: FieldError): String {
            return when (e.error) {
                "required" -> screen.getString(2131953494)
                "max" -> {
                    val max = e.constraint?.get("max")?.toIntOrNull() ?: 0
                    screen.getString(2131953490, max)
                }
                else -> screen.getString(2131953489)
            }
        }

        @JvmStatic
        fun handleRequestError(screen: AddAReviewScreen<*>, code: Int?) {
            when (code) {
                402 -> screen.showError(screen.LimitError)
                403 -> screen.showError(2131953497)
                405 -> screen.showError(2131953487)
                else -> screen.showDefaultError()
            }
        }
    }

    lateinit var pickImageLauncher: ActivityResultLauncher<*>
    /**
     * Both lists are written in saveState and read back in restoreState, with Uris stored as
     * strings.
     */
    var uploadedFiles: ArrayList<String> = ArrayList()
    var uploadingFiles: ArrayList<Uri> = ArrayList()
    val imagesAdapterLazy: Lazy<Any?> = lazy(ReviewScreenFactory(this, 0))

    abstract suspend fun sendReview(
        rating: Int, comment: String?, advantages: String?, disadvantages: String?,
        files: ArrayList<String>
    ): Any?

    abstract fun buildTargetScreen(
        comment: String?,
        uploadingFiles: ArrayList<Uri>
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
            showError(R.string.Screen_AddReview_Alerts_SendWhileUploadingFiles)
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
            showError(R.string.Screen_AddReview_Alerts_NoRating)
            return
        }
        // At least one of the three texts must be non-blank. Otherwise the error scrolls to the
        // pros field.
        if (!advantages.isNullOrBlank() || !disadvantages.isNullOrBlank() || !comment.isNullOrBlank()) {
            // Pending uploads are already zero here, so this limits finished images, e.g. 6 images
            // fail and 5 pass.
            if (uploadedFiles.size + uploadingFiles.size > 5) {
                showError(R.string.Screen_AddReview_Alerts_ManyImages)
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
            launchRequest(
                SendReviewTask(this, rating, comment, advantages, disadvantages, null),
                ScreenSuspendBlock(this, null, 1)
            )
            return
        }
        showError(R.string.Screen_AddReview_Alerts_NoComment)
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
        ratingHint.bindText(false, RatingHintProvider(hintStyle, rating))
    }

    fun syncFiles() {
        // The trailing Long.MIN_VALUE entry follows the file items
        val marker = singletonCollection(Long.MIN_VALUE) as Collection<*>
        val pending = (uploadingFiles as Collection<Any?>) + marker
        // Item order is uploaded files, then pending Uris, then the marker, e.g. [a, b, uri1,
        // Long.MIN_VALUE].
        val items = (uploadedFiles as Collection<Any?>) + pending
        val adapter = getImagesAdapter()
        adapter.items = items
        adapter.refresh()
    }

    abstract suspend fun sendReviewAsync(
        rating: Int, comment: String?, advantages: String?, disadvantages: String?,
        files: ArrayList<String>
    ): Any?

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach, before the fragment is created, as registerForActivityResult
        // requires. The 5 passed here matches the image limit in submitReview.
        pickImageLauncher = registerForActivityResult(PickImageContract(5), ScreenResultCallback(this, 2))
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the adapter items from both file lists on every resume.
        syncFiles()
    }

}
