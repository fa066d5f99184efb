/*
 * Serves as a menu screen with six tappable views, all sent to one click handler. The close view
 * finishes the activity. The barn and collect entries open their screens when isLoggedIn() holds
 * and the login screen otherwise, and the three other entries open WebViewActivity with a title
 * and a page address as extras. Views are fetched through findCachedView, which keeps each one in
 * a map keyed by id, so later lookups skip findViewById.
 */
package com.pritedor.jwj.ui.publish;

import android.os.Bundle;
import android.view.View;

import com.pritedor.jwj.R;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.base.WebViewActivity;
import com.pritedor.jwj.ui.mine.MineBarnActivity;
import com.pritedor.jwj.ui.mine.MineCollectActivity;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class PublishActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Map from view id to the view found for it; findCachedView creates it on first use.
     */
    private HashMap viewCache;

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
        // Every listed view goes to onClick below, which tells them apart by id; a view added here
        // also needs a branch there, or its taps do nothing.
        this.findCachedView(R.id.rl_close).setOnClickListener(this);
        this.findCachedView(R.id.tv_barn).setOnClickListener(this);
        this.findCachedView(R.id.tv_collect).setOnClickListener(this);
        this.findCachedView(R.id.ll_secret).setOnClickListener(this);
        this.findCachedView(R.id.ll_direct).setOnClickListener(this);
        this.findCachedView(R.id.ll_introduce).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id, which fails every id test below and ends at the early
        // return.
        Integer viewId = v != null?Integer.valueOf(v.getId()):null;
        Pair[] params;
        Class clazz;
        if(viewId == null || viewId.intValue() != R.id.rl_close) {
            if(viewId == null || viewId.intValue() != R.id.tv_barn) {
                if(viewId == null || viewId.intValue() != R.id.tv_collect) {
                    Pair[] webParams;
                    if(viewId == null || viewId.intValue() != R.id.ll_secret) {
                        if(viewId == null || viewId.intValue() != R.id.ll_direct) {
                            if(viewId == null || viewId.intValue() != R.id.ll_introduce) {
                                return;
                            }

                            webParams = new Pair[]{TuplesKt.to("title", "快速指南"), TuplesKt.to("transString", "http://app.example/app/contract/dist/index.html#/quickGuide")};
                        } else {
                            webParams = new Pair[]{TuplesKt.to("title", "酒仓指南"), TuplesKt.to("transString", "http://app.example/app/contract/dist/index.html#/barnGuide")};
                        }

                        params = webParams;
                        clazz = WebViewActivity.class;
                    } else {
                        webParams = new Pair[]{TuplesKt.to("title", "收购秘籍"), TuplesKt.to("transString", "http://app.example/app/contract/dist/index.html#/AcquisitionTechniques")};
                        params = webParams;
                        clazz = WebViewActivity.class;
                    }
                } else if(this.isLoggedIn()) {
                    // An empty array starts the target with no extras.
                    params = new Pair[0];
                    clazz = MineCollectActivity.class;
                } else {
                    params = new Pair[0];
                    clazz = LoginActivity.class;
                }
            } else if(this.isLoggedIn()) {
                params = new Pair[0];
                clazz = MineBarnActivity.class;
            } else {
                params = new Pair[0];
                clazz = LoginActivity.class;
            }

            // Anko's helper builds an intent for clazz, puts each pair in as an extra, and starts
            // it.
            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(this, clazz, params);
        } else {
            this.finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_publish_center);
    }

    // Looks up a view by id once and keeps it for later calls
    public View findCachedView(int id) {
        // A null from findViewById is stored too, but it reads back as a miss, so the next call
        // looks the view up again.
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
