/*
 * Combines a graph-neighbour function, a value factory and a static OpenGL ES 2.0 shader compiler
 * in one class that has three shared instances. neighbors treats a node as a class node and maps
 * its type constructor's supertypes through SupertypeMapper. construct hands out a new concurrent
 * sorted map on each call. compileShader creates and compiles a shader, then returns its handle,
 * or 0 if compilation fails.
 */
package app.core

import com.google.android.gms.internal.cast.zzsl
import java.util.concurrent.ConcurrentSkipListMap

class ShaderCompiler : ValueConstructor, GraphSearch.Neighbors, SharedHandler, SharedListener, zzsl {

    // Direct supertypes of a class, used as its neighbours in a graph walk
    override fun neighbors(node: Any?): Iterable<Any?> {
        // The cast is unchecked, so any node that is not a ClassNode throws ClassCastException.
        val classifier: ClassifierNode = node as ClassNode
        return classifier.typeConstructor.supertypes.asSequence().map(SupertypeMapper.INSTANCE).asIterable()
    }

    override fun construct(): Any? {
        // Each call returns a new empty map that keeps its keys sorted and supports concurrent
        // access.
        return ConcurrentSkipListMap<Any, Any>()
    }

    companion object {
        @JvmField
        val PRIMARY = ShaderCompiler()

        @JvmField
        val SECONDARY = ShaderCompiler()

        @JvmField
        val TERTIARY = ShaderCompiler()

        @JvmStatic
        fun compileShader(type: Int, source: String?): Int {
            // One-element array that receives the compile status from glGetShaderiv.
            val s = IntArray(1)
            // Every GLES20 call here needs a current GL context on the calling thread.
            val shader = android.opengl.GLES20.glCreateShader(type)
            android.opengl.GLES20.glShaderSource(shader, source)
            android.opengl.GLES20.glCompileShader(shader)
            android.opengl.GLES20.glGetShaderiv(shader, android.opengl.GLES20.GL_COMPILE_STATUS, s, 0)
            // A status of 0 means compilation failed, and the shader's info log is then written to
            // the debug log.
            if (s[0] == 0) {
                android.util.Log.d(
                    "Load Shader Failed",
                    StringHelpers.normalize("Compilation" + android.opengl.GLES20.glGetShaderInfoLog(shader))
                )
                // GL never uses 0 as a shader name, so callers can test the return value for 0 to
                // detect failure.
                return 0
            }
            return shader
        }
    }
}
