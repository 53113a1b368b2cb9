/*
 * Builds every app-wide object once in the constructor from a GlobalConfigModule, after its Gson
 * and cache hooks have adjusted their builders.
 */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Stand-in for the MVP framework's AppComponent: the application-wide objects, built once from
 * the GlobalConfigModule by BaseApplication.
 */
public class AppComponent {
    private final Application application;
    private final Gson gson;
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    private final AppManager appManager;
    private final ImageLoader imageLoader;
    private final Map<String, Object> extras = new ConcurrentHashMap<>();
    private final GlobalConfigModule.RxCacheBuilder rxCache = new GlobalConfigModule.RxCacheBuilder();

    public AppComponent(Application application, GlobalConfigModule config) {
        this.application = application;
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (config.gsonConfiguration != null) {
            config.gsonConfiguration.configGson(application, gsonBuilder);
        }
        gson = gsonBuilder.create();
        if (config.rxCacheConfiguration != null) {
            // The return value is ignored here, whereas the library uses a non-null returned cache
            // instead of building one.
            config.rxCacheConfiguration.configRxCache(application, rxCache);
        }
        repositoryManager = new RepositoryManager(application, config, gson);
        rxErrorHandler = new RxErrorHandler(application, config.responseErrorListener);
        appManager = new AppManager(application);
        imageLoader = new ImageLoader(config.imageLoaderStrategy);
    }

    public Application application() {
        return application;
    }

    public Gson gson() {
        return gson;
    }

    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    public AppManager appManager() {
        return appManager;
    }

    public ImageLoader imageLoader() {
        return imageLoader;
    }

    public Map<String, Object> extras() {
        return extras;
    }
}
