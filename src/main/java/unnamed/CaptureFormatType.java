/*
 * Lists five capture output formats: PRIV, YUV, JPEG, JPEG_R and RAW.
 */
package unnamed;

public enum CaptureFormatType {
  PRIV,
  YUV,
  JPEG,
  JPEG_R,
  RAW
}
