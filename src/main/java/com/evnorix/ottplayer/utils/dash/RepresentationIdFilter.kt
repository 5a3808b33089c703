package com.evnorix.ottplayer.utils.dash

import app.core.CollectionHelpers
import app.core.DrmKeys

object RepresentationIdFilter {
	@JvmStatic
	fun selectRepresentationIds(metadata: DashMetadata, supportedKids: MutableList<DrmKeys.KeySet.Key>): ArrayList<String> {
		val result = ArrayList<String>()
		for (period in metadata.periods) {
			for (adaptation in period.adaptations) {
				// Only video sets (1, as assigned by DashParser) are considered, so audio ids are
				// never returned.
				if (adaptation.contentType != 1) continue
				// Only the first Senc of a set decides. Any further ones are ignored.
				val sencs = adaptation.contentProtections.filterIsInstance<DashMetadata.Period.AdaptationItem.ContentProtection.Senc>()
				// Kept when there is no Senc protection or its default KID is one of the given keys
				if (sencs.firstOrNull()?.let { senc -> supportedKids.any { it.keyId.contentEquals(senc.defaultKid) } } != false) {
					for (representation in adaptation.representations) {
						CollectionHelpers.addElement(result, representation.id)
					}
				}
			}
		}
		return result
	}
}
