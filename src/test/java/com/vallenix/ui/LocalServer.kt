/*
 * Serves fixed byte bodies over HTTP from the JDK's built-in HttpServer, with one handler for
 * every path. Each request looks up its body, reads an optional Range, and sets range, ETag and
 * length headers. It then writes the slice in chunks of up to 4096 bytes, waiting whenever the
 * next offset is at or past holdFrom. Tests change holdFrom from their own thread while handler
 * threads read it.
 */
package com.vallenix.ui

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.Executors

/**
 * A small HTTP server on 127.0.0.1 for the download tests: serves the given bodies by path,
 * answers HEAD and byte ranges, and can hold each body back from a given offset until released.
 */
class LocalServer(private val bodies: Map<String, ByteArray>) : AutoCloseable {
    /**
     * Port 0 lets the system choose a free port, which url reads back.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /** While set, no response sends bytes past this offset. */
    @Volatile
    var holdFrom: Int? = null

    init {
        // A cached pool gives each held response its own thread, so one stalled body does not
        // block other requests.
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/") { exchange ->
            val body = bodies[exchange.requestURI.path]
            if (body == null) {
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
                return@createContext
            }
            var start = 0
            var end = body.size - 1
            val range = exchange.requestHeaders.getFirst("Range")
            val status = if (range != null && range.startsWith("bytes=")) {
                val (from, to) = range.removePrefix("bytes=").split("-")
                start = from.toInt()
                // An open end such as bytes=100000- keeps end at the last byte. For a 300000-byte
                // body that gives 100000-299999, with a length of 200000.
                if (to.isNotEmpty()) end = minOf(to.toInt(), body.size - 1)
                exchange.responseHeaders.set("Content-Range", "bytes $start-$end/${body.size}")
                206
            } else 200
            exchange.responseHeaders.set("Accept-Ranges", "bytes")
            exchange.responseHeaders.set("ETag", "\"${body.size}\"")
            val length = end - start + 1
            if (exchange.requestMethod == "HEAD") {
                exchange.responseHeaders.set("Content-Length", length.toString())
                exchange.sendResponseHeaders(status, -1)
            } else {
                exchange.sendResponseHeaders(status, length.toLong())
                exchange.responseBody.use { out ->
                    var at = start
                    while (at <= end) {
                        while (holdFrom?.let { at >= it } == true) Thread.sleep(20)
                        // A set holdFrom cuts the chunk at it: from 98304 with holdFrom at 100000,
                        // n is 1696. maxOf keeps n at least 1 if holdFrom changes after the wait.
                        val n = minOf(4096, end - at + 1, holdFrom?.let { maxOf(it - at, 1) } ?: Int.MAX_VALUE)
                        out.write(body, at, n)
                        at += n
                    }
                }
            }
            exchange.close()
        }
        server.start()
    }

    fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    override fun close() = server.stop(0)
}
