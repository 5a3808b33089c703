/*
 * Picks an EGL framebuffer config with exactly 8-bit red, green and blue, no alpha and OpenGL ES 2
 * support. The init block packs these sizes into configSpec, and chooseConfig queries EGL twice
 * with it: once to count matches and once to fetch them. It then filters the results through
 * getConfigAttrib. Any EGL failure or lack of a match throws IllegalArgumentException.
 */
package app.core

import android.opengl.GLSurfaceView

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLDisplay

class EglConfigChooser : GLSurfaceView.EGLConfigChooser {

    val red = 8

    val green = 8

    val blue = 8

    val alpha = 0

    val depth = 0

    val stencil = 0

    val configSpec: IntArray

    companion object {

        @JvmStatic
        fun getConfigAttrib(egl: EGL10, display: EGLDisplay, config: EGLConfig?, attribute: Int): Int {
            // One-element out-parameter for eglGetConfigAttrib. A failed query yields 0, which
            // passes the zero depth and stencil minimums but never the 8-bit colour checks.
            val value = IntArray(1)
            return if (egl.eglGetConfigAttrib(display, config, attribute, value)) value[0] else 0
        }
    }

    override fun chooseConfig(egl: EGL10, display: EGLDisplay): EGLConfig {
        val numConfigsArray = IntArray(1)
        // A null array with size 0 only reports how many configs match, so the array below can be
        // sized exactly.
        val success = egl.eglChooseConfig(display, configSpec, null, 0, numConfigsArray)
        require(success) { "eglChooseConfig failed" }
        val numConfigs = numConfigsArray[0]; require(numConfigs > 0) { "No configs match configSpec" }
        val configs = arrayOfNulls<EGLConfig>(numConfigs)
        val success2 = egl.eglChooseConfig(display, configSpec, configs, numConfigs, numConfigsArray)
        require(success2) { "eglChooseConfig#2 failed" }
        // First config with at least the requested depth/stencil and exactly the requested color sizes
        return configs.firstOrNull { config ->
            val d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE)
            val s = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE)
            // Example: a config with depth 16, stencil 0, RGB 8/8/8 and alpha 8 passes here but
            // fails the exact alpha check below, since alpha must equal 0.
            if (d >= depth && s >= stencil) {
                val r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE)
                val g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE)
                val b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE)
                val a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE)
                if (r == red && g == green && b == blue && a == alpha) {
                    return@firstOrNull true
                }
                return@firstOrNull false
            }
            false
        } ?: throw IllegalArgumentException("No config chosen")
    }

    init {
        val EGL_ALPHA_SIZE = 12321
        val EGL_BLUE_SIZE = 12322
        val EGL_GREEN_SIZE = 12323
        val EGL_RED_SIZE = 12324
        val EGL_DEPTH_SIZE = 12325
        val EGL_STENCIL_SIZE = 12326
        val EGL_RENDERABLE_TYPE = 12352
        val EGL_NONE = 12344
        val EGL_OPENGL_ES2_BIT = 4
        // Alternating attribute/value pairs closed by EGL_NONE, which ends the list for
        // eglChooseConfig. It can read the size fields because they are initialised earlier in
        // declaration order.
        configSpec = intArrayOf(
            EGL_RED_SIZE, red,
            EGL_GREEN_SIZE, green,
            EGL_BLUE_SIZE, blue,
            EGL_ALPHA_SIZE, alpha,
            EGL_DEPTH_SIZE, depth,
            EGL_STENCIL_SIZE, stencil,
            EGL_RENDERABLE_TYPE,
            EGL_OPENGL_ES2_BIT,
            EGL_NONE,
        )
    }
}
