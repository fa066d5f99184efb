/*
 * Lists the user's bank cards in a pull-to-refresh list where a card can be added, picked or
 * unbound. Every reload goes through onRefresh, which clears the adapter and asks
 * BankCardPresenter for the cards. The cards come back in showBankCards with an add-card entry put
 * first. Opening the screen, returning to it and onSuccess each start a reload by setting the list
 * refreshing. When started with the isSelectBank extra, tapping a card returns it to the caller.
 */
package com.pritedor.jwj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.util.ActivityNavigator;
import com.base.lib.util.ResourceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.BankCardContract;
import com.pritedor.jwj.data.entity.BankCardEntity;
import com.pritedor.jwj.data.entity.BankCardMsgEntity;
import com.pritedor.jwj.data.entity.CorpBankEntity;
import com.pritedor.jwj.data.entity.PayorEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.presenter.BankCardPresenter;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.mine.adapter.BankCardAdapter;
import com.pritedor.jwj.ui.widget.CustomAlertDialog;
import com.pritedor.jwj.ui.widget.LoadingDialog;
import com.pritedor.jwj.ui.widget.SkipLastDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class BankCardActivity extends BaseActivity implements
        XRecyclerView.LoadingListener, BankCardContract.BankCardView {

    /**
     * Result code sent back with a picked card; it is static, so one value is shared by all
     * instances.
     */
    public static int selectResultCode;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rlv_bank_card)
    XRecyclerView rlvBankCard;

    private CustomAlertDialog alertDialog;

    private BankCardAdapter adapter;
    private boolean selectMode;

    @Override
    public void showProgress(String s) {
        LoadingDialog.show(this, s);
    }

    /**
     * Also ends the list's refresh header, not just the loading dialog.
     */
    @Override
    public void hideProgress() {
        LoadingDialog.dismiss();
        rlvBankCard.refreshComplete();
    }

    @Override
    public void showMessage(String s) {}

    /**
     * Setting the list refreshing makes XRecyclerView call onRefresh through the listener set in
     * initView, so the cards are loaded again.
     */
    @Override
    public void onSuccess() {
        rlvBankCard.setRefreshing(true);
    }

    @Override
    public void toLogin() {
        ActivityNavigator.start(this, LoginActivity.class);
    }

    @Override
    public void showCorpBank(CorpBankEntity corpBankEntity) {}

    @Override
    public void showBankCardMsg(BankCardMsgEntity bankCardEntity) {}

    @Override
    public void showPayor(PayorEntity payorEntity) {}

    /**
     * The adapter is emptied first so the new result replaces the old list instead of extending
     * it.
     */
    @Override
    public void onRefresh() {
        adapter.clear();
        ((BankCardPresenter) presenter).loadBankCards(TokenManager.getToken().getToken());
    }

    @Override
    public void onLoadMore() {}

    /**
     * The blank entity goes into the passed list itself, so real cards start at position 1 and
     * both click handlers treat position 0 as the add-card entry.
     */
    @Override
    public void showBankCards(List<BankCardEntity> list) {
        // first item is the "add card" entry
        list.add(0, new BankCardEntity());
        adapter.setData(list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的银行卡");
        adapter = new BankCardAdapter(this);
        rlvBankCard.setAdapter(adapter);
        rlvBankCard.setLoadingListener(this);
        rlvBankCard.setLayoutManager(new LinearLayoutManager(this));
        rlvBankCard.setLoadingMoreProgressStyle(6);
        rlvBankCard.setRefreshProgressStyle(5);
        rlvBankCard.addItemDecoration(new SkipLastDividerDecoration(this, LinearLayoutManager.VERTICAL,
                ResourceUtils.getDrawable(this, R.drawable.divider_mine_record)));
    }

    /**
     * Needs the adapter from initView. The presenter is created before setRefreshing, because that
     * call leads straight to onRefresh, which uses the presenter.
     */
    @Override
    protected void initPresenter() {
        presenter = new BankCardPresenter(this);
        rlvBankCard.setRefreshing(true);
        if (getIntent().getExtras() != null) {
            selectMode = getIntent().getBooleanExtra("isSelectBank", false);
        }
        // Position 0 always opens the add-card screen. Other positions matter only in select mode,
        // where the tapped card is returned under the key bank and the screen closes.
        adapter.setOnItemClickListener((view, position) -> {
            if (position == 0) {
                ActivityNavigator.start(this, CardSaveActivity.class);
                return;
            }
            if (selectMode) {
                Intent intent = new Intent();
                intent.putExtra("bank", adapter.getItem(position));
                setResult(selectResultCode, intent);
                finish();
            }
        });
        // The add-card entry cannot be unbound, so a long press on it does nothing.
        adapter.setOnItemLongClickListener((view, position) -> {
            if (position == 0) {
                return;
            }
            showUnbindDialog(position);
        });
    }

    /**
     * A single dialog is reused, and its confirm listener is replaced on each call so confirming
     * unbinds the card at the latest position. The card's id is sent in a one-element list.
     */
    private void showUnbindDialog(int position) {
        if (alertDialog == null) {
            alertDialog = new CustomAlertDialog(this, R.style.showDialog);
        }
        alertDialog.show();
        alertDialog.setMessage("是否解绑该张银行卡");
        alertDialog.setOnConfirmListener(() -> {
            List<String> list = new ArrayList<>();
            list.add(adapter.getItem(position).getBankId());
            ((BankCardPresenter) presenter).deleteBankCards(TokenManager.getToken().getToken(), list);
        });
    }

    /**
     * Reloads the list each time the screen comes back, for example after a card was added in
     * CardSaveActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        rlvBankCard.setRefreshing(true);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
