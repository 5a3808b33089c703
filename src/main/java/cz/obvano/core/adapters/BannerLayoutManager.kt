package cz.obvano.core.adapters

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The banner strip's row: one banner beside the next, scrolled sideways. */
class BannerLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false)
