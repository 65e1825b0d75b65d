/*
 * Stand-in backend for tests: a small working replacement of the merchant app's server. It binds
 * 127.0.0.1 only, answers every path of com.obnorel.meals.api.ApiService (POST, JSON or multipart
 * body, reply {"error_code","msg","message","data"}) and serves uploaded files under GET /uploads/.
 * State lives in memory (Backend), seeded from stubs/server/seed.json.
 *
 * Start alone, from the project directory (Gson 2.8.5 on the class path):
 *   javac -cp GSON_JAR -d /tmp/srv stubs/server/java/stub/server/*.java
 *   java -cp /tmp/srv:GSON_JAR stub.server.Server [port]
 * It prints its url. No port, or 0, picks a free one; -Dstub.port=N works too, and -Dstub.seed=FILE
 * reads another seed file. In tests: Server s = Server.start(0); s.url(); ... s.stop();
 */
package stub.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class Server {
    private final HttpServer http;
    private final Backend backend;
    private final Path uploads;

    private Server(HttpServer http, Backend backend, Path uploads) {
        this.http = http;
        this.backend = backend;
        this.uploads = uploads;
    }

    /** Binds 127.0.0.1 on the port (0 = a free one), loads the seed and starts serving. */
    public static Server start(int port) throws IOException {
        String seed = readSeed();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        Path uploads = Files.createTempDirectory("stub-uploads");
        Server server = new Server(http, new Backend(seed, uploads, url + "uploads/"), uploads);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    /** The base url the app's hosts point at, e.g. "http://127.0.0.1:8080/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Stops serving and deletes the uploaded files. */
    public void stop() {
        http.stop(0);
        File[] files = uploads.toFile().listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        uploads.toFile().delete();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 0);
        // The server threads keep the process alive after main returns.
        System.out.println(start(port).url());
    }

    /** The seed file (-Dstub.seed, default stubs/server/seed.json), else seed.json on the class path. */
    private static String readSeed() throws IOException {
        Path file = Paths.get(System.getProperty("stub.seed", "stubs/server/seed.json"));
        if (Files.exists(file)) {
            return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        }
        InputStream in = Server.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IOException("seed not found: " + file.toAbsolutePath());
        }
        return new String(readAll(in), StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] raw = readAll(ex.getRequestBody());
            if (path.startsWith("/uploads/") && "GET".equals(ex.getRequestMethod())) {
                Path file = backend.upload(path.substring("/uploads/".length()));
                if (file == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = URLConnection.guessContentTypeFromName(file.toString());
                    send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
                }
                return;
            }
            JsonObject reply;
            int status = 200;
            if (!backend.knows(path)) {
                status = 404;
                reply = Backend.envelope(404, "no such endpoint: " + path, new JsonObject());
            } else if (!"POST".equals(ex.getRequestMethod())) {
                status = 405;
                reply = Backend.envelope(405, "POST only", new JsonObject());
            } else {
                Headers h = ex.getRequestHeaders();
                reply = backend.call(path, h.getFirst("uid"), h.getFirst("token"), h.getFirst("language"),
                        h.getFirst("Content-Type"), raw);
            }
            send(ex, status, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    Backend.envelope(500, String.valueOf(e), new JsonObject()).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
