/*
 * Shows shipping tracking for one order: the carrier and tracking number, a tappable carrier phone
 * number and a list of tracking steps. initPresenter reads the order id and transport string from
 * the intent extras and passes them, with the session token, to LogisticsPresenter. The presenter
 * answers through showProgress and hideProgress, showLogistics or toLogin. showLogistics fills the
 * adapter created in initView and stores the phone number that a later tap on tv_mobile dials.
 */
package com.pritedor.jwj.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.util.ActivityNavigator;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.LogisticsContract;
import com.pritedor.jwj.data.entity.LogisticsEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.presenter.LogisticsPresenter;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.mine.adapter.LogisticsAdapter;
import com.pritedor.jwj.ui.widget.LoadingDialog;

import java.util.Collections;
import java.util.List;

public class LogisticsActivity extends BaseActivity implements LogisticsContract.View {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_no)
    TextView tvNo;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.rlv_logistics)
    RecyclerView rlvLogistics;
    /**
     * Comes from the "transString" extra and is passed to the presenter unchanged; it stays null
     * when there are no extras.
     */
    private   String     transInfo;
    /**
     * Set only by showLogistics, so it stays null until data arrives and a tap on the phone row
     * before then does nothing.
     */
    private   String     expPhone;
    private LogisticsAdapter adapter;
    /**
     * Comes from the "id" extra; null when the intent carries no extras.
     */
    private String orderId;

    @Override
    public void toLogin() {
        // The presenter calls this when the request needs a logged-in user; it opens the login
        // screen.
        ActivityNavigator.start(this,LoginActivity.class);
    }

    @Override
    public void showLogistics(LogisticsEntity logistics) {
        expPhone=logistics.getExpPhone();
        // For example, carrier "X" and number "123" display as "X: 123".
        tvNo.setText(logistics.getExpName()+": "+logistics.getNumber());
        // Html.fromHtml with the u tag underlines the text so the phone row reads as something to
        // tap.
        tvMobile.setText(Html.fromHtml("<u>物流电话: "+logistics.getExpPhone()+"</u>"));
        List<LogisticsEntity.ListBean> list = logistics.getList();
        // A null list leaves the adapter with its current rows. The reverse happens in place, so
        // the entity's own list is reordered as well.
        if(logistics.getList()!=null){
            // Newest entries first
            Collections.reverse(list);
            adapter.setData(list);
        }
    }

    @Override
    public void showProgress(String msg) {
        LoadingDialog.show(this,msg);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void hideProgress() {
        LoadingDialog.dismiss();
    }

    @Override
    protected void initView() {
        tvTitle.setText("物流跟踪");
        rlvLogistics.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is assigned inside the call; showLogistics depends on this field being set
        // first.
        rlvLogistics.setAdapter(adapter=new LogisticsAdapter(this));
    }

    @Override
    protected void initPresenter() {
        // Without extras, both orderId and transInfo stay null and are still handed to the
        // presenter.
        if(getIntent().getExtras()!=null) {
            orderId = getIntent().getExtras().getString("id");
            transInfo=getIntent().getExtras().getString("transString");
        }
        // presenter is the base class's field with a general type, hence the cast on the next
        // line.
        presenter=new LogisticsPresenter(this);
        ((LogisticsPresenter) presenter).loadLogistics(TokenManager.getInstance().getToken(),orderId,transInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
    }

    @OnClick({R.id.iv_back, R.id.tv_mobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_mobile:
                // No number yet, or an empty one from the server: the tap is ignored instead of
                // opening a dialer with no number.
                if(TextUtils.isEmpty(expPhone)){
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call. For example, expPhone "12345" becomes the URI "tel:12345".
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + expPhone);
                intent.setData(data);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
