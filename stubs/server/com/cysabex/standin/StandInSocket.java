/*
 * One notice websocket of the stand-in for the app's server (see StandInServer): reads the app's envelopes
 * {typ, id, rid, dat} (BongaWebSocketClient / SocketService) and hands each type to the server's state.
 */
package com.cysabex.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

final class StandInSocket extends WebSocketListener {

    final StandInServer server;
    final String accountId, token;
    WebSocket ws;
    boolean started;

    StandInSocket(StandInServer server, String accountId, String token) {
        this.server = server;
        this.accountId = accountId;
        this.token = token;
    }

    void send(Object envelope) {
        ws.send(StandInServer.GSON.toJson(envelope));
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        synchronized (server) {
            ws = webSocket;
            server.sockets.add(this);
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        synchronized (server) {
            try {
                JsonObject m = JsonParser.parseString(text).getAsJsonObject();
                int typ = m.get("typ").getAsInt();
                String id = StandInServer.str(m, "id");
                JsonElement dat = m.get("dat");
                JsonObject d = dat != null && dat.isJsonObject() ? dat.getAsJsonObject() : new JsonObject();
                switch (typ) {
                    case 1: // start; dat.ntf holds the push settings (kept, as typ 27's, for the admin hook "account")
                        if (d.has("ntf")) server.pushSettings(accountId, d.getAsJsonObject("ntf"));
                        server.started(this);
                        break;
                    case 12: case 29: case 30:
                        reply(server.send(this, typ, id, d));
                        break;
                    case 23: // undelivered messages: {messages: [{typ: 12, id, dat}, ...]}
                        for (JsonElement e : d.getAsJsonArray("messages")) {
                            JsonObject one = e.getAsJsonObject();
                            reply(server.send(this, 12, StandInServer.str(one, "id"), one.getAsJsonObject("dat")));
                        }
                        break;
                    case 19: server.typing(accountId, d); break;
                    case 25: server.changeStatus(accountId, d); break;
                    case 26: server.markUnread(accountId, d); break;
                    case 27: server.pushSettings(accountId, d); break; // push settings: kept, there are no pushes here
                    default: break;
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private void reply(Map<String, Object> error) {
        if (error != null) send(error);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(1000, null);
        closed();
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        closed();
    }

    private void closed() {
        synchronized (server) {
            server.closed(this);
        }
    }
}
