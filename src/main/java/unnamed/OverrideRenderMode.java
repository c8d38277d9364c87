/*
 * Three render modes: override only, open only, or open with override.
 */
package unnamed;

public enum OverrideRenderMode {
  RENDER_OVERRIDE,
  RENDER_OPEN,
  RENDER_OPEN_OVERRIDE
}
