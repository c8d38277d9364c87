package ru.talvira.app.screens.catalog

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.RatingBarSvg
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText
import ru.talvira.api.model.ApiReleaseForm
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.ui.EditTextWrapper
import unnamed.AddProductReviewBinding
import unnamed.ArgumentDelegate
import unnamed.AccessRestriction as ErrorMode
import unnamed.ListArgumentDelegate
import unnamed.ScreenId
import unnamed.SuggestItemDecoration
import unnamed.api
import unnamed.applyInsetsSystemUI
import unnamed.ddb
import unnamed.dpToPx
import unnamed.imageHelper
import unnamed.setTextOrHide

/**
 * Review form for a single product. The product id, its title and the sibling release forms come
 * from screen arguments.
 */
class AddProductReviewScreen : AddAReviewScreen<AddProductReviewBinding>(
	R.string.add_pharmacy_review_input_pros_hint,
	R.string.add_product_review_input_cons_hint,
	AddProductReviewBinding::class.java,
	ScreenId.AddProductReview
) {
	/**
	 * The value is read through argumentsStore under slot 5. It must stay distinct from
	 * productTitle's slot 7 so the two values don't collide.
	 */
	private val productId: Long by ArgumentDelegate(argumentsStore, 5)
	private val productTitle: String by ArgumentDelegate(argumentsStore, 7)
	/**
	 * The anonymous subclass keeps the List<ApiReleaseForm> type argument available at runtime for
	 * reading the list back.
	 */
	private val releaseForms: List<ApiReleaseForm> by ListArgumentDelegate(
		argumentsStore,
		object : ddb<List<ApiReleaseForm>>() {}
	)

	override fun setupBinding(binding: AddProductReviewBinding, inflater: LayoutInflater) = with(binding) {
		val pane = releaseFormView
		val pager = releaseFormTitle

		appBar.applyInsetsSystemUI(activity as MainUI)
		scrollView.applyInsetsSystemUI()

		toolbarLayout.backButton.setOnClickListener {
			popScreen()
		}

		imagesList.apply {
			adapter = imagesAdapter
			i(SuggestItemDecoration(0, false, dpToPx(16)))
		}

		submitButton.setOnClickListener {
			callRequestIfFull()
		}

		ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
			updateValidation(rating > 0f)
		}

		val context = headerText.context
		// The header is a formatted string with productTitle substituted in.
		headerText.setTextOrHide(context.getString(R.string.add_product_review_d1, productTitle), false)

		// This is null when releaseForms is empty or no form carries this productId. In that case
		// the selector stays hidden.
		val currentForm = releaseForms.find { it.productId == productId }

		// The release form selector only makes sense when there is more than one form
		pane.visibility = if (currentForm == null || releaseForms.size <= 1) View.GONE else View.VISIBLE
		// This repeats the visibility test so the title and click handler are set only on a
		// visible pane. For example, 3 forms with a match shows the matching title, while 1 form
		// hides the pane.
		if (currentForm != null && releaseForms.size > 1) {
			pager.text = currentForm.title

			// Tapping the selector closes this screen and returns to the previous one.
			pane.setOnClickListener {
				popScreen()
			}
		}
	}

	override fun getSubmitButton(): TextView {
		return getBinding().submitButton
	}

	override fun getImagesView(): EditTextWrapper {
		return getBinding().imagesWrapper
	}

	override fun getCommentInput(): TextInputEditText {
		return getBinding().commentInput
	}

	override fun getDescriptionInput(): EditTextWrapper {
		return getBinding().descriptionWrapper
	}

	override fun getAdvantagesInput(): TextInputEditText {
		return getBinding().advantagesInput
	}

	override fun getDisadvantagesInput(): TextInputEditText {
		return getBinding().disadvantagesInput
	}

	override fun getConsInput(): EditTextWrapper {
		return getBinding().consWrapper
	}

	override fun getRatingBar(): RatingBarSvg {
		return getBinding().ratingBar
	}

	override fun getRatingLabel(): TextView {
		return getBinding().ratingLabel
	}

	override fun getRatingHint(): TextView {
		return getBinding().ratingHint
	}

	override fun getScrollView(): NestedScrollView {
		return getBinding().scrollView
	}

	override fun getProsFlow(): Flow {
		return getBinding().prosFlow
	}

	override suspend fun sendReview(
		rating: Int,
		title: String,
		description: String,
		comment: String,
		images: ArrayList<Bitmap>
	): Any? {
		val api = App.api
		val id = productId
		return api.request(ErrorMode.None) {
			api.addProductReview(
				id,
				rating,
				title,
				description,
				comment,
				images
			)
		}
	}

	override fun onReviewSent() {
		// The productId goes with the return action to the screen this review came from.
		router.navigate(TargetAction.ReturnFromProductReview(productId))
	}

	/**
	 * Sends the same request as sendReview, so the two must stay in step.
	 */
	override suspend fun sendReviewAsync(
		rating: Int,
		title: String,
		description: String,
		comment: String,
		images: ArrayList<Bitmap>
	): Any? {
		val api = App.api
		val id = productId
		return api.request(ErrorMode.None) {
			api.addProductReview(
				id,
				rating,
				title,
				description,
				comment,
				images
			)
		}
	}

	override fun buildTargetScreen(title: String, images: ArrayList<Bitmap>): TargetScreen {
		return TargetScreen.ProductReviewGallery(App.imageHelper, images, title)
	}
}
