package com.cocos.lib;

/**
 * Stand-in for the Cocos engine's JsbBridge, the bridge between native code and the game script
 * (the engine is not served by any registry). Native code keeps its callback with setCallback and
 * talks to the script with sendToScript; the script side (the example host, a test) listens with
 * setScriptCallback and calls native code with sendToNative, as the engine does for the script.
 */
public class JsbBridge {
    public interface ICallback {
        void onScript(String arg0, String arg1);
    }

    private static ICallback nativeCallback;
    private static ICallback scriptCallback;

    public static void setCallback(ICallback callback) {
        nativeCallback = callback;
    }

    public static void sendToScript(String arg0, String arg1) {
        if (scriptCallback != null) {
            scriptCallback.onScript(arg0, arg1);
        }
    }

    /** Script side: receives every message that native code sends with sendToScript. */
    public static void setScriptCallback(ICallback callback) {
        scriptCallback = callback;
    }

    /** Script side: hands a message to the callback that native code keeps. */
    public static void sendToNative(String arg0, String arg1) {
        if (nativeCallback != null) {
            nativeCallback.onScript(arg0, arg1);
        }
    }
}
