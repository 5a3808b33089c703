package app.core

import android.widget.ImageView

/** Loads [url] into this view through [ImageLoader]; [placeholder], a drawable id, shows until it arrives. */
fun ImageView.loadRemoteImage(url: String, placeholder: Int?) = ImageLoader.load(this, url, placeholder)
