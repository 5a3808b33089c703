/*
 * Gives a GLSurfaceView EGL contexts that request OpenGL ES 2.0, and destroys them again. Each new
 * context shares no objects with other contexts. A failed destroy becomes an exception that
 * carries the EGL error code.
 */
package app.core

import android.opengl.EGL14
import android.opengl.GLSurfaceView
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay

class OpenGl2ContextFactory : GLSurfaceView.EGLContextFactory {
    private val egl2ClientVersion = 2

    override fun createContext(egl: EGL10, display: EGLDisplay, config: EGLConfig): EGLContext {
        // Key-value pairs ended by EGL_NONE, as EGL attribute lists require.
        val attribList =
            intArrayOf(
                EGL14.EGL_CONTEXT_CLIENT_VERSION,
                egl2ClientVersion,
                EGL10.EGL_NONE,
            )
        return egl.eglCreateContext(
            display,
            config,
            EGL10.EGL_NO_CONTEXT,
            attribList,
        )
    }

    override fun destroyContext(
        egl: EGL10,
        display: EGLDisplay,
        context: EGLContext,
    ) {
        if (!egl.eglDestroyContext(display, context)) {
            throw RuntimeException("eglDestroyContext${egl.eglGetError()}")
        }
    }
}
