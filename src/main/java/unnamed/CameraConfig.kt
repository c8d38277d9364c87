/*
 * Bundles the settings of a camera capture session: camera id, output streams, exclusive stream
 * groups, optional input and postview stream, templates, session parameters, listeners and flags.
 * Three values are not taken from the caller: the default template is fixed at 1, required
 * parameters are always EmptyParameters, and each instance creates its own MetadataTransform.
 * Equality compares fifteen values, including these fixed ones, and hashCode walks the same values
 * in the same order so equal configs hash alike. toString formats camera, templates and session
 * mode through formatter helpers and prints three settings that have no field as literal null.
 */
package unnamed

import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Configuration of a camera capture session.
 */
public class CameraConfig(
    public val camera: String,
    public val streams: List<CameraOutputConfig>,
    public val exclusiveStreamGroups: List<List<CameraOutputConfig>>,
    public val input: ArrayList<*>?,
    public val postviewStream: CameraOutputConfig?,
    public val sessionTemplate: Int,
    sessionParameters: LinkedHashMap<*, *>,
    public val sessionMode: Int,
    defaultParameters: MapBuilder<*, *>,
    public val defaultListeners: List<*>,
    public val graphStateListeners: List<*>,
    public val flags: ConfigFlags
) {

    /**
     * Keeps the passed LinkedHashMap itself behind a read-only Map type without copying it, so
     * later changes the caller makes to that map show through here and in equality.
     */
    public val sessionParameters: Map<*, *> = sessionParameters

    public val defaultTemplate: Int = 1

    /**
     * The MapBuilder instance is stored as is and exposed only as a Map; its contents are not
     * copied.
     */
    public val defaultParameters: Map<*, *> = defaultParameters

    public val requiredParameters: Map<*, *> = EmptyParameters

    /**
     * A new instance is made per config, so whether two configs are equal also depends on how
     * MetadataTransform compares itself.
     */
    public val metadataTransform: MetadataTransform = MetadataTransform()

    public override fun equals(other: Any?): Boolean = this === other || other is CameraConfig && camera == other.camera && streams == other.streams && exclusiveStreamGroups == other.exclusiveStreamGroups && input == other.input && postviewStream == other.postviewStream && sessionTemplate == other.sessionTemplate && sessionParameters == other.sessionParameters && sessionMode == other.sessionMode && defaultTemplate == other.defaultTemplate && defaultParameters == other.defaultParameters && defaultListeners == other.defaultListeners && graphStateListeners == other.graphStateListeners && requiredParameters == other.requiredParameters && metadataTransform == other.metadataTransform && flags == other.flags

    public override fun hashCode(): Int {
        var result = BuilderUtils.hashCombine(BuilderUtils.hashCombine(camera.hashCode() * 31, 31, streams), 31, exclusiveStreamGroups)
        // An absent input or postview stream adds 0, then the running value is multiplied by 31
        // ready for the next field.
        result = (result + (input?.hashCode() ?: 0)) * 31
        result = (result + (postviewStream?.hashCode() ?: 0)) * 31
        result = CommonUtils.combineHash(sessionTemplate, result, 31)
        result = CommonUtils3.hashCombineMap(sessionParameters, result, 31)
        result = CommonUtils.combineHash(sessionMode, result, 31)
        result = CommonUtils.combineHash(defaultTemplate, result, 31)
        result = BuilderUtils.hashCombine(
            BuilderUtils.hashCombine(CommonUtils3.hashCombineMap(defaultParameters, result, 31), 31, defaultListeners),
            31,
            graphStateListeners
        )
        // The camera backend id and the custom backend are always null and hash as zero, hence 31 * 31 * 31.
        result = CommonUtils3.hashCombineMap(requiredParameters, result, 29791)
        // The metadata transform is added and multiplied by 31 in the same pattern as the other
        // non-helper steps above.
        result = (metadataTransform.hashCode() + result) * 31
        // The trailing factor stands for the always-null session color space.
        return (flags.hashCode() + result) * 31
    }

    public override fun toString(): String {
        return "Config(" +
                "camera=" + CameraIdFormatter.format(camera) +
                ", streams=" + streams +
                ", exclusiveStreamGroups=" + exclusiveStreamGroups +
                ", input=" + input +
                ", postviewStream=" + postviewStream +
                ", sessionTemplate=" + TemplateFormatter.format(sessionTemplate) +
                ", sessionParameters=" + sessionParameters +
                ", sessionMode=" + SessionModeFormatter.format(sessionMode) +
                ", defaultTemplate=" + TemplateFormatter.format(defaultTemplate) +
                ", defaultParameters=" + defaultParameters +
                ", defaultListeners=" + defaultListeners +
                ", graphStateListeners=" + graphStateListeners +
                ", requiredParameters=" + requiredParameters +
                ", cameraBackendId=null" +
                ", customCameraBackend=null" +
                ", metadataTransform=" + metadataTransform +
                ", flags=" + flags +
                ", sessionColorSpace=null)"
    }
}
