// Stand-in for the WeChat SDK: the app's line to the WeChat app.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** Sends the request; the answer comes later to the app's WXPayEntryActivity. */
    boolean sendReq(BaseReq req);

    /** Passes the answer carried by intent to handler; false if intent carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
