/*
 * Lets a user write and send a review of a product: a star rating, pros, cons, a comment and up to
 * five photos, plus an optional switch between release forms. Picked photos sit in uploadingFiles
 * while their upload runs, then move into uploadedFiles as server hashes. updateAdapter rebuilds
 * the photo strip from both lists after every change. Sending first checks the form locally, then
 * asks the server to validate, maps each field error onto its input and scrolls to the topmost
 * one. addReview is called only when no mapped errors come back, and saveState/restoreState carry
 * the product, the chosen form and both photo lists across recreation.
 */
package ru.talvira.app.screens.catalog

import adapters.BaseAdapter
import adapters.MultiTypeAdapter
import adapters.SimpleListAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import databinding.ItemReleaseFormOptionBinding
import databinding.ItemReviewImageBinding
import databinding.ScreenAddReviewBinding
import extensions.dp
import extensions.putJson
import extensions.restoreJson
import extensions.scrollToView
import extensions.setOptionalTextFromContext
import extensions.setTextFromContext
import i3.g0_2
import java.util.EnumSet
import kotlinx.coroutines.isActive
import numbers.roundRating
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.api.model.FieldError as ApiFieldError
import ru.talvira.api.model.ApiProduct
import ru.talvira.api.model.ApiReleaseForm
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ui.SpaceItemDecoration

/**
 * The fields below are shared by the layout, the photo presenters and the send flow. product is
 * lateinit, so withProduct or restoreState must set it before initializeLayout runs.
 */
class AddReviewScreen : AppScreen<ScreenAddReviewBinding>(ScreenAddReviewBinding::class.java, Screen.AddReview) {

  private lateinit var product: ApiProduct

  private val adapter = createItemAdapter()
  private lateinit var openFileHandler: ActivityResultLauncher<PickVisualMediaRequest>

  /**
   * The product id the review is sent for. It stays -1 until withProduct, then follows the release
   * form chosen in the picker, so validation, sending and analytics all use the current form.
   */
  private var productId = -1L
  /**
   * URIs whose upload is still running; sendReview refuses to send while this is not empty.
   */
  private var uploadingFiles: MutableList<Uri> = ArrayList()
  /**
   * Server hashes of finished uploads, newest first; these are what validateReview and addReview
   * receive.
   */
  private var uploadedFiles = arrayListOf<String>()

  /**
   * Sets both product and productId to the product's own id, and returns this so it can be chained
   * where the screen is created.
   */
  fun withProduct(product: ApiProduct): AddReviewScreen {
    this.product = product
    productId = product.productId
    return this
  }

  /**
   * extraMap is ignored; the map always holds just the current productId, which is -1 if no
   * product was set.
   */
  override fun getAnalyticsParams(extraMap: Boolean): Map<String, Long> {
    return mapOf("product" to productId)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The launcher is registered here so it exists before launchFilePicker needs it. The contract
    // caps a single pick at five items, not the total; the add tile and sendReview enforce the
    // five-photo total.
    openFileHandler = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(5), ::onImagesPicked)
  }

  /**
   * Besides the base handling, refreshes the photo strip from the current lists.
   */
  override fun h1() {
    super.h1()
    updateAdapter()
  }

  override fun ScreenAddReviewBinding.initializeLayout() {
    backButton.root.setOnClickListener(::onBackClick)

    photosList.adapter = adapter
    photosList.addItemDecoration(SpaceItemDecoration(0, 16.dp))

    sendButton.setOnClickListener(::onSendClick)

    ratingBar.setOnRatingBarChangeListener { bar, rating, fromUser ->
      onRatingChanged(this, bar, rating, fromUser)
    }

    productTitle.setTextFromContext { it.getString(R.string.review_about_product_title, product.title) }

    val releaseForms = product.releaseForms
    val currentForm = releaseForms.find { it.productId == productId }
    // The form row shows only when the current productId matches one of the release forms and
    // there are at least two. With a single form, or an id not in the list, it stays hidden and
    // gets no click listener.
    productReleaseFormBlock.isVisible = currentForm != null && releaseForms.size > 1
    if (currentForm != null && releaseForms.size > 1) {
      productReleaseForm.text = currentForm.title
      productReleaseFormBlock.setOnClickListener { onReleaseFormsClick(releaseForms, it) }
    }
  }

  /**
   * Only user changes are handled. The rating is rounded by roundRating and written back to the
   * bar; that write reaches the listener with fromUser false and is ignored, so there is no loop.
   */
  private fun onRatingChanged(binding: ScreenAddReviewBinding, bar: RatingBar, rating: Float, fromUser: Boolean) {
    if (fromUser) {
      val normalizedRating = roundRating(rating)
      bar.rating = normalizedRating.toFloat()
      binding.ratingInfo.setOptionalTextFromContext(true) {
        ratingLevelTitle(it, normalizedRating)
      }
    }
  }

  /**
   * Maps a whole rating from 1 to 5 to its label; any other value gives null.
   */
  private fun ratingLevelTitle(context: Context, rating: Int) = when(rating) {
    1 -> context.getString(R.string.rating_level_1)
    2 -> context.getString(R.string.rating_level_2)
    3 -> context.getString(R.string.rating_level_3)
    4 -> context.getString(R.string.rating_level_4)
    5 -> context.getString(R.string.rating_level_5)
    else -> null
  }

  private fun onBackClick(v: View) {
    navigateBack()
  }

  private fun onSendClick(v: View) {
    sendReview()
  }

  private fun onReleaseFormsClick(releaseForms: List<ApiReleaseForm>, view: View) {
    showReleaseFormPicker(releaseForms)
  }

  /**
   * Each picked URI starts its own upload request.
   */
  private fun onImagesPicked(uris: List<Uri>) {
    uris.forEach {
      sendFileFromUri(it)
    }
  }

  //region Reviews
  private fun sendReview() {
    // Checks run in this order and stop at the first failure: uploads in progress, no rating, all
    // three texts blank, more than five photos.
    if (uploadingFiles.isNotEmpty()) {
      showErrorMessage(R.string.review_validate_error_upload_in_progress)
      return
    }

    val advantages = binding.prosInput.text?.toString()
    val disadvantages = binding.consInput.text?.toString()
    val content = binding.commentInput.text?.toString()
    // toInt truncates, so only a rating of at least 1 passes the next check.
    val ratingValue = binding.ratingBar.rating.toInt()

    if (ratingValue == 0) {
      scrollToBlock(ReviewBlock.Rating)
      showErrorMessage(R.string.review_validate_error_no_rating)
      return
    }

    // One filled field among pros, cons and comment is enough.
    if (advantages.isNullOrBlank() && disadvantages.isNullOrBlank() && content.isNullOrBlank()) {
      showErrorMessage(R.string.review_validate_error_empty_fields)
      scrollToBlock(ReviewBlock.Pros)
      return
    }

    // Uploads have finished by this point, so this counts the uploaded photos and catches totals
    // above five that several picks can build up.
    if (uploadingFiles.size + uploadedFiles.size > 5) {
      showErrorMessage(R.string.review_validate_error_too_many_images)
      scrollToBlock(ReviewBlock.Images)
      return
    }

    sendAnalytics(
      "send review",
      "rating" to ratingValue,
      "advantages" to advantages,
      "disadvantages" to disadvantages,
      "comment" to content,
      "media_added" to uploadedFiles.isNotEmpty().toString())

    // The button is disabled for the whole request so a second tap can't send twice; the
    // completion handler below turns it back on.
    binding.sendButton.isEnabled = false

    launchRequest({
      // null means the call failed; an empty list means no errors.
      val errors = App.rpc.validateReview(productId, ratingValue, content, advantages, disadvantages, uploadedFiles)
      // If the coroutine was cancelled while the call ran, no views are touched.
      if (!isActive)
        return@launchRequest

      if (errors == null) {
        showError()
      }
      else {
        // EnumSet iterates in declaration order, so firstOrNull picks the earliest block. For
        // example, errors for content and advantages give {Pros, Comment}, and the screen scrolls
        // to Pros.
        val blocks = EnumSet.noneOf(ReviewBlock::class.java)
        // Errors from a previous attempt are cleared before the new ones are set.
        binding.prosLayout.error = null
        binding.consLayout.error = null
        binding.commentLayout.error = null
        for (error in errors) {
          when (error.field) {
            "rating" -> {
              blocks.add(ReviewBlock.Rating)
              showErrorMessage(R.string.review_validate_error_no_rating)
            }
            "advantages" -> {
              blocks.add(ReviewBlock.Pros)
              binding.prosLayout.error = buildFieldErrorMessage(error)
            }
            "disadvantages" -> {
              blocks.add(ReviewBlock.Cons)
              binding.consLayout.error = buildFieldErrorMessage(error)
            }
            "content" -> {
              blocks.add(ReviewBlock.Comment)
              binding.commentLayout.error = buildFieldErrorMessage(error)
            }
            "imageHashes" -> {
              blocks.add(ReviewBlock.Images)
              // For images only the max rule has its own message; any other image error gets the
              // general one.
              val message = if (error.error == "max") R.string.review_validate_error_too_many_images
                else R.string.review_validate_error_general
              showErrorText(getString(message))
            }
          }
        }

        // Errors for a field not listed above add no block, so they don't stop the review from
        // being sent.
        val block = blocks.firstOrNull()
        if (block != null) {
          scrollToBlock(block)
        }
        else {
          val response = App.rpc.addReview(productId, ratingValue, content, advantages, disadvantages, uploadedFiles)
          if (!isActive)
            return@launchRequest

          if (response == null) {
            showError()
          }
          else {
            val result = response.result
            if (result == null) {
              // With no result, codes 402 and 403 have their own messages; any other code, or
              // none, shows the general error.
              when (response.error?.code) {
                402 -> showErrorMessage(R.string.review_validate_error_already_reviewed)
                403 -> showErrorMessage(R.string.review_validate_error_too_many_reviews)
                else -> showError()
              }
            }
            else {
              showSuccessMessage(R.string.review_validate_success)
              navigateTo(AppScreen.ScreenGroup.Flow) { it.dismiss() }
            }
          }
        }
      }
    }).invokeOnCompletion {
      // Runs when the request ends, whether it succeeded, failed or was cancelled; the button is
      // re-enabled only when w0() returns true.
      if (w0())
        binding.sendButton.isEnabled = true
    }
  }

  /**
   * Turns one field error into the text shown under its input: required and max have their own
   * strings, anything else gets the general one.
   */
  private fun buildFieldErrorMessage(error: ApiFieldError): String {
    return when (error.error) {
      "required" -> getString(R.string.review_validate_error_required)
      "max" -> {
        // A max constraint of 500 formats the message with 500; a missing constraint gives 0.
        val max = error.constraint?.get("max")?.toInt() ?: 0
        getString(R.string.review_validate_error_max, max)
      }
      else -> getString(R.string.review_validate_error_general)
    }
  }

  /**
   * Each block maps to the view that heads it; for images that is the photos title rather than the
   * list.
   */
  private fun scrollToBlock(block: ReviewBlock) {
    val target = when (block) {
      ReviewBlock.Rating -> binding.ratingBlock
      ReviewBlock.Pros -> binding.prosLayout
      ReviewBlock.Cons -> binding.consLayout
      ReviewBlock.Comment -> binding.commentLayout
      ReviewBlock.Images -> binding.photosTitle
    }
    binding.content.scrollToView(target)
  }

  private fun sendFileFromUri(uri: Uri) {
    // The URI shows at once as a dimmed tile with a loader while the upload runs.
    uploadingFiles.add(uri)
    updateAdapter()

    launchRequest({
      val response = App.rpc.uploadImage(uri)

      // The lists change before the isActive check, so even a cancelled upload removes this URI
      // from uploadingFiles and keeps any hash it received.
      uploadingFiles.remove(uri)
      val hash = response?.result?.hash
      if (hash != null) {
        // The new hash goes first, without duplicating an already uploaded one
        val hashes = arrayListOf(hash)
        // With uploadedFiles [a, b], a new hash b gives [b, a], and a new hash c gives [c, a, b].
        uploadedFiles.filterTo(hashes) { it != hash }
        uploadedFiles = hashes
      }

      if (!isActive)
        return@launchRequest

      updateAdapter()

      // A missing result shows the server's message when it sent an error code, and the generic
      // upload error when there was no response or no code.
      if (response?.result == null) {
        if (response?.error?.code == null)
          showErrorMessage(R.string.data_upload_error)
        else
          showErrorText(response.error!!.message)
      }
    })
  }

  private fun showReleaseFormPicker(releaseForms: List<ApiReleaseForm>) {
    mainUi()?.showBottomSheet(R.string.product_release_forms_title) { bottomSheetPane ->
      SimpleListAdapter(
        BaseAdapter.ItemSource.of(releaseForms),
        BaseAdapter.SimplePresenter<ApiReleaseForm, ItemReleaseFormOptionBinding>(
          { true },
          ItemReleaseFormOptionBinding::class.java,
          { this.productId }
        ) { _, _, option ->
          val selected = option.productId == productId
          selector.isVisible = selected
          val style = if (selected) R.style.AppTheme_HeaderText_S14 else R.style.AppTheme_PlainText_S14
          optionTitle.text = option.title
          TextViewCompat.setTextAppearance(optionTitle, style)
          optionPrice.isGone = true
          // Tapping another form changes productId and the visible form title; tapping the current
          // one just closes the sheet.
          root.setOnClickListener {
            if (!selected) {
              binding.productReleaseForm.text = option.title
              productId = option.productId
            }
            bottomSheetPane.dismiss()
          }
        }
      )
    }
  }
  //endregion

  private fun launchFilePicker() {
    // Opens the picker limited to images; results arrive in onImagesPicked.
    openFileHandler.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
  }

  @SuppressLint("CheckResult")
  private fun createItemAdapter(): MultiTypeAdapter<Any> {
    return MultiTypeAdapter<Any>(
      BaseAdapter.TypedPresenter<String, ItemReviewImageBinding>(
        { it is String },
        ItemReviewImageBinding::class.java,
        { hashCode().toLong() },
      ) { _, _, imageHash ->
        image.clearColorFilter()
        // All presenters share ItemReviewImageBinding, so a reused view may still carry the dimmed
        // look of an uploading tile; it is reset here.
        image.alpha = 1.0f

        val glide = q3.i_2().i(i3.o.e)
          .p0(g0_2(6.dp))

        loadImage(image, imageHash, options = glide)?.t0(object : q3.h_2<Drawable> {
          override fun h(
            resource: Drawable,
            model: Any,
            target: r3.h_2<Drawable>?,
            dataSource: z2.a_2,
            isFirstResource: Boolean
          ): Boolean {
            return false
          }

          override fun d(
            e: b3.q_2?,
            model: Any?,
            target: r3.h_2<Drawable>?,
            isFirstResource: Boolean
          ): Boolean {
            // When callback d fires, the strip is rebuilt after a delay of 300 under the key
            // Reload. That binds this tile again and calls loadImage once more.
            postDelayed("Reload", 300) {
              updateAdapter()
            }

            return false
          }
        })

        loader.root.isGone = true

        delete.isVisible = true
        delete.setOnClickListener {
          // Only the local hash list changes, so the photo is no longer sent; no request is made.
          uploadedFiles.remove(imageHash)
          updateAdapter()
        }

        image.isClickable = false
        root.setOnClickListener {
          // The viewer gets the whole uploaded list and opens at this photo's position in it.
          val review = ReviewImageViewerScreen().withImages(uploadedFiles)
          openScreen(review.withReview(product, uploadedFiles.indexOf(imageHash), false))
        }
      },
      BaseAdapter.TypedPresenter<Uri, ItemReviewImageBinding>(
        { it is Uri },
        ItemReviewImageBinding::class.java,
        { hashCode().toLong() },
      ) { _, _, item ->
        delete.isGone = true
        loader.root.isVisible = true
        displayImage(image, item.toString(), options = q3.i_2().i(i3.o.e).p0(g0_2(6.dp)))
        // Half opacity with the loader visible marks an upload in progress; delete stays hidden,
        // so the tile can't be removed mid-upload.
        image.alpha = 0.5f
        image.isClickable = false
      },
      BaseAdapter.TypedPresenter<Long, ItemReviewImageBinding>(
        { it is Long },
        ItemReviewImageBinding::class.java,
        { this }
      ) { _, _, _ ->
        image.setImageResource(R.drawable.ic_plus_24)
        image.scaleType = ImageView.ScaleType.CENTER_INSIDE
        image.alpha = 1.0f
        delete.isGone = true
        loader.root.isGone = true
        image.setOnClickListener {
          // Running and finished uploads count together, so the tile refuses once five photos are
          // on the strip. A single pick can still return up to five more.
          if (uploadingFiles.size + uploadedFiles.size >= 5) {
            showErrorMessage(R.string.review_validate_error_too_many_images)
          }
          else {
            launchFilePicker()
          }
        }
      }
    )
  }

  /**
   * Order on the strip: add tile first, then uploads in progress, then uploaded photos newest
   * first.
   */
  private fun updateAdapter(animate: Boolean = true) {
    // Long.MIN_VALUE stands for the "add photo" tile
    val list = listOf(Long.MIN_VALUE) + uploadingFiles + uploadedFiles
    if (animate)
      adapter.setItemsAnimated(list)
    else
      adapter.setItems(list)
  }

  override fun restoreState(bundle: Bundle) {
    super.restoreState(bundle)

    bundle.restoreJson("Product", ::product)
    // product must be restored first, because the default here reads product.productId.
    productId = bundle.getLong("ProductId", product.productId)
    uploadedFiles = bundle.getStringArrayList("UploadedFiles") ?: arrayListOf()

    val uploading = bundle.getStringArrayList("UploadingFiles")
    // Running uploads are restarted: the list is emptied, and each saved URI goes through
    // sendFileFromUri, which adds it back.
    uploadingFiles = ArrayList()
    uploading?.forEach { sendFileFromUri(Uri.parse(it)) }
  }

  override fun saveState() = Bundle().apply {
    putJson("Product", product)
    putLong("ProductId", productId)
    putStringArrayList("UploadingFiles", uploadingFiles.map { it.toString() }.toCollection(ArrayList()))
    putStringArrayList("UploadedFiles", uploadedFiles)
  }

  /**
   * Declaration order decides which block sendReview scrolls to when several have errors.
   */
  private enum class ReviewBlock {
    Rating,
    Pros,
    Cons,
    Comment,
    Images
  }
}
