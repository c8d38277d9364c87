/*
 * Holds the display values for one order's status: an image id and URL, summary and status texts,
 * an optional description item, an int for the repeat-order button text, optional cancellation
 * text and a divider flag. Equality compares all nine values, and the hash folds in the same nine,
 * so the two stay consistent.
 */
package unnamed

class OrderStatus(
    val statusImageResId: Int,
    val statusImageUrl: String,
    val briefInfo: String,
    val orderId: String,
    val statusText: String,
    val statusDescription: DescriptionItem?,
    val repeatOrderButtonText: Int,
    val canceledInvalidText: CharSequence?,
    val showDivider: Boolean
) : Displayable {

    override fun equals(other: Any?): Boolean = this === other || other is OrderStatus && statusImageResId == other.statusImageResId && statusImageUrl == other.statusImageUrl && briefInfo == other.briefInfo && orderId == other.orderId && statusText == other.statusText && statusDescription == other.statusDescription && repeatOrderButtonText == other.repeatOrderButtonText && canceledInvalidText == other.canceledInvalidText && showDivider == other.showDivider

    override fun hashCode(): Int {
        val textsHash = CommonUtils3.hashCombineString(
            CommonUtils3.hashCombineString(
                CommonUtils3.hashCombineString(
                    CommonUtils3.hashCombineString(
                        statusImageResId.hashCode() * 31, 31, statusImageUrl
                    ), 31, briefInfo
                ), 31, orderId
            ), 31, statusText
        )
        // A null description or cancellation text adds 0 before the multiply by 31, and
        // showDivider is added at the end without a multiply.
        val descriptionHash = (textsHash + (statusDescription?.hashCode() ?: 0)) * 31
        val buttonHash = CommonUtils.combineHash(repeatOrderButtonText, descriptionHash, 31)
        val canceledHash = (buttonHash + (canceledInvalidText?.hashCode() ?: 0)) * 31
        return showDivider.hashCode() + canceledHash
    }

    override fun toString(): String = ("OrderStatus(statusImageResId=" + statusImageResId + ", statusImageUrl=" + statusImageUrl + ", briefInfo=" + briefInfo + ", orderId=" + orderId + ", statusText=" + statusText + ", statusDescription=" + statusDescription + ", repeatOrderButtonText=" + repeatOrderButtonText + ", canceledInvalidText=" + canceledInvalidText + ", showDivider=" + showDivider + ")")
}
