/*
 * Shows the signed-in user's balance, score and avatar, and opens the score-record, withdraw and
 * withdraw-record screens. initPresenter creates a UserInfoPresenter and asks it for user info
 * with the token from TokenManager. The result comes back through showUserMsg, which fills the
 * bound views. onResume asks again, so the figures are fetched anew each time the screen comes
 * back to the foreground. The other UserContract.View callbacks are accepted here but do nothing.
 */
package com.pritedor.jwj.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.image.ImageLoader;
import com.base.lib.util.ActivityNavigator;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.UserContract;
import com.pritedor.jwj.data.entity.UserEntity;
import com.pritedor.jwj.data.entity.UserMsgEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.presenter.UserInfoPresenter;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.LoginActivity;

/**
 * Description：账户详情
 */

public class AccountDetailsActivity extends BaseActivity implements UserContract.View {
    @Bind(R.id.iv_avator)
    ImageView ivAvator;
    @Bind(R.id.tv_blance)
    TextView tvBlance;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.tv_withdraw)
    TextView tvWithdraw;

    @Override
    protected void initView() {
    }

    /**
     * onResume casts presenter and calls it, so presenter has to be created here before that
     * happens.
     */
    @Override
    protected void initPresenter() {
        presenter = new UserInfoPresenter(this);
        ((UserInfoPresenter) presenter).loadUserMsg(TokenManager.getToken().getToken());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids bound to the fields above are looked up in this layout.
        setContentView(R.layout.activity_account_details);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((UserInfoPresenter) presenter).loadUserMsg(TokenManager.getToken().getToken());
    }

    @Override
    public void onUserUpdated() {

    }

    @Override
    public void showUser(UserEntity userEntity) {
    }

    /**
     * Balance and score go into two-line labels; for example, balance 12.5 and score 300 give
     * "我的余额\n￥12.5" and "酒仓积分\n300积分". The withdraw label shows the same balance as its limit, and
     * the avatar load is given the default mipmap image.
     */
    @Override
    public void showUserMsg(UserMsgEntity userMsgEntity) {
        tvBlance.setText("我的余额\n￥" + userMsgEntity.getBalance());
        tvScore.setText("酒仓积分\n" + userMsgEntity.getScore() + "积分");
        ImageLoader.load(this, userMsgEntity.getHeaderImg(), ivAvator, R.mipmap.bg_default_avator);
        tvWithdraw.setText("最高可提现" + userMsgEntity.getBalance());
    }

    @Override
    public void showProgress(String message) {

    }

    /**
     * Opens the login screen with ActivityNavigator.
     */
    @Override
    public void onLogout() {
        ActivityNavigator.startActivity(this, LoginActivity.class);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideProgress() {

    }


    /**
     * One handler serves all four ids. Back finishes the screen, each of the other three opens its
     * own activity, and any other id is ignored.
     */
    @OnClick({R.id.tv_score_details, R.id.tv_withdraw_record, R.id.tv_withdraw, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_score_details:
                ActivityNavigator.startActivity(this, ScoreRecordActivity.class);
                break;
            case R.id.tv_withdraw:
                ActivityNavigator.startActivity(this, WithdrawActivity.class);
                break;
            case R.id.tv_withdraw_record:
                ActivityNavigator.startActivity(this, WithdrawRecordActivity.class);
                break;
            default:
                break;
        }
    }
}
