package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * A welcome board page that is only its picture: the page's drawables, each over the one
 * before (the last page is a background with logos on it).
 */
class BoardPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = FrameLayout(inflater.context)
        requireArguments().getIntArray(LAYERS)?.forEach { drawable ->
            page.addView(ImageView(inflater.context).apply {
                setImageResource(drawable)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        return page
    }

    companion object {
        private const val LAYERS = "layers"

        fun of(vararg drawables: Int) = BoardPageFragment().apply {
            arguments = bundleOf(LAYERS to drawables)
        }
    }
}
