package com.zaltabex.module_host;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.ll.zyy.subassembly_lib.init.MoveFile;

import io.paperdb.Paper;

/**
 * Sets up the libraries every module uses, and copies the bundled material pictures out of assets.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Paper.init(this);
        Utils.init(this);
        ARouter.init(this);
        FileDownloader.setup(this);
        MoveFile.INSTANCE.move(this);
    }
}
