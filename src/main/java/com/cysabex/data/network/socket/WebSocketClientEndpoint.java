package com.cysabex.data.network.socket;

import java.io.IOException;
import java.net.URI;

import javax.annotation.Nullable;
import javax.websocket.ClientEndpoint;
import javax.websocket.CloseReason;
import javax.websocket.ContainerProvider;
import javax.websocket.DeploymentException;
import javax.websocket.OnClose;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.WebSocketContainer;

/**
 * Serves a single connection. The constructor opens it, and a session exists only between onOpen
 * and onClose.
 */
@ClientEndpoint
public class WebSocketClientEndpoint {

    //Session
    private Session userSession = null;

    /**
     * Messages that arrive while no handler is set are dropped.
     */
    @Nullable private MessageHandler messageHandler;
    private ConnectionHandler connectionHandler;

    public interface MessageHandler {

        void handleMessage(String message);
    }

    public interface ConnectionHandler {

        void connected();
        void disconnected();
    }

    public WebSocketClientEndpoint(URI endpointURI, ConnectionHandler connectionHandler) throws IOException, DeploymentException {
        // Must be assigned before connecting, because onOpen calls the connection handler and can
        // run before this constructor returns.
        this.connectionHandler = connectionHandler;
        WebSocketContainer container = ContainerProvider.getWebSocketContainer();
        container.connectToServer(this, endpointURI);
    }

    /**
     * Callback hook for Connection open events.
     *
     * @param userSession the userSession which is opened.
     */
    @OnOpen
    public void onOpen(Session userSession) {
        this.userSession = userSession;
        this.connectionHandler.connected();
    }

    /**
     * Callback hook for Connection close events.
     *
     * @param userSession the userSession which is getting closed.
     * @param reason the reason for connection close
     */
    @OnClose
    public void onClose(Session userSession, CloseReason reason) {
        // From here on the session is null. sendMessage and closeConnection need an open session.
        this.userSession = null;
        this.connectionHandler.disconnected();
        this.connectionHandler = null;
    }

    /**
     * Callback hook for Message Events. This method will be invoked when a message is received.
     *
     * @param message The text message
     */
    @OnMessage
    public void onMessage(String message) {
        if (this.messageHandler != null) {
            this.messageHandler.handleMessage(message);
        }
    }

    /**
     * register message handler
     */
    public void setMessageHandler(MessageHandler msgHandler) {
        this.messageHandler = msgHandler;
    }

    /**
     * Send a message.
     */
    public void sendMessage(String message) {
        // Returns without waiting for the send. The Future returned by sendText is ignored, so
        // send failures never reach the caller.
        this.userSession.getAsyncRemote().sendText(message);
    }

    public void closeConnection() throws IOException {
        this.userSession.close();
    }
}
