/*
 * Parses a VAST 3.0 document and checks how VastAd turns its times into whole seconds. The
 * duration, the skip offset and each tracking event land in progressTrackers keyed by second, and
 * percentage offsets are taken as parts of the duration. It also checks the media file choice,
 * skip trackers, unescaped companion HTML, and that input with no inline ad, or no XML at all,
 * gives null.
 */
package com.td.core.vast

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VastAdTest {
    /**
     * One inline ad with a 60.5 s linear creative, a 5 s skip offset, start, midpoint, 10 s
     * progress, complete and skip trackers, a webm and an mp4 media file, and a companion whose
     * HTML is XML-escaped.
     */
    private val xml = """<VAST version="3.0"><Ad id="1"><InLine><AdTitle>T</AdTitle><Impression>http://t/imp</Impression>
        <Creatives><Creative><Linear skipoffset="00:00:05"><Duration>00:01:00.500</Duration>
        <TrackingEvents><Tracking event="start">http://t/start</Tracking><Tracking event="midpoint">http://t/mid</Tracking>
        <Tracking event="progress" offset="00:00:10">http://t/p10</Tracking><Tracking event="complete">http://t/end</Tracking>
        <Tracking event="skip">http://t/skip</Tracking></TrackingEvents>
        <VideoClicks><ClickThrough>http://t/land</ClickThrough><ClickTracking>http://t/click</ClickTracking></VideoClicks>
        <MediaFiles><MediaFile type="video/webm">http://t/v.webm</MediaFile><MediaFile type="video/mp4">http://t/v.mp4</MediaFile></MediaFiles>
        </Linear></Creative><Creative><CompanionAds><Companion><HTMLResource>&lt;b&gt;hi&lt;/b&gt;</HTMLResource></Companion></CompanionAds></Creative>
        </Creatives></InLine></Ad></VAST>"""

    @Test
    fun linearTimesAndTrackersAreReadBySecond() {
        val ad = VastAd.parse(xml)!!
        val linear = ad.mediaLinear!!
        // Of the two media files, the mp4 one is the one picked.
        assertEquals("http://t/v.mp4", linear.mediaUrl)
        // 00:01:00.500 is read as 60; the half second is dropped.
        assertEquals(60, linear.getDuration())
        assertEquals(5, linear.getSkipOffset())
        assertEquals(listOf("http://t/start"), linear.progressTrackers[0])
        // The midpoint lands at second 30, half of the 60 s duration, and complete lands at 60.
        assertEquals(listOf("http://t/mid"), linear.progressTrackers[30])
        assertEquals(listOf("http://t/p10"), linear.progressTrackers[10])
        assertEquals(listOf("http://t/end"), linear.progressTrackers[60])
        assertEquals(listOf("http://t/skip"), linear.getSkipTrackingUrls())
        // The escaped HTMLResource text comes back as plain markup.
        assertEquals("<b>hi</b>", ad.companionAds.single().webContent)
    }

    @Test
    fun percentOffsetsArePartsOfTheDuration() {
        val linear = VastAd.parse(xml.replace("skipoffset=\"00:00:05\"", "skipoffset=\"10%\"")
            .replace("offset=\"00:00:10\"", "offset=\"25%\""))!!.mediaLinear!!
        // 10% and 25% of the duration give 6 and 15 seconds for the skip offset and the progress
        // tracker.
        assertEquals(6, linear.getSkipOffset())
        assertEquals(listOf("http://t/p10"), linear.progressTrackers[15])
    }

    @Test
    fun xmlWithoutInlineAdIsNoAd() {
        // A VAST root with no Ad gives null, and so does text that is not XML, instead of an
        // exception.
        assertNull(VastAd.parse("<VAST version=\"3.0\"/>"))
        assertNull(VastAd.parse("not xml"))
    }
}
