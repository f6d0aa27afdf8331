/*
 * Stand-in for the photo service's web API (its hosts cannot be reached here). An HTTPS server on
 * this machine's port 443 that answers the requests the app makes, computing each answer from
 * stubs/service/data.json; unknown ids or shortcodes get the service's error answers. The hosts file
 * stubs/service/hosts maps the service's host names here, and target/service.p12 (made by the
 * build with keytool) is both its key and the client's trust store.
 */
package service;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PhotoService {

    static final String HOST = "https://www.instagram.com";
    static final String STORY_KEY = "demo-key";

    private final JsonObject data;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, JsonObject> media = new HashMap<>();

    PhotoService(JsonObject data) {
        this.data = data;
        for (JsonElement u : data.getAsJsonArray("users")) {
            users.put(u.getAsJsonObject().get("pk").getAsString(), u.getAsJsonObject());
        }
        for (JsonElement m : data.getAsJsonArray("media")) {
            media.put(m.getAsJsonObject().get("id").getAsString(), m.getAsJsonObject());
        }
    }

    /** Runs the service until the process ends. */
    public static void main(String[] args) throws Exception {
        serve();
        Thread.currentThread().join();
    }

    /**
     * Starts the service in a process of its own (Robolectric's sandbox cannot host its TLS),
     * unless one already answers; it ends with this JVM.
     */
    public static synchronized void start() throws Exception {
        if (answers()) {
            return;
        }
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), PhotoService.class.getName()).inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int i = 0; i < 100 && !answers(); i++) {
            Thread.sleep(100);
        }
    }

    private static boolean answers() {
        try (java.net.Socket socket = new java.net.Socket("127.0.0.1", 443)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void serve() throws Exception {
        JsonObject data;
        try (FileReader in = new FileReader("stubs/service/data.json")) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        PhotoService service = new PhotoService(data);
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("target/service.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        // A plain HTTP/1.1 loop over TLS: the JDK's HttpServer refuses the raw braces of the
        // app's graphql URLs, which the service accepts.
        ServerSocket server = ssl.getServerSocketFactory().createServerSocket(443, 50, InetAddress.getByName("127.0.0.1"));
        ExecutorService workers = Executors.newFixedThreadPool(4);
        Thread acceptor = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    workers.execute(() -> service.handle(socket));
                } catch (IOException e) {
                    return;
                }
            }
        }, "photo-service");
        acceptor.start();
    }

    private void handle(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] request = in.readLine().split(" ");
            for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
                // headers are not needed
            }
            String target = request[1];
            int mark = target.indexOf('?');
            Answer answer;
            try {
                answer = answer(mark < 0 ? target : target.substring(0, mark), query(mark < 0 ? null : target.substring(mark + 1)));
            } catch (RuntimeException e) {
                answer = json(400, error("Bad request"));
            }
            StringBuilder head = new StringBuilder("HTTP/1.1 " + answer.code + " " + (answer.code < 400 ? "OK" : "Error") + "\r\n");
            head.append("Content-Type: ").append(answer.type).append("\r\n");
            head.append("Content-Length: ").append(answer.body.length).append("\r\n");
            if (answer.location != null) {
                head.append("Location: ").append(answer.location).append("\r\n");
            }
            // Each connection here carries one request and is then closed, whereas a live HTTPS
            // server normally keeps connections open for further requests.
            head.append("Connection: close\r\n\r\n");
            OutputStream out = s.getOutputStream();
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            out.write(answer.body);
            out.flush();
        } catch (IOException | RuntimeException e) {
            // the client went away
        }
    }

    Answer answer(String path, Map<String, String> q) {
        String[] parts = path.replaceAll("^/+|/+$", "").split("/");
        switch (parts[0]) {
            case "graphql":
                return graphql(q.get("query_hash"), JsonParser.parseString(q.get("variables")).getAsJsonObject());
            case "api":
                if (parts.length == 5 && parts[2].equals("users") && parts[4].equals("info")) {
                    JsonObject user = users.get(parts[3]);
                    return user == null ? json(404, error("User not found")) : json(200, ok().add2("user", userInfo(user)));
                }
                if (parts.length == 4 && parts[2].equals("tags") && parts[3].equals("search")) {
                    return json(200, ok().add2("results", tags(q.get("q"))));
                }
                if (parts.length == 3 && (parts[1].equals("stories") || parts[1].equals("highlights"))) {
                    if (!STORY_KEY.equals(q.get("key"))) {
                        return json(403, error("Invalid key"));
                    }
                    return json(200, new Obj().add2("items", storyItems(parts[1].equals("stories")
                            ? storiesOf(byName(parts[2])) : highlightItems(parts[2]))));
                }
                break;
            case "web":
                return json(200, ok().add2("users", search(q.get("query"))));
            case "p":
            case "reel":
            case "tv":
                JsonObject post = parts.length > 1 ? byShortcode(parts[1]) : null;
                return post == null ? json(404, error("Page not found"))
                        : json(200, new Obj().add2("graphql", new Obj().add2("shortcode_media", shortcodeMedia(post))));
            case "s":
                String highlight = parts.length > 1 && data.getAsJsonObject("shares").has(parts[1])
                        ? data.getAsJsonObject("shares").get(parts[1]).getAsString() : null;
                if (highlight == null) {
                    return page(404);
                }
                Answer redirect = page(302);
                redirect.location = HOST + "/stories/highlights/" + highlight + "/";
                return redirect;
            case "stories":
            case "accounts":
                // Story and account pages come back as an empty HTML page with status 200, unlike
                // the service, whose pages have content.
                return page(200);
            case "captions":
                String category = parts.length > 1 ? parts[1].replaceAll("\\.json$", "") : "";
                JsonObject captions = data.getAsJsonObject("captions");
                return captions.has(category) ? json(200, captions.get(category)) : json(404, error("Not found"));
            case "media":
                return parts.length > 1 && parts[1].matches(".+\\.(jpg|mp4)") ? placeholder(parts[1]) : page(404);
            default:
                JsonObject user = parts.length == 1 ? byName(parts[0]) : null;
                if (user != null) {
                    return json(200, new Obj().add2("graphql", new Obj().add2("user", new Obj()
                            .add2("id", user.get("pk")).add2("username", user.get("username"))
                            .add2("full_name", user.get("full_name"))
                            .add2("profile_pic_url", url(user.get("picture").getAsString()))
                            .add2("profile_pic_url_hd", url("hd_" + user.get("picture").getAsString())))));
                }
        }
        return json(404, error("Page not found"));
    }

    private Answer graphql(String hash, JsonObject vars) {
        switch (hash) {
            case "638a95f198f0312787a7c58d042fafcf": // stories of reel_ids
                return reels(vars.getAsJsonArray("reel_ids"), false);
            case "45246d3fe16ccc6577e0bd297a5db1ab": // items of highlight_reel_ids
                return reels(vars.getAsJsonArray("highlight_reel_ids"), true);
            case "aec5501414615eca36a9acf075655b1e": { // highlights of user_id
                JsonObject user = users.get(vars.get("user_id").getAsString());
                if (user == null) {
                    return json(404, error("User not found"));
                }
                List<Object> edges = new ArrayList<>();
                for (JsonElement h : user.getAsJsonArray("highlights")) {
                    JsonObject hl = h.getAsJsonObject();
                    String cover = url(hl.get("cover").getAsString());
                    edges.add(new Obj().add2("node", new Obj().add2("__typename", "GraphHighlightReel")
                            .add2("id", hl.get("id")).add2("title", hl.get("title"))
                            .add2("cover_media", new Obj().add2("thumbnail_src", cover))
                            .add2("cover_media_cropped_thumbnail", new Obj().add2("url", cover))
                            .add2("owner", new Obj().add2("id", user.get("pk")).add2("__typename", "GraphUser")
                                    .add2("username", user.get("username"))
                                    .add2("profile_pic_url", url(user.get("picture").getAsString())))));
                }
                return json(200, ok().add2("data", new Obj().add2("user", new Obj()
                        .add2("edge_chaining", new Obj().add2("edges", new ArrayList<>()))
                        .add2("edge_highlight_reels", new Obj().add2("edges", edges)))));
            }
            case "f2405b236d85e8296cf30347c9f08c2a": { // timeline page: id, first, after
                JsonObject user = users.get(vars.get("id").getAsString());
                if (user == null) {
                    return json(404, error("User not found"));
                }
                JsonArray posts = user.getAsJsonArray("posts");
                int first = vars.get("first").getAsInt();
                String after = vars.has("after") ? vars.get("after").getAsString() : "";
                int start = after.matches("\\d+") ? Integer.parseInt(after) : 0;
                int end = Math.min(posts.size(), start + first);
                List<Object> edges = new ArrayList<>();
                for (int i = start; i < end; i++) {
                    JsonObject m = media.get(posts.get(i).getAsString());
                    edges.add(new Obj().add2("node", new Obj().add2("__typename", m.get("type"))
                            .add2("id", m.get("id")).add2("shortcode", m.get("shortcode"))
                            .add2("is_video", isVideo(m)).add2("display_url", url(thumb(m)))
                            .add2("thumbnail_src", url(thumb(m))).add2("taken_at_timestamp", m.get("taken_at"))
                            .add2("edge_media_to_caption", captionEdges(m))
                            .add2("edge_media_to_comment", new Obj().add2("count", 0))));
                }
                return json(200, ok().add2("data", new Obj().add2("user", new Obj()
                        .add2("edge_owner_to_timeline_media", new Obj().add2("count", posts.size())
                                .add2("page_info", new Obj().add2("has_next_page", end < posts.size())
                                        .add2("end_cursor", String.valueOf(end)))
                                .add2("edges", edges)))));
            }
            case "477b65a610463740ccdb83135b2014db": { // post details by shortcode
                JsonObject post = byShortcode(vars.get("shortcode").getAsString());
                return post == null ? json(404, error("Media not found"))
                        : json(200, ok().add2("data", new Obj().add2("shortcode_media", shortcodeMedia(post))));
            }
            default:
                return json(400, error("Unknown query"));
        }
    }

    private Answer reels(JsonArray ids, boolean highlights) {
        List<Object> reels = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonArray items = highlights ? highlightItems(id.getAsString()) : storiesOf(users.get(id.getAsString()));
            if (items.size() > 0) {
                List<Object> reelItems = new ArrayList<>();
                for (JsonElement i : items) {
                    JsonObject m = media.get(i.getAsString());
                    Obj item = new Obj().add2("id", m.get("id")).add2("__typename", m.get("type"))
                            .add2("display_url", url(thumb(m))).add2("is_video", isVideo(m))
                            .add2("taken_at_timestamp", m.get("taken_at"));
                    if (isVideo(m)) {
                        List<Object> resources = new ArrayList<>();
                        // Every video reports 480 by 854 here whatever its file; the service gives
                        // each video's own size.
                        resources.add(new Obj().add2("src", url(m.get("file").getAsString()))
                                .add2("config_width", 480).add2("config_height", 854));
                        item.add2("video_resources", resources);
                    }
                    reelItems.add(item);
                }
                reels.add(new Obj().add2("id", id).add2("items", reelItems));
            }
        }
        return json(200, ok().add2("data", new Obj().add2("reels_media", reels)));
    }

    private JsonArray storiesOf(JsonObject user) {
        return user == null ? new JsonArray() : user.getAsJsonArray("stories");
    }

    private JsonArray highlightItems(String id) {
        for (JsonObject user : users.values()) {
            for (JsonElement h : user.getAsJsonArray("highlights")) {
                if (h.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return h.getAsJsonObject().getAsJsonArray("items");
                }
            }
        }
        return new JsonArray();
    }

    private List<Object> storyItems(JsonArray ids) {
        List<Object> items = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject m = media.get(id.getAsString());
            items.add(new Obj().add2("image", url(thumb(m))).add2("video", isVideo(m) ? url(m.get("file").getAsString()) : ""));
        }
        return items;
    }

    private Obj shortcodeMedia(JsonObject m) {
        JsonObject owner = users.get(m.get("owner").getAsString());
        Obj node = node(m);
        // Like and comment counts are always 0 here, and viewer_has_liked and viewer_has_saved
        // always false, whatever the data; the service reports actual counts and the viewer's own
        // state.
        node.add2("owner", new Obj().add2("id", owner.get("pk")).add2("username", owner.get("username"))
                        .add2("full_name", owner.get("full_name"))
                        .add2("profile_pic_url", url(owner.get("picture").getAsString())))
                .add2("edge_media_to_caption", captionEdges(m))
                .add2("accessibility_caption", m.get("caption"))
                .add2("viewer_has_liked", false).add2("viewer_has_saved", false)
                .add2("edge_media_preview_like", new Obj().add2("count", 0))
                .add2("edge_media_preview_comment", new Obj().add2("count", 0));
        if (m.has("children")) {
            List<Object> edges = new ArrayList<>();
            for (JsonElement child : m.getAsJsonArray("children")) {
                edges.add(new Obj().add2("node", node(media.get(child.getAsString()))));
            }
            node.add2("edge_sidecar_to_children", new Obj().add2("edges", edges));
        }
        return node;
    }

    private Obj node(JsonObject m) {
        String display = url(thumb(m));
        List<Object> resources = new ArrayList<>();
        // Every display resource and the dimensions are 640 by 640 here for any media, unlike the
        // service, which reports each item's own size.
        resources.add(new Obj().add2("src", display).add2("config_width", 640).add2("config_height", 640));
        Obj node = new Obj().add2("__typename", m.get("type")).add2("id", m.get("id"))
                .add2("shortcode", m.get("shortcode")).add2("is_video", isVideo(m))
                .add2("display_url", display).add2("display_resources", resources)
                .add2("dimensions", new Obj().add2("height", 640).add2("width", 640));
        if (isVideo(m)) {
            node.add2("video_url", url(m.get("file").getAsString()));
        }
        return node;
    }

    private Obj captionEdges(JsonObject m) {
        List<Object> edges = new ArrayList<>();
        if (m.has("caption") && !m.get("caption").getAsString().isEmpty()) {
            edges.add(new Obj().add2("node", new Obj().add2("text", m.get("caption"))));
        }
        return new Obj().add2("edges", edges);
    }

    private Obj userInfo(JsonObject user) {
        // The HD picture is always described as 1080 by 1080 here, whatever its real size.
        return new Obj().add2("pk", user.get("pk").getAsLong()).add2("username", user.get("username"))
                .add2("full_name", user.get("full_name"))
                .add2("profile_pic_url", url(user.get("picture").getAsString()))
                .add2("hd_profile_pic_url_info", new Obj().add2("url", url("hd_" + user.get("picture").getAsString()))
                        .add2("width", 1080).add2("height", 1080))
                .add2("media_count", user.getAsJsonArray("posts").size());
    }

    private List<Object> search(String text) {
        List<Object> found = new ArrayList<>();
        String needle = text == null ? "" : text.toLowerCase();
        int position = 0;
        for (JsonElement u : data.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            if (!needle.isEmpty() && (user.get("username").getAsString().contains(needle)
                    || user.get("full_name").getAsString().toLowerCase().contains(needle))) {
                found.add(new Obj().add2("position", position++).add2("user", new Obj()
                        .add2("pk", user.get("pk")).add2("username", user.get("username"))
                        .add2("full_name", user.get("full_name"))
                        .add2("profile_pic_url", url(user.get("picture").getAsString()))));
            }
        }
        return found;
    }

    private List<Object> tags(String text) {
        List<Object> found = new ArrayList<>();
        String needle = text == null ? "" : text.toLowerCase();
        for (JsonElement t : data.getAsJsonArray("hashtags")) {
            if (!needle.isEmpty() && t.getAsJsonObject().get("name").getAsString().contains(needle)) {
                found.add(t);
            }
        }
        return found;
    }

    private JsonObject byName(String username) {
        for (JsonObject user : users.values()) {
            if (user.get("username").getAsString().equals(username)) {
                return user;
            }
        }
        return null;
    }

    private JsonObject byShortcode(String shortcode) {
        for (JsonObject m : media.values()) {
            if (m.has("shortcode") && m.get("shortcode").getAsString().equals(shortcode)) {
                return m;
            }
        }
        return null;
    }

    private static boolean isVideo(JsonObject m) {
        return m.get("type").getAsString().endsWith("Video");
    }

    private static String thumb(JsonObject m) {
        if (m.has("thumb")) {
            return m.get("thumb").getAsString();
        }
        return m.has("file") ? m.get("file").getAsString() : thumbOfChildren(m);
    }

    private static String thumbOfChildren(JsonObject m) {
        return "album" + m.get("id").getAsString() + ".jpg";
    }

    private static String url(String file) {
        return HOST + "/media/" + file;
    }

    /** A small image in a colour of its own for a .jpg, a few bytes for an .mp4. */
    private Answer placeholder(String file) {
        Answer answer = new Answer();
        answer.code = 200;
        // The colour comes from the hash of the file name, so one name always gets the same
        // colour. An .mp4 body is only text, not a playable video, whereas the service sends the
        // actual picture or video.
        if (file.endsWith(".jpg")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color color = new Color(file.hashCode() & 0xffffff);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    image.setRGB(x, y, color.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "jpg", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            answer.type = "image/jpeg";
            answer.body = out.toByteArray();
        } else {
            answer.type = "video/mp4";
            answer.body = ("placeholder video " + file).getBytes(StandardCharsets.UTF_8);
        }
        return answer;
    }

    private static Obj ok() {
        return new Obj().add2("status", "ok");
    }

    private static Obj error(String message) {
        return new Obj().add2("status", "fail").add2("message", message);
    }

    private static Answer json(int code, Object body) {
        Answer answer = new Answer();
        answer.code = code;
        answer.type = "application/json";
        answer.body = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        return answer;
    }

    private static Answer page(int code) {
        Answer answer = new Answer();
        answer.code = code;
        answer.type = "text/html";
        answer.body = "<html><body></body></html>".getBytes(StandardCharsets.UTF_8);
        return answer;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return q;
    }

    static class Answer {
        int code;
        String type;
        byte[] body;
        String location;
    }

    /** A JSON object whose add2 chains. */
    static class Obj extends LinkedHashMap<String, Object> {
        Obj add2(String key, Object value) {
            put(key, value);
            return this;
        }
    }
}
