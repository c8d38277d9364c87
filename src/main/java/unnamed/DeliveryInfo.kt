/*
 * Checkout item holding a price, a product amount and the navigation target that starts the
 * product-details delivery scenario. equals compares all three fields, and hashCode combines them
 * with the 31 multiplier, so equal objects hash alike. toString labels the object Delivery and
 * prints the price as totalPrice.
 */
package unnamed

import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.model.local.PriceInfo

class DeliveryInfo : CheckoutItem {
    override val price: PriceInfo
    override val productAmount: Int
    override val target: TargetAction.StartProductDetailsDeliveryScenario
    override fun toString(): String{
        return "Delivery(totalPrice=" + this.price + ", productAmount=" + this.productAmount + ", target=" + this.target + ')'
    }
    override fun hashCode(): Int{
        var result = this.price.hashCode()
        result = 31 * result + productAmount
        return 31 * result + this.target.hashCode()
    }
    override operator fun equals(other: Any?): Boolean{
        if(this === other) return true
        if(other !is DeliveryInfo) return false
        val DeliveryInfo: DeliveryInfo = other as DeliveryInfo
        if(this.price != DeliveryInfo.price) return false
        if(this.productAmount != DeliveryInfo.productAmount) return false
        return if(this.target != DeliveryInfo.target) false else true
    }
    /**
     * The three properties are assigned only here and are read-only afterwards.
     */
    constructor(price: PriceInfo, productAmount: Int, target: TargetAction.StartProductDetailsDeliveryScenario){
        this.price = price
        this.productAmount = productAmount
        this.target = target
    }
}
