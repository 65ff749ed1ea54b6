/*
 * Plays the other chat member from test code: logs in over REST with optional two-factor, opens
 * its own notice socket, sends the start envelope on open and collects every envelope it receives.
 * The constructor blocks until an envelope of typ 2 arrives. Tests then send with send or say and
 * poll with find or await; close ends the socket and the client's threads.
 */
package com.cysabex

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/** POSTs [json] to the stand-in server's REST API (a path under api/v1/) with the app's client credential; answers the response's JSON. */
internal fun postToStandIn(path: String, json: Map<String, String?>, client: OkHttpClient = OkHttpClient()): JsonObject =
        client.newCall(Request.Builder().url("https://messenger.example/api/v1/$path")
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString("CLIENT_ID:CLIENT_SECRET".toByteArray()))
                .post(RequestBody.create(MediaType.get("application/json"), Gson().toJson(json))).build())
                .execute().use { JsonParser.parseString(it.body()!!.string()).asJsonObject }

/**
 * Test helper: the other member of a chat, played from the test as that member's app would: logs in
 * by REST against the stand-in server and talks on its own notice socket (typ 1 start, then
 * the envelopes `{typ, id, dat}` of SocketService). Every envelope it receives is kept in [received].
 */
class OtherSide(login: String, password: String, twoFactorCode: String? = null) {
    /**
     * Filled on OkHttp's socket thread while the test thread reads it, which a copy-on-write list
     * allows without locking.
     */
    val received = CopyOnWriteArrayList<JsonObject>()
    val accountId: String
    /**
     * A client of its own, so close can shut down its dispatcher threads without touching other
     * clients.
     */
    private val client = OkHttpClient()
    private val socket: WebSocket

    init {
        var answer = postToStandIn("auth/login", mapOf("login" to login, "password" to password), client)
        // The second login step trades the first answer's tfaToken and the code for the tokens.
        if (twoFactorCode != null) answer = postToStandIn("auth/login/tfa", mapOf("tfaToken" to answer["tfaToken"].asString, "code" to twoFactorCode), client)
        accountId = answer["account"].asJsonObject["id"].asString
        // The access token goes in the socket URL's query.
        socket = client.newWebSocket(Request.Builder().url("wss://notice.messenger.example/ws?token=" + answer["accessToken"].asString).build(),
                object : WebSocketListener() {
                    // The start envelope (typ 1) is sent as soon as the socket opens.
                    override fun onOpen(webSocket: WebSocket, response: Response) { webSocket.send("{\"typ\":1}") }
                    override fun onMessage(webSocket: WebSocket, text: String) { received += JsonParser.parseString(text).asJsonObject }
                })
        // Blocks construction until a typ 2 envelope arrives, failing after 15 s.
        await(2)
    }

    /** Sends one envelope; returns its id. */
    fun send(typ: Int, dat: Map<String, Any?>, id: String = UUID.randomUUID().toString()): String {
        // Every envelope is a JSON object with typ, id and dat.
        socket.send(Gson().toJson(mapOf("typ" to typ, "id" to id, "dat" to dat)))
        return id
    }

    /** Sends a text (typ 12) to [chatId]; returns the message id. */
    fun say(chatId: String, text: String): String = UUID.randomUUID().toString().also { send(12, mapOf("chatId" to chatId, "messageId" to it, "text" to text), it) }

    /** The `dat` of the first received envelope of [typ] that matches [match], or null (use with `AppDriver.until`). */
    fun find(typ: Int, match: (JsonObject) -> Boolean = { true }): JsonObject? =
            received.map { it["typ"].asInt to (it["dat"]?.takeIf { d -> d.isJsonObject }?.asJsonObject ?: JsonObject()) }
                    .firstOrNull { it.first == typ && match(it.second) }?.second

    /** Waits (real time, up to [millis]) for [find] of [typ]. */
    fun await(typ: Int, millis: Long = 15000, match: (JsonObject) -> Boolean = { true }): JsonObject {
        // Polls every 50 ms of real time; on timeout the error lists everything received.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            find(typ, match)?.let { return it }
            Thread.sleep(50)
        }
        error("no typ $typ for $accountId; received: $received")
    }

    fun close() {
        // Code 1000 is a normal WebSocket closure; shutting down the executor lets the client's
        // threads end.
        socket.close(1000, null)
        client.dispatcher().executorService().shutdown()
    }
}
