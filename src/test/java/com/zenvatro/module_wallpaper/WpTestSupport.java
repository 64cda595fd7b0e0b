package com.zenvatro.module_wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sun.net.httpserver.HttpServer;
import com.zenvatro.module_wallpaper.utils.AllWallpaperModuleDataInitUtils;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The stand-in image server in-process, routes, and main-looper waiting. */
final class WpTestSupport {
    static HttpServer server;

    /** Serves stubs/wallpaper-server as its serve.py does and points the catalogue's setting at it. */
    static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            File f = new File("stubs/wallpaper-server", ex.getRequestURI().getPath().substring(1));
            if (f.isFile()) {
                byte[] b = Files.readAllBytes(f.toPath());
                ex.getResponseHeaders().add("Content-Type", "image/jpeg");
                ex.getResponseHeaders().add("ETag", "\"" + f.lastModified() + "-" + b.length + "\"");
                ex.sendResponseHeaders(200, b.length);
                ex.getResponseBody().write(b);
            } else {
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

    /** Opens a route with category and position the way the app does; returns the activity. */
    static <T extends Activity> T route(String path, String category, int position, Class<T> cls) {
        ARouter.getInstance().build(path).withString("category", category).withInt("position", position).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
