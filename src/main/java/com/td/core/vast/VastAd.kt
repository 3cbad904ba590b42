/*
 * Turns a VAST XML document into a VastAd holding display text, the impression URL, one LinearAd
 * and a list of CompanionAd entries. The LinearAd carries the media file, click and tracking URLs,
 * and icon banners. parse goes from the root's first Ad element to its InLine element and passes
 * it to readInline, which delegates to readLinear and readCompanion. Any exception, or a missing
 * Ad or InLine element, yields null. Lookups use private Element helpers that match only direct
 * children by tag name, and most missing elements become empty strings.
 */
package com.td.core.vast

import com.td.common.tools.ThreadUtil
import com.td.common.utils.LogUtil
import com.td.core.vast.VastConstants.VastEvents
import com.td.core.vast.VastConstants.VastTags
import org.w3c.dom.Element
import java.io.ByteArrayInputStream
import javax.xml.parsers.DocumentBuilderFactory

/**
 * An inline VAST ad: title, impression, its first linear creative and its companions.
 */
class VastAd {
    var title: String = ""
    var description: String = ""
    var impressionUrl: String? = null
    var mediaLinear: LinearAd? = null
    /**
     * Holds the companions from all creatives, in document order.
     */
    val companionAds = mutableListOf<CompanionAd>()

    companion object {
        /** Parses off the calling thread; the callback gets null for XML that is no inline VAST ad. */
        fun parseFromXmlAsync(xml: String, callback: (VastAd?) -> Unit) {
            // The callback is invoked on the same worker thread right after parsing, so UI work
            // must be posted back by the caller.
            ThreadUtil.execute { callback(parse(xml)) }
        }

        fun parse(xml: String): VastAd? = try {
            // The XML is trimmed first because leading whitespace before an XML declaration makes
            // the parser fail.
            val root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(ByteArrayInputStream(xml.trim().toByteArray())).documentElement
            // A document whose Ad holds a Wrapper instead of an InLine element gives null here.
            root.first(VastTags.AD)?.first(VastTags.INLINE)?.let { readInline(it) }
        } catch (e: Exception) {
            LogUtil.w("vast parse failed: $e")
            null
        }

        private fun readInline(inline: Element) = VastAd().apply {
            title = inline.first(VastTags.ADTITLE).text()
            description = inline.first(VastTags.DESCRIPTION).text()
            impressionUrl = inline.first(VastTags.IMPRESSION)?.text()
            val creatives = inline.first(VastTags.CREATIVES)?.all(VastTags.CREATIVE).orEmpty()
            // Only the first creative that has a Linear child becomes mediaLinear; later linear
            // creatives are ignored.
            mediaLinear = creatives.firstNotNullOfOrNull { it.first(VastTags.LINEAR) }?.let { readLinear(it) }
            creatives.mapNotNull { it.first(VastTags.COMPANIONADS) }.flatMap { it.all(VastTags.COMPANION) }
                .forEach { companionAds.add(readCompanion(it)) }
        }

        private fun readLinear(linear: Element) = LinearAd().apply {
            durationSeconds = seconds(linear.first(VastTags.DURATION).text())
            // A skipoffset that is absent or blank gives -1, and so does an unreadable percentage.
            // An unreadable time gives 0, because seconds returns 0. For example, a skipoffset of
            // "25%" with a 30-second duration gives 30 * 25 / 100 = 7.5, which truncates to 7.
            skipOffsetSeconds = linear.getAttribute("skipoffset").takeIf { it.isNotBlank() }?.let { offset(it, durationSeconds) } ?: -1
            mediaUrl = linear.first(VastTags.MEDIAFILES)?.all(VastTags.MEDIAFILE).orEmpty()
                .sortedByDescending { it.getAttribute("type") == "video/mp4" }.firstOrNull().text()
            linear.first(VastTags.VIDEOCLICKS)?.let { clicks ->
                clickThroughUrl = clicks.first(VastTags.CLICKTHROUGH).text()
                clickTrackingUrls += clicks.all(VastTags.CLICKTRACKING).texts()
            }
            // Maps a playback second to the URLs that fire at that second, and several events may
            // share the same second.
            val progress = mutableMapOf<Int, MutableList<String>>()
            linear.first(VastTags.TRACKINGEVENTS)?.all(VastTags.TRACKING).orEmpty().forEach { tracking ->
                val url = tracking.text()
                when (tracking.getAttribute("event")) {
                    VastEvents.START, VastEvents.CREATIVEVIEW -> progress.getOrPut(0) { mutableListOf() } += url
                    // The quartiles are whole-second positions. For a 30-second video,
                    // firstQuartile is at 7, midpoint at 15, thirdQuartile at 22 (90 / 4
                    // truncated) and complete at 30.
                    VastEvents.FIRSTQUARTILE -> progress.getOrPut(durationSeconds / 4) { mutableListOf() } += url
                    VastEvents.MIDPOINT -> progress.getOrPut(durationSeconds / 2) { mutableListOf() } += url
                    VastEvents.THIRDQUARTILE -> progress.getOrPut(durationSeconds * 3 / 4) { mutableListOf() } += url
                    VastEvents.COMPLETE -> progress.getOrPut(durationSeconds) { mutableListOf() } += url
                    // A progress offset that cannot be read as a percentage is filed under second
                    // 0.
                    VastEvents.PROGRESS -> progress.getOrPut(offset(tracking.getAttribute("offset"), durationSeconds) ?: 0) { mutableListOf() } += url
                    VastEvents.PAUSE -> pauseTrackers += url
                    VastEvents.RESUME -> resumeTrackers += url
                    VastEvents.MUTE -> muteTrackers += url
                    VastEvents.UNMUTE -> unmuteTrackers += url
                    VastEvents.SKIP -> skipTrackers += url
                    // Only one close URL is kept, so a later closeLinear event replaces an earlier
                    // one. Events not listed in this when are ignored.
                    VastEvents.CLOSELINEAR -> closeTracker = url
                }
            }
            progressTrackers.putAll(progress)
            // Each Icon element becomes a VastBanner with its image, click URLs and view-tracking
            // URLs.
            linear.first(VastTags.ICONS)?.all(VastTags.ICON).orEmpty().forEach { icon ->
                banners += VastBanner().apply {
                    imageUrl = icon.first(VastTags.STATICRESOURCE).text()
                    icon.first("IconClicks")?.let {
                        clickThroughUrl = it.first(VastTags.ICONCLICKTHROUGH).text()
                        clickTrackingUrls += it.all(VastTags.ICONCLICKTRACKING).texts()
                    }
                    impressionTrackingUrls += icon.all(VastTags.ICONVIEWTRACKING).texts()
                }
            }
        }

        private fun readCompanion(companion: Element) = CompanionAd().apply {
            imageUrl = companion.first(VastTags.STATICRESOURCE).text()
            // The HTML resource is preferred; the iframe resource is used only when no HTML
            // resource is present.
            webContent = (companion.first(VastTags.HTMLRESOURCE) ?: companion.first(VastTags.IFRAMERESOURCE)).text()
            clickThroughUrl = companion.first(VastTags.COMPANIONCLICKTHROUGH).text()
            clickTrackingUrls += companion.all(VastTags.COMPANIONCLICKTRACKING).texts()
            // Only creativeView trackings count as companion impressions.
            impressionTrackingUrls += companion.first(VastTags.TRACKINGEVENTS)?.all(VastTags.TRACKING).orEmpty()
                .filter { it.getAttribute("event") == VastEvents.CREATIVEVIEW }.texts()
        }

        /** A VAST offset: a time, or a percentage of the duration (null when that is no number). */
        private fun offset(time: String, durationSeconds: Int): Int? =
            if (time.trim().endsWith("%")) time.trim().removeSuffix("%").toDoubleOrNull()?.let { (durationSeconds * it / 100).toInt() }
            else seconds(time)

        /** "HH:MM:SS(.mmm)" to whole seconds; 0 when unreadable. */
        private fun seconds(time: String): Int = try {
            // Each colon-separated part multiplies the running total by 60. For "00:01:30.500"
            // that gives 0, then 1, then 90.5, which truncates to 90. An empty or non-numeric part
            // throws NumberFormatException, and the result becomes 0.
            time.trim().split(":").fold(0.0) { acc, part -> acc * 60 + part.toDouble() }.toInt()
        } catch (e: NumberFormatException) {
            0
        }

        private fun Element.all(tag: String): List<Element> {
            val nodes = childNodes
            // Unlike getElementsByTagName, this looks only at direct children and skips text and
            // comment nodes.
            return (0 until nodes.length).mapNotNull { nodes.item(it) as? Element }.filter { it.tagName == tag }
        }

        private fun Element.first(tag: String): Element? = all(tag).firstOrNull()

        // A missing element gives an empty string, so callers need no null checks.
        private fun Element?.text(): String = this?.textContent?.trim().orEmpty()

        // Blank URLs are dropped so that tracking lists hold no empty entries.
        private fun List<Element>.texts(): List<String> = map { it.text() }.filter { it.isNotEmpty() }
    }
}
