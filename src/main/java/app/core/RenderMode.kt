/*
 * Lists the three render modes; RENDER_OPEN_OVERRIDE is a separate constant alongside the other
 * two.
 */
package app.core

enum class RenderMode {
	RENDER_OVERRIDE,
	RENDER_OPEN,
	RENDER_OPEN_OVERRIDE,
}
