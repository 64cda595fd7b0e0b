/*
 * Shared helpers for the wallpaper tests: an in-process HTTP server that serves the files under
 * stubs/wallpaper-server, and a bounded wait on the main looper. Tests call startServer in setUp
 * before opening any screen; it points AllWallpaperModuleDataInitUtils at the server's port.
 * stopServer shuts the server down in tearDown, and idleUntil runs the looper until a condition
 * holds or its round limit is reached.
 */
package com.zenvatro.module_wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zenvatro.module_wallpaper.utils.AllWallpaperModuleDataInitUtils;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The stand-in image server in-process, and main-looper waiting. */
final class WpTestSupport {
    /**
     * Static, so tearDown can stop the server that setUp started; it holds only the most recently
     * started server.
     */
    static HttpServer server;

    /** Serves stubs/wallpaper-server as its serve.py does and points the catalogue's setting at it. */
    static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // The request path without its leading slash names a file in the server directory; for
            // example, /avatar_00_3.jpg maps to avatar_00_3.jpg.
            File f = new File("stubs/wallpaper-server", ex.getRequestURI().getPath().substring(1));
            if (f.isFile()) {
                byte[] b = Files.readAllBytes(f.toPath());
                // Every file is served as image/jpeg, with an ETag built from its modification
                // time and byte length.
                ex.getResponseHeaders().add("Content-Type", "image/jpeg");
                ex.getResponseHeaders().add("ETag", "\"" + f.lastModified() + "-" + b.length + "\"");
                ex.sendResponseHeaders(200, b.length);
                ex.getResponseBody().write(b);
            } else {
                // A missing file gets 404, and a length of -1 means the response has no body.
                ex.sendResponseHeaders(404, -1);
            }
            ex.close();
        });
        server.start();
        AllWallpaperModuleDataInitUtils.INSTANCE.setImageServer("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    static void stopServer() {
        if (server != null) server.stop(0);
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Each round idles 100 ms of looper time, then sleeps 20 ms so background threads can post
        // results. After at most 200 rounds (20 s of looper time, about 4 s real) it returns
        // without failing, even if done never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // One last idle runs anything the final round posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
