/*
 * Configuration module that the framework reads at start-up. applyOptions fills the global builder
 * with several settings. It turns HTTP logging off, takes a base URL from Hawk, and uses Glide for
 * images. It also installs the HTTP hooks and the error listener, and adjusts Gson, OkHttp and
 * RxCache. The three inject methods register this app's application, activity and fragment
 * lifecycle callbacks with the framework.
 */
package com.rennotec.lgd.wastegas.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;
import com.orhanobut.hawk.Hawk;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

public final class GlobalConfiguration implements ConfigModule {
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);

        // Hawk must be initialised before the get below. The default URL is used whenever the
        // "baseurl" key has never been stored.
        Hawk.init(context).build();
        String baseUrl = Hawk.get("baseurl", "http://server.example/kitchen/");


        RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).build();

        builder
                .baseurl(baseUrl)
                .imageLoaderStrategy(new GlideImageLoaderStrategy())
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .responseErrorListener(new ResponseErrorListenerImpl())
                .gsonConfiguration((appContext, gsonBuilder) -> {
                    // serializeNulls writes null fields as JSON null. Complex map keys are written
                    // as arrays of key/value pairs, not as toString keys.
                    gsonBuilder.serializeNulls()
                            .enableComplexMapKeySerialization();
                })
                .retrofitConfiguration((appContext, retrofitBuilder) -> {

                })
                .okhttpConfiguration((appContext, okhttpBuilder) -> {
                    // Only the write timeout is changed here; the connect and read timeouts keep
                    // OkHttp's defaults.
                    okhttpBuilder.writeTimeout(10, TimeUnit.SECONDS);

                })
                .rxCacheConfiguration((appContext, rxCacheBuilder) -> {
                    // When the data loader yields nothing, RxCache returns expired cached data
                    // instead of failing.
                    rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
                    return null;
                });



    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // This is what makes AppLifecyclesImpl's attachBaseContext and onCreate run alongside the
        // Application's own.
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }
}
