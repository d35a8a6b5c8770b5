/*
 * Stand-in for the app's web API server (not in the repo): a small HTTP server on this machine
 * that keeps in memory what ServiceClient sends under /api/v1 (sign-in, scale fingerings and their
 * votes, shared songs and their votes) and answers with it. Tests start it on a free port and
 * point -Dservice.baseUrl at it; `main` starts it for a run (port as the first argument).
 * Song uploads, song votes and a user's vote list need the "authorization: SNGTV <token>" header
 * from a sign-in; without it the answer is 401.
 */
package com.solnelin.pianocompanionengine.services;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class StandInApiServer {
    private static final String PREFIX = "/api/v1/";

    private static class Fingering {
        String id;
        int scaleId;
        int semitone;
        String leftHand;
        String rightHand;
        String deviceId;
        long createdAt;
        final Set<String> votes = new LinkedHashSet<>();
    }

    private static class StoredSong {
        String id;
        JsonObject song;
        String owner;
        long createdAt;
        final Map<String, Long> votes = new LinkedHashMap<>();
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, String> users = new HashMap<>();
    private final List<Fingering> fingerings = new ArrayList<>();
    private final Map<String, StoredSong> songs = new LinkedHashMap<>();
    /** Keyed "deviceId/scaleId/semitone": the fingering that device saved or voted for last. */
    private final Map<String, Fingering> lastChosen = new HashMap<>();

    private StandInApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PREFIX, this::handle);
        server.start();
    }

    public static StandInApiServer start(int port) throws IOException {
        return new StandInApiServer(port);
    }

    public static void main(String[] args) throws IOException {
        StandInApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in at " + server.getBaseUrl());
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** How many devices voted for a fingering, or -1 when there is none with that id. */
    public synchronized int votesOf(String fingeringId) {
        for (Fingering fingering : fingerings) {
            if (fingering.id.equals(fingeringId)) {
                return fingering.votes.size();
            }
        }
        return -1;
    }

    private static class Reply {
        final int status;
        final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private Reply ok(JsonElement body) {
        return new Reply(200, gson.toJson(body));
    }

    private Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return new Reply(status, gson.toJson(body));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            synchronized (this) {
                reply = route(exchange.getRequestMethod(),
                        exchange.getRequestURI().getPath().substring(PREFIX.length()).split("/"),
                        query(exchange.getRequestURI().getRawQuery()),
                        user(exchange.getRequestHeaders().getFirst("authorization")),
                        read(exchange.getRequestBody()));
            }
        } catch (RuntimeException e) {
            reply = error(400, "Bad request: " + e.getMessage());
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(String method, String[] path, Map<String, String> query, String user, String body) {
        String root = path[0];
        if (root.equals("auth") && method.equals("POST") && path.length == 2) {
            return signIn(parse(body));
        }
        if (root.equals("fingering")) {
            if (method.equals("POST") && path.length == 1) {
                return saveFingering(parse(body));
            }
            if (method.equals("POST") && path.length == 2 && path[1].equals("vote")) {
                return voteFingering(parse(body));
            }
            if (method.equals("GET") && path.length == 4 && path[1].equals("all")) {
                return allFingerings(Integer.parseInt(path[2]), Integer.parseInt(path[3]));
            }
            if (method.equals("GET") && path.length == 3) {
                return scaleFingerings(path[1], Integer.parseInt(path[2]));
            }
        }
        if (root.equals("songs")) {
            if (path.length == 1 && method.equals("GET")) {
                return listSongs(query, user);
            }
            if (path.length == 1 && (method.equals("POST") || method.equals("PUT"))) {
                return user == null ? error(401, "Sign in first") : saveSong(parse(body), user, method.equals("POST"));
            }
            if (path.length == 3 && method.equals("POST") && (path[1].equals("voteup") || path[1].equals("voteundo"))) {
                return user == null ? error(401, "Sign in first") : voteSong(path[2], user, path[1].equals("voteup"));
            }
            if (path.length == 2 && method.equals("GET")) {
                StoredSong song = songs.get(path[1]);
                return song == null ? error(404, "No such song") : ok(song.song);
            }
        }
        if (root.equals("user") && path.length == 4 && path[1].equals("songs") && path[2].equals("votes") && method.equals("GET")) {
            return user == null ? error(401, "Sign in first") : userVotes(path[3], query);
        }
        return error(404, "Unknown endpoint " + method + " " + String.join("/", path));
    }

    private Reply signIn(JsonObject request) {
        String name = text(request, "userName");
        if (name == null || name.isEmpty()) {
            name = text(request, "token");
        }
        if (name == null || name.isEmpty()) {
            return error(400, "Missing credentials");
        }
        String token = UUID.randomUUID().toString();
        users.put(token, name);
        JsonObject profile = new JsonObject();
        profile.addProperty("username", name);
        profile.addProperty("token", token);
        return ok(profile);
    }

    private Reply saveFingering(JsonObject request) {
        Fingering fingering = new Fingering();
        fingering.id = UUID.randomUUID().toString();
        fingering.scaleId = request.get("scaleId").getAsInt();
        fingering.semitone = request.get("semitone").getAsInt();
        fingering.leftHand = text(request, "leftHand");
        fingering.rightHand = text(request, "rightHand");
        fingering.deviceId = text(request, "deviceId");
        fingering.createdAt = System.currentTimeMillis();
        if (fingering.leftHand == null || fingering.rightHand == null) {
            return error(400, "Both hands are needed");
        }
        fingerings.add(fingering);
        lastChosen.put(fingering.deviceId + "/" + fingering.scaleId + "/" + fingering.semitone, fingering);
        return ok(describe(fingering));
    }

    private Reply voteFingering(JsonObject request) {
        String id = text(request, "id");
        for (Fingering fingering : fingerings) {
            if (fingering.id.equals(id)) {
                fingering.votes.add(text(request, "deviceId"));
                lastChosen.put(text(request, "deviceId") + "/" + fingering.scaleId + "/" + fingering.semitone, fingering);
                return ok(describe(fingering));
            }
        }
        return error(404, "No such fingering");
    }

    /**
     * One fingering a key: the one this device saved or voted for last, else the most voted.
     */
    private Reply scaleFingerings(String deviceId, int scaleId) {
        Map<Integer, Fingering> chosen = new LinkedHashMap<>();
        for (Fingering fingering : fingerings) {
            if (fingering.scaleId != scaleId) {
                continue;
            }
            Fingering current = chosen.get(fingering.semitone);
            Fingering mine = lastChosen.get(deviceId + "/" + scaleId + "/" + fingering.semitone);
            if (mine != null) {
                chosen.put(fingering.semitone, mine);
            } else if (current == null || fingering.votes.size() > current.votes.size()) {
                chosen.put(fingering.semitone, fingering);
            }
        }
        JsonArray result = new JsonArray();
        for (Fingering fingering : chosen.values()) {
            result.add(describe(fingering));
        }
        return ok(result);
    }

    private Reply allFingerings(int scaleId, int semitone) {
        List<Fingering> found = new ArrayList<>();
        for (Fingering fingering : fingerings) {
            if (fingering.scaleId == scaleId && fingering.semitone == semitone) {
                found.add(fingering);
            }
        }
        found.sort((a, b) -> b.votes.size() - a.votes.size());
        JsonArray result = new JsonArray();
        for (Fingering fingering : found) {
            result.add(describe(fingering));
        }
        return ok(result);
    }

    private JsonObject describe(Fingering fingering) {
        JsonObject item = new JsonObject();
        item.addProperty("id", fingering.id);
        item.addProperty("leftHand", fingering.leftHand);
        item.addProperty("rightHand", fingering.rightHand);
        item.addProperty("semitone", fingering.semitone);
        item.addProperty("scaleId", fingering.scaleId);
        // The format FingeringAdapter parses: UTC with milliseconds and a trailing Z.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        item.addProperty("createdAt", format.format(new java.util.Date(fingering.createdAt)));
        item.addProperty("votes", fingering.votes.size());
        return item;
    }

    private Reply saveSong(JsonObject song, String user, boolean isNew) {
        StoredSong stored;
        if (isNew) {
            stored = new StoredSong();
            stored.id = UUID.randomUUID().toString();
            stored.owner = user;
            stored.createdAt = System.currentTimeMillis();
            songs.put(stored.id, stored);
        } else {
            stored = songs.get(text(song, "id"));
            if (stored == null) {
                return error(404, "No such song");
            }
            if (!stored.owner.equals(user)) {
                return error(403, "Not your song");
            }
        }
        song.addProperty("id", stored.id);
        stored.song = song;
        return ok(listItem(stored, user));
    }

    private Reply voteSong(String id, String user, boolean up) {
        StoredSong song = songs.get(id);
        if (song == null) {
            return error(404, "No such song");
        }
        if (up) {
            song.votes.put(user, System.currentTimeMillis());
        } else {
            song.votes.remove(user);
        }
        return ok(new com.google.gson.JsonPrimitive(String.valueOf(song.votes.size())));
    }

    private Reply listSongs(Map<String, String> query, String user) {
        String name = query.get("name");
        boolean onlyVoted = "1".equals(query.get("showOnlyVoted"));
        JsonArray result = new JsonArray();
        for (StoredSong song : songs.values()) {
            String songName = text(song.song, "name");
            if (name != null && (songName == null || !songName.toLowerCase().contains(name.toLowerCase()))) {
                continue;
            }
            if (onlyVoted && (user == null || !song.votes.containsKey(user))) {
                continue;
            }
            result.add(listItem(song, user));
        }
        return ok(result);
    }

    private Reply userVotes(String userName, Map<String, String> query) {
        long since = query.containsKey("startDate") ? Long.parseLong(query.get("startDate")) : 0;
        JsonArray result = new JsonArray();
        for (StoredSong song : songs.values()) {
            Long votedAt = song.votes.get(userName);
            if (votedAt != null && votedAt >= since) {
                JsonObject vote = new JsonObject();
                vote.addProperty("id", song.id + ":" + userName);
                vote.addProperty("song", song.id);
                vote.addProperty("toggle", true);
                result.add(vote);
            }
        }
        return ok(result);
    }

    private JsonObject listItem(StoredSong song, String user) {
        JsonObject item = new JsonObject();
        item.addProperty("id", song.id);
        item.addProperty("name", text(song.song, "name"));
        item.addProperty("description", text(song.song, "description"));
        item.addProperty("votes", song.votes.size());
        item.addProperty("hasMyVote", user != null && song.votes.containsKey(user));
        item.addProperty("createdAt", java.time.Instant.ofEpochMilli(song.createdAt).toString());
        JsonObject createdBy = new JsonObject();
        createdBy.addProperty("username", song.owner);
        item.add("createdBy", createdBy);
        return item;
    }

    private String user(String authorization) {
        if (authorization == null || !authorization.startsWith("SNGTV ")) {
            return null;
        }
        return users.get(authorization.substring("SNGTV ".length()));
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject parse(String body) {
        return new JsonParser().parse(body).getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw == null) {
            return result;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                result.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return result;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
