/*
 * Shares one ShaderCompiler instance, exposed to Java as a static field.
 */
package app.core

interface ConstantsHolder {
	companion object {
		@JvmField
		val defaultHolder = ShaderCompiler()
	}
}
