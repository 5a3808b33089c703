package app.core

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

/** The minified name of OnBackPressedDispatcher.addCallback(callback). */
fun OnBackPressedDispatcher.b(callback: OnBackPressedCallback) = addCallback(callback)
