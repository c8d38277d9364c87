/*
 * Screen event that carries the camera handle a close request concerns.
 */
package unnamed

data class RequestClose(val activeCamera: CameraHandle) : ScreenEvent()
