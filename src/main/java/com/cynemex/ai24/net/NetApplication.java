package com.cynemex.ai24.net;

import android.app.Application;

/**
 * Base of the app's Application (which installs MultiDex and initialises CacheUtils itself).
 */
public class NetApplication extends Application {
}
