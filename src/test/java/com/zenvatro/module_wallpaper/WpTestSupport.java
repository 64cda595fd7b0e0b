package com.zenvatro.module_wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.sun.net.httpserver.HttpServer;
import com.zaltabex.host.RobolectricHost;
import com.zenvatro.module_wallpaper.utils.AllWallpaperModuleDataInitUtils;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The stand-in image server in-process, FileDownloader, and main-looper waiting. */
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

    /**
     * In one process the service and the app share MessageSnapshotFlow: each new service takes its
     * receiver, which the app's side sets only once per JVM, so it is handed back here.
     */
    static void setupDownloader() {
        RobolectricHost.bindFileDownloader();
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        FileDownloader.disableAvoidDropFrame();
    }

    /** Opens a route with category and position the way the app does; returns the activity. */
    static <T extends Activity> T route(String path, String category, int position, Class<T> cls) {
        ARouter.getInstance().build(path).withString("category", category).withInt("position", position).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Text of the latest toast, also when ToastUtils drew its own view. */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        List<View> views = new ArrayList<>();
        views.add(toast.getView());
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v instanceof TextView) return ((TextView) v).getText().toString();
            if (v instanceof ViewGroup) for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) views.add(((ViewGroup) v).getChildAt(c));
        }
        return null;
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
