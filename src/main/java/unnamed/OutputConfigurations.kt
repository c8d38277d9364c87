/*
 * Holds four output collections in read-only properties: a list, a deferred map, an optional
 * postview SurfaceOutput and a map of output surfaces. equals, hashCode and toString cover all
 * four fields. The constructor stores the given collections directly, so later changes to them
 * change this object's equality and hash.
 */
package unnamed

class OutputConfigurations {
    val all: ArrayList<*>
    val deferred: LinkedHashMap<*, *>
    val postviewOutput: SurfaceOutput?
    val outputSurfaceMap: LinkedHashMap<*, *>
    override fun equals(other: Any?): Boolean{
        if(this === other) return true
        if(other !is OutputConfigurations) return false
        val OutputConfigurations: OutputConfigurations = other as OutputConfigurations
        if(this.all != OutputConfigurations.all) return false
        if(this.deferred != OutputConfigurations.deferred) return false
        if(this.postviewOutput != OutputConfigurations.postviewOutput) return false
        return if(this.outputSurfaceMap != OutputConfigurations.outputSurfaceMap) false else true
    }
    override fun toString(): String{
        return "OutputConfigurations(all=" + this.all + ", deferred=" + this.deferred + ", postviewOutput=" + this.postviewOutput + ", outputSurfaceMap=" + this.outputSurfaceMap + ')'
    }
    override fun hashCode(): Int{
        var result = this.all.hashCode()
        result = 31 * result + this.deferred.hashCode()
        // A null postviewOutput contributes 0 to the hash.
        result = 31 * result + (if(this.postviewOutput != null) this.postviewOutput.hashCode() else 0)
        return 31 * result + this.outputSurfaceMap.hashCode()
    }
    constructor(all: ArrayList<*>, deferred: LinkedHashMap<*, *>, postviewOutput: SurfaceOutput?, outputSurfaceMap: LinkedHashMap<*, *>){
        this.all = all
        this.deferred = deferred
        this.postviewOutput = postviewOutput
        this.outputSurfaceMap = outputSurfaceMap
    }
}
