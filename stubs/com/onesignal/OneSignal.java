// Stand-in for OneSignal with its init Builder: starting only records the ids.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    /** The current builder; before the app sets one it is a builder holding no context. */
    public static Builder mInitBuilder = new Builder(null);
    public static String projectNumber;
    public static String appId;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static void init(Context context, String googleProjectNumber, String oneSignalAppId) {
        projectNumber = googleProjectNumber;
        appId = oneSignalAppId;
    }

    public static class Builder {
        public Context mContext;
        public boolean mUnsubscribeWhenNotificationsAreDisabled;
        public boolean mDisplayOptionCarryOver;
        public OSInFocusDisplayOption mDisplayOption;

        Builder(Context context) {
            mContext = context;
        }
    }

    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }
}
