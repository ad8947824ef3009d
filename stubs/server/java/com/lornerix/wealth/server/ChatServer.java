// Stand-in for the app's socket.io chat hosts (live and text rooms), on netty-socketio; messages are kept in the REST server's state.
package com.lornerix.wealth.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonObject;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Rooms are instructor ids. Events: login {roomId, userInfo} answers loginSuccess to the user and
 * login to the room; message / dynamic {msg, user, anchorId, chatType} go to the room (the sender
 * gets messageSuccess for message) and are stored as the room's chat; give goes to the room;
 * leaving sends logout to the room.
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
        io.addEventListener("message", Map.class, (client, data, ack) -> say(client, data, "message", "Live"));
        io.addEventListener("dynamic", Map.class, (client, data, ack) -> say(client, data, "dynamic", "Text"));
        io.addEventListener("give", Map.class, (client, data, ack) -> {
            String room = String.valueOf(data.get("anchorId"));
            rest.log.println("[chat] give in " + room + ": " + data.get("gift"));
            io.getRoomOperations(room).sendEvent("give", client, data);
        });
        io.addDisconnectListener(client -> {
            for (String room : client.getAllRooms()) {
                if (room.isEmpty()) continue;
                Map<String, Object> out = counts(room, -1);
                out.put("userInfo", client.get("userInfo"));
                io.getRoomOperations(room).sendEvent("logout", client, out);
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

    private Map<String, Object> counts(String room, int change) {
        int online = io.getRoomOperations(room).getClients().size() + change;
        Map<String, Object> out = new LinkedHashMap<>();
        // the screens cut these two out of the text, so each is followed by another field
        out.put("onlineUserCount", Math.max(0, online));
        synchronized (rest) {
            JsonObject live = rest.find("lives", "instructorId", room);
            out.put("forgeryCount", (int) StandInServer.num(live, "visitQuantity") + Math.max(0, online));
        }
        out.put("roomId", room);
        return out;
    }

    @SuppressWarnings("rawtypes")
    private void login(SocketIOClient client, Map data) {
        String room = String.valueOf(data.get("roomId"));
        client.joinRoom(room);
        client.set("userInfo", data.get("userInfo"));
        rest.log.println("[chat] login to room " + room + ": " + data.get("userInfo"));
        Map<String, Object> out = counts(room, 0);
        out.put("userInfo", data.get("userInfo"));
        client.sendEvent("loginSuccess", out);
        io.getRoomOperations(room).sendEvent("login", client, out);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void say(SocketIOClient client, Map data, String event, String type) {
        String room = String.valueOf(data.get("anchorId"));
        Map user = data.get("user") instanceof Map ? (Map) data.get("user") : new LinkedHashMap();
        String userId = String.valueOf(user.get("userId"));
        if (Boolean.TRUE.equals(user.get("isGag"))) return;
        String now = StandInServer.now();
        Map<String, Object> out = new LinkedHashMap<>(data);
        out.put("dateTimes", now);
        synchronized (rest) {
            JsonObject c = new JsonObject();
            c.addProperty("id", rest.nextId("chats"));
            c.addProperty("instructorId", room);
            c.addProperty("userId", userId);
            c.addProperty("msg", String.valueOf(data.get("msg")));
            c.addProperty("type", type);
            c.addProperty("times", "");
            c.addProperty("chatType", String.valueOf(data.get("chatType")));
            c.addProperty("createTime", now);
            rest.arr("chats").add(c);
        }
        rest.log.println("[chat] " + event + " in " + room + " from " + userId + ": " + data.get("msg"));
        io.getRoomOperations(room).sendEvent(event, client, out);
        if (event.equals("message")) client.sendEvent("messageSuccess", out);
    }
}
