/*
 * Holds camera dependencies plus a camera graph assigned later; reading it first throws.
 */
package unnamed

class CameraGraphHolder(val dependencies: CameraDependencies) {
  lateinit var cameraGraph: CameraGraph
}
