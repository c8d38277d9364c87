/*
 * Lets a user review a product, built on the shared AddAReviewScreen form. withProduct stores the
 * product's id, title and release forms in the screen's argument store, and setupBinding reads
 * them back. So withProduct has to be called before the view is built or a review is sent.
 * setupBinding titles the form with the product name and shows a release-form selector only when
 * the product has several forms. sendReviewAsync checks and sendReview posts the fields against
 * productId. onReviewSent returns with that id.
 */
package ru.talvira.app.screens.catalog

import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.RatingBarSvg
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText
import java.time.ZonedDateTime
import ru.talvira.api.model.ApiProduct
import ru.talvira.api.model.ApiProductReview
import ru.talvira.api.model.ApiReleaseForm
import ru.talvira.api.model.Call
import ru.talvira.api.model.FieldError
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.databinding.ScreenAddProductReviewBinding as AddProductReviewBinding
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.ui.EditTextWrapper
import ru.talvira.app.utils.applyPaddingExceptTop
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.recyclerview.SpaceDividerItemDecoration
import com.google.gson.reflect.TypeToken
import unnamed.ArgumentDelegate
import unnamed.ArgumentDelegate as ListArgumentDelegate
import unnamed.ScreenId
import unnamed.dpToPx
import unnamed.setTextOrHide

class AddProductReviewScreen : AddAReviewScreen<AddProductReviewBinding>(
	R.string.add_pharmacy_review_input_pros_hint,
	R.string.add_product_review_input_cons_hint,
	AddProductReviewBinding::class.java,
	ScreenId.AddProductReview
) {
	/**
	 * The value lives in argumentsStore through the delegate, not in a field of this object.
	 */
	var productId: Long by ArgumentDelegate(argumentsStore, 5)
	var productTitle: String by ArgumentDelegate(argumentsStore, 7)
	/**
	 * The TypeToken tells the delegate the list's generic element type so it can read the stored
	 * list back.
	 */
	private var releaseForms: List<ApiReleaseForm> by ListArgumentDelegate(
		argumentsStore,
		object : TypeToken<List<ApiReleaseForm>>() {}
	)

	/** The product the review is about, with its sibling release forms. */
	fun withProduct(product: ApiProduct): AddProductReviewScreen {
		productId = product.productId
		productTitle = product.title
		releaseForms = product.releaseForms
		return this
	}

	/**
	 * The function's value is the result of with, so it ends with the last statement of the block.
	 */
	override fun setupBinding(binding: AddProductReviewBinding, inflater: LayoutInflater) = with(binding) {
		// tvRAddImags serves as the release-form selector and tvRCheckDesc as its label.
		val releaseFormSelector = tvRAddImags
		val releaseFormTitle = tvRCheckDesc

		appBarLayout.applyUiPaddingToView(activity as MainUI)
		llContent.applyPaddingExceptTop()

		toolbar.root.setOnClickListener {
			goBack()
		}

		rvImages.apply {
			adapter = getImagesAdapter()
			addItemDecoration(SpaceDividerItemDecoration(0, dpToPx(16), false))
		}

		tvReviewTitle.setOnClickListener {
			submitReview()
		}

		ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
			updateRating(rating, R.array.review_rating_hints)
		}

		val context = tvTitle.context
		// The title is the add_product_review_d1 format filled with productTitle.
		tvTitle.setTextOrHide(context.getString(R.string.add_product_review_d1, productTitle), false)

		// This is the release form whose productId equals this product's; it is null when none of
		// the stored forms matches.
		val currentForm = releaseForms.find { it.productId == productId }

		// The release form selector only makes sense when there is more than one form
		releaseFormSelector.visibility = if (currentForm == null || releaseForms.size <= 1) View.GONE else View.VISIBLE
		// This repeats the visibility test so the title and click handler are set only on a
		// visible selector. For example, 3 forms with a match shows the matching title, while 1 form
		// hides the selector.
		if (currentForm != null && releaseForms.size > 1) {
			releaseFormTitle.text = currentForm.title

			releaseFormSelector.setOnClickListener {
				// Tapping the selector leaves this screen rather than opening a chooser here.
				goBack()
			}
		}
	}

	override val submitButton: TextView
		get() = binding.tvReviewTitle

	override val disadvantagesWrapper: EditTextWrapper
		get() = binding.etReviewWrapper

	override val commentInput: TextInputEditText
		get() = binding.etReviewWay

	override val commentWrapper: EditTextWrapper
		get() = binding.etReviewWayWrapper

	override val advantagesInput: TextInputEditText
		get() = binding.tvReviewError

	override val disadvantagesInput: TextInputEditText
		get() = binding.etReview

	override val advantagesWrapper: EditTextWrapper
		get() = binding.tvReviewErrorWrapper

	override val ratingBar: RatingBarSvg
		get() = binding.ratingBar

	override val imagesTitle: TextView
		get() = binding.tvImagesError

	override val ratingHint: TextView
		get() = binding.tvRatingTitle

	override val scrollView: NestedScrollView
		get() = binding.llContent

	override val ratingFlow: Flow
		get() = binding.tvRFlow

	override suspend fun sendReview(
		rating: Int,
		comment: String,
		advantages: String,
		disadvantages: String,
		files: ArrayList<String>
	): Call<*>? {
		// The API gets advantages, disadvantages and then comment, not the parameter order of this
		// method.
		val api = App.rpc
		val id = productId
		return api.addProductReview(
			id,
			rating,
			advantages,
			disadvantages,
			comment,
			files
		)
	}

	override fun onReviewSent() {
		// The action carries productId so the screen being returned to knows which product was
		// reviewed.
		router.openTarget(TargetAction.ReturnFromProductReview(productId))
	}

	/**
	 * Checks the same form that sendReview sends (reviews.Validate), so the two must stay in step.
	 */
	override suspend fun sendReviewAsync(
		rating: Int,
		comment: String,
		advantages: String,
		disadvantages: String,
		files: ArrayList<String>
	): List<FieldError>? {
		val api = App.rpc
		val id = productId
		// Unlike addProductReview, validateReview receives comment before advantages and
		// disadvantages.
		return api.validateReview(
			id,
			rating,
			comment,
			advantages,
			disadvantages,
			files
		)
	}

	/** The form's images open in the review gallery as a review of the current user's own. */
	override fun buildTargetScreen(selected: String, uploadedFiles: ArrayList<String>): TargetScreen {
		// The review uses id -1, the profile name or an empty name without a profile, and the
		// current time. It holds a copy of uploadedFiles, so later edits to the form's list don't
		// change it.
		val review = ApiProductReview(
			-1L, null, App.appContext.userProfile?.name ?: "", 0, "", "", "", ArrayList(uploadedFiles),
			false, false, 0, 0, true, ZonedDateTime.now(), false, null, emptyList()
		)
		// indexOf yields -1 when selected is not in uploadedFiles, and that is passed to the
		// gallery as is.
		return TargetScreen.ProductReviewGallery(review, uploadedFiles.indexOf(selected))
	}
}
