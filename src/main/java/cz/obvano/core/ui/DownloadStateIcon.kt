/*
 * Shows a download's state through three inflated children: a start icon, a circular progress
 * indicator and a lock image. `setupFromProgress` stores the progress and lock flag, then makes
 * exactly one child visible. Locked shows the lock, null progress shows the start icon, below 1
 * shows the progress ring, and exactly 1 shows a finished icon. `isDownloading` and `isLocked`
 * read the stored values back rather than the views. XML attributes fix clickability and which
 * finished icon appears.
 */
package cz.obvano.core.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.Keep
import app.core.AppHelpers
import app.core.DrawableRes
import app.core.Layouts
import app.core.Styleables
import app.core.ViewIds2
import app.core.WidgetDownloadStateIconBinding
import app.core.getLayoutInflater
import com.google.android.material.progressindicator.CircularProgressIndicator

@Keep
class DownloadStateIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Last values passed to `setupFromProgress`; `rawProgress` is kept even while locked.
     */
    private var locked = false
    private var rawProgress: Float? = null
    /**
     * True selects the downloaded icon for a finished download; false selects the check mark.
     */
    private var showFullIcon: Boolean = false

    val isLocked: Boolean
        get() = locked

    private lateinit var binding: WidgetDownloadStateIconBinding

    init {
        val attr = context.theme.obtainStyledAttributes(
            attrs,
            Styleables.DownloadStateIcon,
            0, 0
        )

        // Defaults to interactive when the attribute is absent.
        val isInteractive = attr.getBoolean(Styleables.DownloadStateIcon_interactive, true)
        if (isInteractive) {
            isClickable = true
            isFocusable = true
            // Resource 0 removes any background.
            setBackgroundResource(0)
        } else {
            isClickable = false
            isFocusable = false
        }

        showFullIcon = attr.getBoolean(Styleables.DownloadStateIcon_showFullIcon, false)

        attr.recycle()

        setupUI()
    }

    private fun setupUI() {
        getLayoutInflater(this).inflate(Layouts.widget_download_state_icon, this)
        // Bind the inflated children; a missing required view is reported by its resource name
        var missingId = ViewIds2.progress
        val progress = AppHelpers.findChildViewById(missingId, this) as CircularProgressIndicator?
        if (progress != null) {
            missingId = ViewIds2.static_icon
            val staticIcon = AppHelpers.findChildViewById(missingId, this) as ImageView?
            if (staticIcon != null) {
                missingId = ViewIds2.static_lock
                val staticLock = AppHelpers.findChildViewById(missingId, this) as ImageView?
                if (staticLock != null) {
                    binding = WidgetDownloadStateIconBinding(this, progress, staticIcon, staticLock)
                    // The start-download icon shows until the first real update.
                    setupFromProgress(null)
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    /**
     * True only strictly between 0 and 1, so null, 0 and 1 all give false, while 0.5 gives true.
     */
    fun isDownloading(): Boolean {
        return (rawProgress ?: 0f) > 0f && (rawProgress ?: 0f) < 1f
    }

    /**
     * `locked` defaults to false, so a call without it also clears an earlier lock.
     */
    fun setupFromProgress(progress: Float?, locked: Boolean = false) {
        rawProgress = progress
        this.locked = locked

        // Locking hides the progress ring whatever the progress value is, yet `isDownloading` can
        // still report true from the stored value.
        if (locked) {
            binding.staticIcon.visibility = GONE
            binding.staticLock.visibility = VISIBLE
            binding.progress.visibility = GONE
        } else {
            if (progress == null) {
                binding.staticIcon.visibility = VISIBLE
                binding.staticIcon.setImageResource(DrawableRes.ic_content_start_download_white_24)

                binding.staticLock.visibility = GONE
                binding.progress.visibility = GONE
            } else {
                if (progress < 1f) {
                    // in progress
                    binding.staticIcon.visibility = GONE
                    binding.staticLock.visibility = GONE
                    binding.progress.visibility = VISIBLE
                    // Scaled by 100 and truncated, so 0.429 becomes 42.
                    binding.progress.progress = (progress * 100).toInt()
                } else if (progress == 1f) {
                    // finished
                    binding.staticIcon.visibility = VISIBLE
                    binding.staticLock.visibility = GONE
                    binding.progress.visibility = GONE
                    binding.staticIcon.setImageResource(
                        if (showFullIcon) {
                            DrawableRes.ic_content_downloaded_white_24
                        } else {
                            DrawableRes.ic_check_black_24
                        }
                    )
                }
            }
        }
    }
}
