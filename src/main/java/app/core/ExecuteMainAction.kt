/*
 * Builds a w96 from the request, the loader's l, the options, the listener and whether a bitmap is
 * cached, and returns its c result.
 */
package app.core

import android.graphics.Bitmap
import coil.request.ImageRequest
import app.core.r47
import app.core.t96
import app.core.w42
import app.core.w96

internal suspend fun executeMain(
    request: ImageRequest,
    imageLoader: t96,
    options: r47,
    eventListener: w42,
    cached: Bitmap?
): Any = w96(request, imageLoader.l, 0, request, options, eventListener, cached != null).c(request)
