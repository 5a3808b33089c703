/*
 * Builds decoding options for an image load request, and the error result for a request that
 * failed. The hardware bitmap policy is chosen once, at construction, from the SDK level and
 * HardwareBitmaps.isBlocked. createOptions changes the requested config to ARGB_8888 when
 * transformations or hardware limits reject it. It also disables the network cache policy while
 * offline and picks the precision by checking whether both target dimensions are defined.
 * isHardwareAllowed also works as a standalone check on a request and its target view.
 */
package app.core

import android.graphics.Bitmap
import android.os.Build

public class ImageRequestFactory(
    val componentRegistry: ImageEngine,
    val options: NetworkMonitor,
    logger: ImageLogger
) {

    /**
     * Below API 26, or when blocked, the policy is a constant false. API 26 and 27 defer to
     * FlowUtils with the logger, and any higher level gets a constant true.
     */
    val hardwareBitmapPolicy: HardwareBitmapPolicy =
        if (Build.VERSION.SDK_INT >= 26 && !HardwareBitmaps.isBlocked) {
            if (Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27) BooleanConstant(true) else FlowUtils(
                logger
            )
        } else {
            BooleanConstant(false)
        }

    public fun createOptions(request: LoadRequest, size: TargetSize): ImageOptions {
        // A request with transformations needs a config from validTransformationConfigs, so any
        // other config becomes ARGB_8888. A hardware config also falls back to ARGB_8888 when the
        // request or its target view forbids hardware, or when the policy rejects this size.
        val config = if (!request.transformations.isEmpty() && request.bitmapConfig !in BitmapConfigs.validTransformationConfigs) Bitmap.Config.ARGB_8888 else if (BitmapUtils.isHardware(
                request.bitmapConfig
            ) && (!isHardwareAllowed(
                request,
                request.bitmapConfig
            ) || !hardwareBitmapPolicy.allowHardware(size))
        ) Bitmap.Config.ARGB_8888 else request.bitmapConfig
        val networkCachePolicy = if (options.isOnline) request.networkCachePolicy else CachePolicy.DISABLED
        // If either dimension is undefined, FIT replaces the request's own scale.
        val precision =
            if (size.width != Dimension.Undefined && size.height != Dimension.Undefined) request.scale else FitMode.FIT
        // This flag needs allowRgb565, no transformations and a config other than ALPHA_8. It
        // fills the constructor slot after DrawableResolver.allowInexactSize(request).
        val allowInexactSize =
            request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        return ImageOptions(
            request.context,
            config,
            request.colorSpace,
            size,
            precision,
            DrawableResolver.allowInexactSize(request),
            allowInexactSize,
            request.premultipliedAlpha,
            request.diskCacheKey,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            networkCachePolicy
        )
    }

    companion object {

        /**
         * For MissingRequestDataException the fallback drawable is resolved first, and the error
         * drawable is used only if that gives null. Any other throwable goes straight to the error
         * drawable.
         */
        public fun errorResult(request: LoadRequest, throwable: Throwable): ErrorResult =
            ErrorResult(
                (if (throwable is MissingRequestDataException) DrawableResolver.resolve(
                    request,
                    request.fallbackDrawable,
                    request.fallbackResId,
                    request.defaults.fallback
                ) ?: DrawableResolver.resolve(
                    request,
                    request.errorDrawable,
                    request.errorResId,
                    request.defaults.error
                ) else DrawableResolver.resolve(request, request.errorDrawable, request.errorResId, request.defaults.error)), request, throwable
            )

        public fun isHardwareAllowed(request: LoadRequest, config: Bitmap.Config): Boolean {
            if (!BitmapUtils.isHardware(config)) {
                return true
            }
            if (!request.allowHardware) {
                return false
            }
            // Only an ImageViewProvider target is inspected. A view that is attached but not
            // hardware accelerated refuses hardware bitmaps, while a detached view passes.
            val target = request.target
            if (target is ImageViewProvider) {
                val view = target.getView()
                if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
                    return false
                }
            }
            return true
        }
    }

}
