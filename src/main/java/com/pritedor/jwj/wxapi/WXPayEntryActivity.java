/*
 * Receives WeChat's callback intent, lets the SDK parse it, and forwards the response code on the
 * default EventBus before closing.
 */
package com.pritedor.jwj.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.pritedor.jwj.data.info.WXPayResultEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's answer to a payment request: hands the result code to PayActivity as a WXPayResultEvent
 * (0 success, -2 cancel, anything else failure) and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "your_wechat_app_id");
        // handleIntent parses the incoming intent and calls back onReq or onResp on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The post is not sticky, so only subscribers registered at this moment receive it.
        WXPayResultEvent payResult = new WXPayResultEvent();
        payResult.errCode = resp.errCode;
        EventBus.getDefault().post(payResult);
        // Finishing right after the post keeps this screenless activity off the back stack.
        finish();
    }
}
