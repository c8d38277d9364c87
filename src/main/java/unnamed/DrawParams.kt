/*
 * Mutable holder of density, layout direction, canvas and a Long size used for drawing. toString,
 * hashCode and equals all read the three lateinit properties, so each must be assigned first, or
 * Kotlin throws.
 */
package unnamed

class DrawParams {
    lateinit var density: DensityScope
    lateinit var layoutDirection: Context2
    lateinit var canvas: DrawCanvas
    /**
     * size is printed and compared through PriceValue helpers, not as a plain number.
     */
    var size: Long = 0L
    override fun toString(): String{
        return "DrawParams(density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", canvas=" + this.canvas + ", size=" + PriceValue.asString(this.size) + ')'
    }
    override fun hashCode(): Int{
        var result = this.density.hashCode()
        result = 31 * result + this.layoutDirection.hashCode()
        result = 31 * result + this.canvas.hashCode()
        return 31 * result + this.size.hashCode()
    }
    override operator fun equals(other: Any?): Boolean{
        if(this === other) return true
        if(other !is DrawParams) return false
        val DrawParams: DrawParams = other as DrawParams
        if(this.density != DrawParams.density) return false
        if(this.layoutDirection != DrawParams.layoutDirection) return false
        if(this.canvas != DrawParams.canvas) return false
        return if(!PriceValue.areEqual(this.size, DrawParams.size)) false else true
    }
}
