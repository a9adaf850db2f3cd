// Stand-in for the app's backend (config, channel lists), the fixtures feed and the image/stream
// hosts: an HTTPS server on 127.0.0.1 answering GET and POST with dataDir/<host>/<path>, 404 where
// there is none. At start it makes a self-signed certificate for every host folder (outDir/server.p12,
// trusted by outDir/trust.p12, password "changeit") and writes outDir/hosts mapping them to 127.0.0.1.
// The app's JVM then runs with -Djdk.net.hosts.file=<outDir>/hosts
// -Djavax.net.ssl.trustStore=<outDir>/trust.p12 -Djavax.net.ssl.trustStorePassword=changeit.
// Standalone: java stubs/backend/BackendStub.java <dataDir> <outDir> [port]
package backend;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * start works in order: it takes the host list from the data folder's subfolders, makes a fresh
 * keystore with keytool (the old file is deleted first, since keytool refuses an alias that is
 * already there), writes the hosts file, builds the trust store, and then starts the server, whose
 * single handler joins the Host header, minus any port, with the path and answers 404 for a file
 * outside that host's folder or missing; main only reads the port, 443 if none is given.
 */
public class BackendStub {
    static final String PASS = "changeit";
    static final Map<String, String> TYPES = Map.of("json", "application/json", "png", "image/png",
            "m3u8", "application/vnd.apple.mpegurl", "ts", "video/mp2t", "mp4", "video/mp4", "html", "text/html");

    public static void main(String[] args) throws Exception {
        int port = args.length > 2 ? Integer.parseInt(args[2]) : 443;
        start(Path.of(args[0]), Path.of(args[1]), port);
        System.out.println("BackendStub listening on 127.0.0.1:" + port);
    }

    public static HttpsServer start(Path dataDir, Path outDir, int port) throws Exception {
        Path root = dataDir.toAbsolutePath().normalize();
        List<String> hosts = new ArrayList<>();
        try (Stream<Path> s = Files.list(root)) {
            s.filter(Files::isDirectory).forEach(p -> hosts.add(p.getFileName().toString()));
        }
        Files.createDirectories(outDir);
        Path server = outDir.resolve("server.p12");
        Files.deleteIfExists(server);
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1"), map = new StringBuilder();
        for (String h : hosts) {
            san.append(",dns:").append(h);
            map.append("127.0.0.1 ").append(h).append('\n');
        }
        keytool("-genkeypair", "-alias", "server", "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "3650",
                "-dname", "CN=BackendStub", "-ext", san.toString(),
                "-storetype", "PKCS12", "-keystore", server.toString(), "-storepass", PASS, "-keypass", PASS);
        Files.writeString(outDir.resolve("hosts"), map);

        KeyStore ks = KeyStore.getInstance("PKCS12"), ts = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(server)) {
            ks.load(in, PASS.toCharArray());
        }
        // The trust store: the server certificate alone.
        ts.load(null, null);
        ts.setCertificateEntry("server", ks.getCertificate("server"));
        try (OutputStream out = Files.newOutputStream(outDir.resolve("trust.p12"))) {
            ts.store(out, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer hs = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        hs.setHttpsConfigurator(new HttpsConfigurator(ssl));
        hs.createContext("/", ex -> {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            Path f = root.resolve(host + ex.getRequestURI().getPath()).normalize();
            boolean ok = f.startsWith(root.resolve(host)) && Files.isRegularFile(f);
            String ref = ex.getRequestHeaders().getFirst("Referer");
            System.out.println("BackendStub: " + ex.getRequestMethod() + " " + host + ex.getRequestURI().getPath()
                    + " " + (ok ? 200 : 404) + (ref == null ? "" : " UA=" + ex.getRequestHeaders().getFirst("User-Agent")
                    + " Referer=" + ref + " Origin=" + ex.getRequestHeaders().getFirst("Origin")));
            if (!ok) {
                ex.sendResponseHeaders(404, -1);
            } else {
                String name = f.getFileName().toString();
                String type = TYPES.get(name.substring(name.lastIndexOf('.') + 1));
                ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
                byte[] body = Files.readAllBytes(f);
                ex.sendResponseHeaders(200, body.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
            ex.close();
        });
        hs.start();
        return hs;
    }

    static void keytool(String... args) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool"));
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }
}
