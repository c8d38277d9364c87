/*
 * Holds the settings for a session as a value object: type, optional input configuration, output
 * configurations, executor, state callback, template id and parameters. Its equality, hash and
 * text cover all seven fields.
 */
package unnamed

import java.util.concurrent.Executor

class SessionConfigData(
    val sessionType: Int,
    val inputConfiguration: List<*>?,
    val outputConfigurations: ArrayList<*>,
    val executor: Executor,
    val stateCallback: ScreenToggleController,
    val sessionTemplateId: Int,
    val sessionParameters: Map<*, *>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionConfigData) return false
        // executor and stateCallback compare with their own equals, so configs with different
        // instances differ unless those types define equality.
        return sessionType == other.sessionType &&
            inputConfiguration == other.inputConfiguration &&
            outputConfigurations == other.outputConfigurations &&
            executor == other.executor &&
            stateCallback == other.stateCallback &&
            sessionTemplateId == other.sessionTemplateId &&
            sessionParameters == other.sessionParameters
    }

    /**
     * The fields are combined in declaration order with the 31 multiplier, and a null
     * inputConfiguration counts as 0.
     */
    override fun hashCode(): Int {
        var result = sessionType.hashCode()
        result = 31 * result + (inputConfiguration?.hashCode() ?: 0)
        result = 31 * result + outputConfigurations.hashCode()
        result = 31 * result + executor.hashCode()
        result = 31 * result + stateCallback.hashCode()
        result = 31 * result + sessionTemplateId.hashCode()
        result = 31 * result + sessionParameters.hashCode()
        // sessionColorSpace is always null and adds 0
        result = 31 * result
        return result
    }

    override fun toString(): String {
        // The text also lists sessionColorSpace, which has no field here and is always printed as
        // null.
        return "SessionConfigData(sessionType=$sessionType, inputConfiguration=$inputConfiguration, outputConfigurations=$outputConfigurations, executor=$executor, stateCallback=$stateCallback, sessionTemplateId=$sessionTemplateId, sessionParameters=$sessionParameters, sessionColorSpace=null)"
    }
}
