/*
 * Downloads a DASH manifest over HTTP and reduces it to DashMetadata. fetchMetadata opens a
 * retrying GET with the app's User-Agent and hands the body stream to parseMetadata. parseMetadata
 * walks the Period, AdaptationSet, Representation and ContentProtection elements with the DOM
 * parser and keeps only audio and video sets.
 */
package com.evnorix.ottplayer.utils.dash

import android.content.Context
import app.core.HttpConnectionFactory
import app.core.LogCollector
import app.core.Pair2
import app.core.UserAgentUtils
import java.io.IOException
import java.io.InputStream
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.w3c.dom.Attr
import org.xml.sax.SAXException

object DashParser {
	@JvmStatic
	fun fetchMetadata(context: Context, url: String): DashMetadata? {
		var metadata: DashMetadata?
		try {
			// use closes the stream whether parsing succeeds or throws.
			metadata = HttpConnectionFactory.openRetryingConnection(
					url,
					listOf(Pair2("User-Agent", UserAgentUtils.getUserAgent(context))),
					"GET",
					null
				).inputStream.use { parseMetadata(it) }
		} catch (e: Exception) {
			// Network and read failures return null without logging. Any other error, such as
			// malformed XML or a non-numeric width, is logged before null is returned.
			if (e is IOException) return null
			LogCollector.logError("DashParser", "parse(url: $url)", e)
			metadata = null
		}
		return metadata
	}

	@JvmStatic
	@Throws(IOException::class, ParserConfigurationException::class, SAXException::class)
	fun parseMetadata(stream: InputStream): DashMetadata {
		val factory = DocumentBuilderFactory.newInstance()
		// The manifest comes from the network, so external entities are not resolved
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
		} catch (e: ParserConfigurationException) {
		}
		val documentBuilder = factory.newDocumentBuilder()
		val doc = documentBuilder.parse(stream)

		val root = doc.documentElement
		val periods = ArrayList<DashMetadata.Period>()
		// getElementsByTagName finds Period elements at any depth, in document order. Adaptation
		// sets are then taken only from each Period's direct children.
		val periodsNode = root.getElementsByTagName("Period")
		for (i in 0..<periodsNode.length) {
			val periodNode = periodsNode.item(i)
			val adaptations = ArrayList<DashMetadata.Period.AdaptationItem>()
			val adaptationsNode = periodNode.childNodes
			for (k in 0..<adaptationsNode.length) {
				val adaptationNode = adaptationsNode.item(k)
				if (adaptationNode.nodeName != "AdaptationSet") continue
				var contentType =
					(adaptationNode.attributes.getNamedItem("contentType") as? Attr)?.value
				// The contentType attribute takes precedence. The first segment of mimeType is only
				// a fallback.
				if (contentType == null) {
					// For example, a mimeType of "video/mp4" yields "video".
					contentType =
						(adaptationNode.attributes.getNamedItem("mimeType") as? Attr)?.value?.split(
							'/'
						)?.first()
				}
				// Sets whose type is neither audio nor video are skipped by continue, so they
				// never appear in the Period.
				val ct = when (contentType) {
					"audio" -> 2
					"video" -> 1
					else -> continue
				}

				val contentProtections = ArrayList<DashMetadata.Period.AdaptationItem.ContentProtection>()
				val representations = ArrayList<DashMetadata.Period.AdaptationItem.Representation>()
				val representationsNode = adaptationNode.childNodes
				for (j in 0..<representationsNode.length) {
					val representationNode = representationsNode.item(j)
					val nodeName = representationNode.nodeName

					if (nodeName == "Representation") {
						// Each Representation must carry an id attribute. Width and height come
						// from the Representation or, failing that, from its AdaptationSet, and
						// must parse as integers.
						val id = representationNode.attributes.getNamedItem("id").nodeValue
						if (ct == 1) {
							val widthAttr = representationNode.attributes.getNamedItem("width")
							val width = (widthAttr?.nodeValue ?: adaptationNode.attributes.getNamedItem("width").nodeValue).toInt()

							val heightAttr = representationNode.attributes.getNamedItem("height")
							val height = (heightAttr?.nodeValue ?: adaptationNode.attributes.getNamedItem("height").nodeValue).toInt()

							representations.add(
								DashMetadata.Period.AdaptationItem.Representation.Video(
									id,
									width,
									height
								)
							)
						} else if (ct == 2) {
							representations.add(DashMetadata.Period.AdaptationItem.Representation.Audio(id))
						}
					} else if (nodeName == "ContentProtection") {
						val value = representationNode.attributes.getNamedItem("value")?.nodeValue
						// Only ContentProtection elements whose value is exactly "cenc" are kept,
						// and they must have a cenc:default_KID attribute.
						if (value == "cenc") {
							val defaultKid = representationNode.attributes.getNamedItem("cenc:default_KID").nodeValue
							// The KID is dashed hex. Removing the dashes and parsing each pair of
							// digits gives one byte, so "ab-cd" becomes "abcd" and then the bytes
							// 0xAB and 0xCD.
							val transformedKid = defaultKid.replace("-", "")
							contentProtections.add(DashMetadata.Period.AdaptationItem.ContentProtection.Senc(transformedKid.chunked(2).map { it.toInt(16).toByte() }.toByteArray()))
						}
					}
				}

				adaptations.add(DashMetadata.Period.AdaptationItem(ct, contentProtections, representations))
			}

			periods.add(DashMetadata.Period(adaptations))
		}

		return DashMetadata(periods)
	}
}
