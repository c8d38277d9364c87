/*
 * Holds the state of an address step: the continue-button text and its optional navigation target,
 * an optional warning text, the current region id and an optional chosen address. The two
 * secondary constructors pass null for the values they leave out, so only the primary constructor
 * can set a button target. Equality, hashing and the text form are written by hand over all five
 * values, so equal states always hash alike.
 */
package unnamed

import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.Text

class AddressInfoState constructor(
    val continueButtonText: Text,
    continueButtonTarget: TargetScreen.DeliveryChooseOption?,
    val warningInfoText: Text?,
    val currentRegionId: Long,
    val chosenAddress: String?
) {

    /**
     * The constructor accepts only a DeliveryChooseOption target but exposes it as the wider
     * TargetScreen type; null means the button has no target.
     */
    val continueButtonTarget: TargetScreen? = continueButtonTarget

    constructor(
        continueButtonText: Text,
        warningInfoText: Text?,
        currentRegionId: Long,
        chosenAddress: String?
    ) : this(
        continueButtonText = continueButtonText,
        continueButtonTarget = null,
        warningInfoText = warningInfoText,
        currentRegionId = currentRegionId,
        chosenAddress = chosenAddress
    )

    /**
     * The shortest form takes the region id first and leaves target, warning and chosen address
     * null, e.g. AddressInfoState(5, text) equals the primary call with those three set to null.
     */
    constructor(currentRegionId: Long, continueButtonText: Text) : this(
        continueButtonText = continueButtonText,
        continueButtonTarget = null,
        warningInfoText = null,
        currentRegionId = currentRegionId,
        chosenAddress = null
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressInfoState) return false
        if (continueButtonText != other.continueButtonText) return false
        if (continueButtonTarget != other.continueButtonTarget) return false
        if (warningInfoText != other.warningInfoText) return false
        if (currentRegionId != other.currentRegionId) return false
        if (chosenAddress != other.chosenAddress) return false

        return true
    }

    override fun hashCode(): Int {
        var result = continueButtonText.hashCode()
        result = 31 * result + (continueButtonTarget?.hashCode() ?: 0)
        result = 31 * result + (warningInfoText?.hashCode() ?: 0)
        result = ApplicationValidator.hashCombineLong(31 * result, 31, currentRegionId)
        // Unlike the earlier steps, the address hash is added last without a further multiply by
        // 31.
        result += chosenAddress?.hashCode() ?: 0
        return result
    }

    override fun toString(): String = buildString {
        append("AddressInfoState(")
        append("continueButtonText=$continueButtonText, ")
        append("continueButtonTarget=$continueButtonTarget, ")
        append("warningInfoText=$warningInfoText, ")
        append("currentRegionId=$currentRegionId, ")
        append("chosenAddress=$chosenAddress")
        append(")")
    }
}
