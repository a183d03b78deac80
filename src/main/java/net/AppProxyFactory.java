package net;

/**
 * Holds the proxy that the app registers at start-up, for the library's callers.
 */
public class AppProxyFactory {
    private static IAppProxy sProxy;

    public static void setProxy(IAppProxy proxy) {
        sProxy = proxy;
    }

    public static IAppProxy getProxy() {
        // Null until setProxy runs, which MainData does when the data is created.
        return sProxy;
    }
}
