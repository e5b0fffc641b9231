// Stand-in for the Bigo Ads SDK, an ad service that no package registry serves (see README):
// initialize answers its listener later on the main thread and keeps the application context that
// the banners' views are made with.
package sg.bigo.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BigoAdSdk {

    private static final String SDK_VERSION = "1.0.0-stand-in";

    private static Context appContext;
    private static boolean initialized;

    public interface InitListener {
        void onInitialized();
    }

    public static void initialize(Context context, String appId, InitListener listener) {
        appContext = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            listener.onInitialized();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    /** Stand-in only: the context that initialize kept. */
    public static Context getContext() {
        return appContext;
    }

    /** Stand-in only: forgets the initialisation, the fills and the requests. */
    public static void reset() {
        appContext = null;
        initialized = false;
        sg.bigo.ads.api.BannerAdLoader.reset();
    }
}
