package org.welretec.android

import stubserver.ApiServer

/** Starts the server stand-in in-process on the port BuildConfig.BASE_URL names, once per JVM. */
object TestServer {
    fun start() {
        try {
            ApiServer.start(System.getProperty("server.port", "18080").toInt())
        } catch (alreadyListening: IllegalStateException) {
            // Another Robolectric sandbox of this JVM started it already.
        }
    }
}
