/*
 * Checks that HttpClient treats a response whose body stops short of its declared length as a
 * failed request. A one-shot socket server on a free loopback port reads the request head, sends a
 * header promising 100 bytes with fewer behind it, and closes. The callback's outcome is collected
 * in a queue.
 */
package com.td.core.http

import com.td.common.nohttp.rest.Response
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class HttpClientTest {
    @Test
    fun answerCutOffInItsBodyIsAFailedRequest() {
        val server = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())
        thread {
            server.accept().use { socket ->
                socket.getInputStream().bufferedReader().let { r -> while (r.readLine().isNotEmpty()) Unit }
                // Content-Length says 100, but only 9 body bytes follow before the socket closes.
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{\"code\":0".toByteArray())
            }
        }
        val results = LinkedBlockingQueue<String>()
        HttpClient.request("http://127.0.0.1:${server.localPort}/settings", null, object : HttpCallback() {
            override fun onCodeError(what: Int, response: Response<String>) { results += "code error" }
            override fun onRequestFailed(what: Int, response: Response<String>) { results += "failed" }
            override fun onRequestSucceed(what: Int, response: Response<String>) { results += "succeeded" }
        })
        // Waits up to 15 seconds for the first outcome; a null from poll, or any other word, fails
        // the test.
        assertEquals("failed", results.poll(15, TimeUnit.SECONDS))
        server.close()
    }
}
