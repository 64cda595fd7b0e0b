package com.zaltabex.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part that a device would do: Robolectric answers bindService with a null binder, so the
 * download service is created in process and its binder handed to the app's bind request.
 */
public final class RobolectricHost {
    private RobolectricHost() {
    }

    public static void bindFileDownloader() {
        Application app = RuntimeEnvironment.getApplication();
        FileDownloadService.SeparateProcessService service =
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        ComponentName component = new ComponentName(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(component,
                service.onBind(new Intent(app, FileDownloadService.SeparateProcessService.class)));
        FileDownloader.setup(app);
    }
}
