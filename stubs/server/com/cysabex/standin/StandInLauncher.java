/*
 * Starts the stand-in for the app's server (StandInServer) as its own JVM for tests: once per test JVM,
 * killed when that JVM exits. The build writes what it needs into ${project.build.directory}/server
 * (system property standin.dir, set in surefire's argLine): classpath.txt, server.p12; the seed is
 * stubs/server/seed.json (or -Dstandin.seed). If the port already answers, that server is used.
 */
package com.cysabex.standin;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class StandInLauncher {

    public static final int PORT = Integer.getInteger("standin.port", 443);
    public static final String IP = System.getProperty("standin.ip", "127.0.0.1");
    private static Process process;

    private StandInLauncher() {
    }

    public static synchronized void ensureStarted() throws IOException, InterruptedException {
        if (answers()) return;
        File dir = new File(System.getProperty("standin.dir", "target/server"));
        String classPath = new File(dir.getParentFile(), "test-classes") + File.pathSeparator
                + new String(Files.readAllBytes(new File(dir, "classpath.txt").toPath()), StandardCharsets.UTF_8).trim();
        File log = new File(dir, "server.log");
        process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", classPath, StandInServer.class.getName(),
                System.getProperty("standin.seed", "stubs/server/seed.json"), String.valueOf(PORT),
                new File(dir, "server.p12").getPath(), "changeit", IP)
                .redirectErrorStream(true).redirectOutput(log).start();
        final Process started = process;
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        for (int i = 0; i < 300 && !answers(); i++) {
            if (!started.isAlive()) throw new IllegalStateException("stand-in server exited; see " + log);
            Thread.sleep(100);
        }
        if (!answers()) throw new IllegalStateException("stand-in server does not answer; see " + log);
    }

    /** POST /__reset (or another admin hook: "expire", "revoke", "send?login=..." with a body); returns the answer. */
    public static String admin(String action, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("https://messenger.example:" + PORT + "/__" + action).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() != 200) throw new IOException("stand-in server: " + action + " answered " + c.getResponseCode());
        try (okio.BufferedSource in = okio.Okio.buffer(okio.Okio.source(c.getInputStream()))) {
            return in.readUtf8();
        } finally {
            c.disconnect();
        }
    }

    public static void reset() throws IOException {
        admin("reset", "");
    }

    private static boolean answers() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(IP, PORT), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
