package app.core

import com.facebook.appevents.codeless.internal.EventBinding

/** The Facebook codeless event a touch listener reports, under the name TouchUtils uses. */
typealias TouchCallback = EventBinding
