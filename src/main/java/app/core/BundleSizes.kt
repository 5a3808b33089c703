/*
 * Bundle helpers that store nullable Size and SizeF values, delegating to Bundle's own member
 * methods.
 */
package app.core

import android.os.Bundle
import android.util.Size
import android.util.SizeF

fun Bundle.putSize(key: String, value: Size?) = putSize(key, value)
fun Bundle.putSizeF(key: String, value: SizeF?) = putSizeF(key, value)
