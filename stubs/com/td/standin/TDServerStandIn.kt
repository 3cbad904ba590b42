// Stand-in for the TD ad server, for runs and tests on this machine only (loopback, free port).
// Answers the SDK's settings, bid (a creative built from the request: image, HTML or VAST video,
// whose media it also serves), tracking, crash, feedback and reward-callback requests, and records
// every request so a caller can see what arrived. Prices are RSA-encrypted with a key pair made at
// start; the SDK reads the private key from the setting RsaDecryptor.KEY_PROPERTY.
package com.td.standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.zip.CRC32
import java.util.zip.Deflater
import javax.crypto.Cipher

class TDServerStandIn(private val price: String = "1.25") {

    /** One request as it arrived: path with query, and the body (JSON for POSTs). */
    class Recorded(val path: String, val body: String) {
        fun json(): JSONObject = if (body.isBlank()) JSONObject() else JSONObject(body)
        override fun toString() = "$path $body"
    }

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val keys: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair()
    private val received = LinkedBlockingQueue<Recorded>()
    private val all = mutableListOf<Recorded>()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"
    val settingUrl: String get() = "$baseUrl/settings"
    val privateKey: String get() = Base64.getEncoder().encodeToString(keys.private.encoded)

    fun start(): TDServerStandIn = apply {
        server.createContext("/") { handle(it) }
        server.start()
    }

    fun stop() = server.stop(0)

    /** Waits for the next request whose path starts with [prefix]; others are kept for [requests]. */
    fun await(prefix: String, timeoutMs: Long = 5000): Recorded? {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            val left = end - System.currentTimeMillis()
            if (left <= 0) return null
            val r = received.poll(left, TimeUnit.MILLISECONDS) ?: return null
            if (r.path.startsWith(prefix)) return r
        }
    }

    fun requests(): List<Recorded> = synchronized(all) { all.toList() }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.toString()
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        Recorded(path, body).let { synchronized(all) { all += it }; received += it }
        val request = if (body.isBlank()) JSONObject() else JSONObject(body)
        when {
            path.startsWith("/settings") -> answer(ex, settings(request))
            path.startsWith("/bid") -> answer(ex, bid(request))
            path.startsWith("/media/video") -> send(ex, 200, "video/mp4", ByteArray(2048) { (it % 251).toByte() })
            path.startsWith("/media/image") -> send(ex, 200, "image/png", png(64, 64, 0x1E88E5))
            path.startsWith("/landing") -> send(ex, 200, "text/html", "<html><body>landing</body></html>".toByteArray())
            else -> answer(ex, ok(JSONObject()))
        }
    }

    private fun ok(data: Any) = JSONObject().put("code", 0).put("message", "ok").put("data", data)

    private fun refuse(message: String) = JSONObject().put("code", 1).put("message", message)

    private fun settings(request: JSONObject): JSONObject {
        if (request.optInt("applicationId", -1) <= 0) return refuse("unknown application")
        return ok(JSONObject()
            .put("bidUrl", "$baseUrl/bid")
            .put("eventReportUrl", "$baseUrl/track/event")
            .put("crashReportUrl", "$baseUrl/crash")
            .put("feedBackReportUrl", "$baseUrl/feedback")
            .put("rewardCallbackUrl", "$baseUrl/reward")
            .put("autoRefresh", true)
            .put("refreshPacing", 30)
            .put("rewardName", "coin")
            .put("rewardNumber", "10")
            .put("isServerCallback", true)
            .put("adCacheTime", 3600000))
    }

    /** The creative follows the placement id: "video"/"reward" VAST, "native", "splash", "banner" HTML, else an image. */
    private fun bid(request: JSONObject): JSONObject {
        val placement = request.optString("placementId")
        val requestId = request.optString("requestId")
        if (placement.isBlank() || placement.contains("empty")) return refuse("no fill")
        val ad = JSONObject()
            .put("id", "ad-$requestId")
            .put("bidid", "bid-$requestId")
            .put("price", encrypt(price))
            .put("rs", "standin")
            .put("imptrackers", JSONArray().put("$baseUrl/track/imp?id=$requestId"))
            .put("clicktrackers", JSONArray().put("$baseUrl/track/click?id=$requestId"))
            .put("clickUrl", "$baseUrl/landing?id=$requestId")
            .put("fallback", "$baseUrl/landing?fallback=1")
        val image = "$baseUrl/media/image.png"
        when {
            placement.contains("video") || placement.contains("reward") -> ad.put("videoVast", vast(requestId))
            placement.contains("native") -> ad.put("title", "Stand-in native ad").put("description", "An ad from the TD server stand-in")
                .put("iconUrl", image).put("imageUrl", image).put("ctaText", "Open").put("rating", 4.5)
                .put("creativeWidth", 320).put("creativeHeight", 180)
            placement.contains("splash") -> ad.put("imageUrl", image)
            placement.contains("banner") -> ad.put("adm", "<html><body style=\"margin:0\"><a href=\"$baseUrl/landing\">" +
                "<img src=\"$image\" width=\"320\" height=\"50\"/></a></body></html>")
                .put("adUnitWidth", 320).put("adUnitHeight", 50)
            else -> ad.put("adm", "<html><body style=\"margin:0\"><img src=\"$image\" width=\"100%\"/></body></html>")
        }
        return ok(ad)
    }

    private fun vast(id: String): String {
        val t = "$baseUrl/track/vast?id=$id&amp;event="
        return """<VAST version="3.0"><Ad id="$id"><InLine><AdTitle>Stand-in video</AdTitle>
            |<Description>A video from the TD server stand-in</Description><Impression>${t}impression</Impression>
            |<Creatives><Creative><Linear skipoffset="00:00:03"><Duration>00:00:08</Duration>
            |<TrackingEvents><Tracking event="start">${t}start</Tracking><Tracking event="firstQuartile">${t}q1</Tracking>
            |<Tracking event="midpoint">${t}mid</Tracking><Tracking event="complete">${t}complete</Tracking>
            |<Tracking event="pause">${t}pause</Tracking><Tracking event="resume">${t}resume</Tracking>
            |<Tracking event="mute">${t}mute</Tracking><Tracking event="unmute">${t}unmute</Tracking>
            |<Tracking event="skip">${t}skip</Tracking><Tracking event="closeLinear">${t}close</Tracking></TrackingEvents>
            |<VideoClicks><ClickThrough>$baseUrl/landing?id=$id</ClickThrough><ClickTracking>${t}click</ClickTracking></VideoClicks>
            |<MediaFiles><MediaFile type="video/mp4" width="320" height="480">$baseUrl/media/video.mp4?id=$id</MediaFile></MediaFiles>
            |</Linear></Creative><Creative><CompanionAds><Companion width="320" height="480">
            |<StaticResource creativeType="image/png">$baseUrl/media/image.png</StaticResource>
            |<CompanionClickThrough>$baseUrl/landing?id=$id</CompanionClickThrough>
            |<CompanionClickTracking>${t}companionClick</CompanionClickTracking>
            |</Companion></CompanionAds></Creative></Creatives></InLine></Ad></VAST>""".trimMargin()
    }

    private fun encrypt(text: String): String {
        val c = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        c.init(Cipher.ENCRYPT_MODE, keys.public)
        return Base64.getEncoder().encodeToString(c.doFinal(text.toByteArray()))
    }

    private fun answer(ex: HttpExchange, json: JSONObject) =
        send(ex, 200, "application/json", json.toString().toByteArray())

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** A solid-colour RGB PNG. */
    private fun png(w: Int, h: Int, rgb: Int): ByteArray {
        val raw = ByteArrayOutputStream()
        repeat(h) {
            raw.write(0)
            repeat(w) { raw.write(rgb shr 16 and 0xFF); raw.write(rgb shr 8 and 0xFF); raw.write(rgb and 0xFF) }
        }
        val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
        val idat = ByteArrayOutputStream().apply {
            val buf = ByteArray(4096)
            while (!deflater.finished()) write(buf, 0, deflater.deflate(buf))
        }.toByteArray()
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, body: ByteArray) {
            data.writeInt(body.size)
            val typed = type.toByteArray() + body
            data.write(typed)
            data.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        chunk("IHDR", ByteArrayOutputStream().apply {
            DataOutputStream(this).apply { writeInt(w); writeInt(h); write(byteArrayOf(8, 2, 0, 0, 0)) }
        }.toByteArray())
        chunk("IDAT", idat)
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}
