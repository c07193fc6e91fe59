package com.cynemex.ai24.net;

import androidx.multidex.MultiDexApplication;

/**
 * Base of the app's Application; the network layer reads its settings through it.
 */
public class NetApplication extends MultiDexApplication {
}
