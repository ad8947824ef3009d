// Stand-in for the app's socket.io chat hosts (live and text rooms), on netty-socketio; it relays, the app saves its own lines through the REST server.
package com.lornerix.wealth.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonObject;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Rooms are instructor ids. Events: login {roomId, userInfo} answers loginSuccess (with the users
 * online) to the user and login to the others; message / dynamic {msg, user, anchorId, chatType}
 * go to the others, and back to the sender as messageSuccess / dynamicSuccess; give goes to the
 * whole room; leaving sends logout to the others.
 */
public class ChatServer {
    private final StandInServer rest;
    private SocketIOServer io;
    private int port;

    public ChatServer(StandInServer rest) {
        this.rest = rest;
    }

    /** Starts on 127.0.0.1 at the given port (0 = a free one). */
    public ChatServer start(int wanted) throws Exception {
        port = wanted;
        if (port == 0) {
            try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = probe.getLocalPort();
            }
        }
        Configuration c = new Configuration();
        c.setHostname("127.0.0.1");
        c.setPort(port);
        c.getSocketConfig().setReuseAddress(true);
        io = new SocketIOServer(c);
        io.addEventListener("login", Map.class, (client, data, ack) -> login(client, data));
        io.addEventListener("message", Map.class, (client, data, ack) -> say(client, data, "message"));
        io.addEventListener("dynamic", Map.class, (client, data, ack) -> say(client, data, "dynamic"));
        io.addEventListener("give", Map.class, (client, data, ack) -> {
            String room = String.valueOf(data.get("anchorId"));
            rest.log.println("[chat] give in " + room + ": " + data.get("gift"));
            // the whole room, the sender too (the sender's screen refreshes its gifts on it)
            io.getRoomOperations(room).sendEvent("give", data);
        });
        io.addDisconnectListener(client -> {
            for (String room : client.getAllRooms()) {
                if (room.isEmpty()) continue;
                io.getRoomOperations(room).sendEvent("logout", client, entry(room, client.get("userInfo"), -1));
            }
        });
        io.start();
        rest.log.println("[chat] listening on " + url());
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    public void stop() {
        if (io != null) {
            io.stop();
            io = null;
        }
    }

    /** The counts the screens cut out of the text: online users, and the count they show (no padding here). */
    private void putCounts(Map<String, Object> out, String room, int change) {
        int online = Math.max(0, io.getRoomOperations(room).getClients().size() + change);
        out.put("onlineUserCount", online);
        out.put("forgeryCount", online);
    }

    /** login / logout to the others in the room: the screens read forgeryCount as the last field. */
    private Map<String, Object> entry(String room, Object userInfo, int change) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("roomId", room);
        out.put("userInfo", userInfo);
        putCounts(out, room, change);
        return out;
    }

    @SuppressWarnings("rawtypes")
    private void login(SocketIOClient client, Map data) {
        String room = String.valueOf(data.get("roomId"));
        client.joinRoom(room);
        client.set("userInfo", data.get("userInfo"));
        rest.log.println("[chat] login to room " + room + ": " + data.get("userInfo"));
        // loginSuccess: forgeryCount is followed by another field, and the users online are listed
        Map<String, Object> own = new LinkedHashMap<>();
        putCounts(own, room, 0);
        own.put("roomId", room);
        List<Object> online = new ArrayList<>();
        for (SocketIOClient c : io.getRoomOperations(room).getClients()) {
            if (c.get("userInfo") != null) online.add(c.get("userInfo"));
        }
        own.put("onlineUserList", online);
        own.put("userInfo", data.get("userInfo"));
        client.sendEvent("loginSuccess", own);
        io.getRoomOperations(room).sendEvent("login", client, entry(room, data.get("userInfo"), 0));
    }

    /**
     * A chat line goes to the others in the room as the event itself and back to the sender as
     * event + "Success" (the sender's screen then saves it through GetIosSendChat). A user the
     * server has muted is not heard.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void say(SocketIOClient client, Map data, String event) {
        String room = String.valueOf(data.get("anchorId"));
        Map user = data.get("user") instanceof Map ? (Map) data.get("user") : new LinkedHashMap();
        String userId = String.valueOf(user.get("userId"));
        synchronized (rest) {
            JsonObject u = rest.find("users", "userId", userId);
            if (u == null || u.has("muted") && u.get("muted").getAsBoolean()) return;
        }
        Map<String, Object> out = new LinkedHashMap<>(data);
        out.put("dateTimes", StandInServer.now());
        rest.log.println("[chat] " + event + " in " + room + " from " + userId + ": " + data.get("msg"));
        io.getRoomOperations(room).sendEvent(event, client, out);
        client.sendEvent(event + "Success", out);
    }
}
