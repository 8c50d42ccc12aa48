/*
 * Applies a saved locale to the base context when it isn't already set, and at startup points the
 * shared Logger at a timestamped debug log file under the external cache's Log folder.
 */
package com.selvetra.crealityscan;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.concurrent.ExecutorService;

import app.locale.ContextUtils;

import utils.FileUtils;
import log.LogConfig;
import log.LogWriteTask;
import log.Logger;

import date.DateFormatUtils;

public class SelvetraScanApplication extends Application {
    @Override // android.app.Application, android.content.ContextWrapper
    public void attachBaseContext(Context context) {
        super.attachBaseContext(!ContextUtils.isLocaleSet(context, ContextUtils.getLocale(context)) ? ContextUtils.wrapContext(context, ContextUtils.getLocale(context)) : context);
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        Logger.config.debug = true;
        // Without shared storage the cache directory is null; cacheLogDir is then null too.
        File externalCacheDir = getExternalCacheDir();
        String cacheLogDir = externalCacheDir == null ? null : externalCacheDir.getAbsolutePath() + "/Log/";
        LogConfig config = Logger.config;
        // context must be set first, since the next line reads the cache path through it.
        config.context = this;
        config.logDir = config.context.getExternalCacheDir() + "/Log/";
        config.fileEnabled = true;
        // Name pattern: Log_ followed by the current time as yyyy_MM_dd_HH_mm_ss, then .log.
        String fileName = new StringBuilder("Log_").append(DateFormatUtils.format("yyyy_MM_dd_HH_mm_ss")).append(".log").toString();
        StringBuilder builder;
        String separator;
        // An empty or absent cache path falls back to config.logDir as the prefix.
        if (cacheLogDir != null && !"".equals(cacheLogDir)) {
            builder = new StringBuilder(cacheLogDir);
            separator = File.separator;
        } else {
            builder = new StringBuilder();
            separator = config.logDir;
        }
        String logFile = builder.append(separator).append(fileName).toString();
        FileUtils.ensureFile(logFile);
        ExecutorService executor = config.executor;
        // With no executor configured the file is created but no writer task starts.
        if (executor != null) {
            executor.submit(new LogWriteTask(config, logFile));
        }
        Logger.config.level = Log.DEBUG;
        Logger.debug("Application create");
    }
}
