package cz.obvano.core.adapters

/** A tap on a small strip card opens its item: the first commit's StripCardBinder ([PageLayoutAdapter.playStrip]). */
typealias SmallStripCardBinder = StripCardBinder

/** A tap on a large strip card opens its item: the first commit's StripCardBinder ([PageLayoutAdapter.playStrip]). */
typealias StripCardBinder2 = StripCardBinder
