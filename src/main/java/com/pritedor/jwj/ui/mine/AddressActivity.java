/*
 * Lists the user's saved addresses, with add, edit, delete and set-default actions. When opened
 * with isSelectAddress true, it also lets the user pick one address to hand back to the caller.
 * showAddresses puts an empty placeholder entity first, so position 0 opens the add screen and
 * real addresses start at position 1. Addresses are loaded on every resume and on pull-to-refresh.
 * The presenter's onAddressesChanged callback restarts the refresh and posts AddressChangedEvent
 * on the default EventBus. Row actions reach this class from the adapter through
 * OnAddressActionListener.
 */
package com.pritedor.jwj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.adapter.listener.ItemClickListener;
import com.base.lib.util.ActivityNavigator;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.AddressContract;
import com.pritedor.jwj.data.info.AddressChangedEvent;
import com.pritedor.jwj.data.entity.AddressEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.presenter.AddressPresenter;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.mine.adapter.AddressAdapter;
import com.pritedor.jwj.ui.widget.CustomAlertDialog;
import com.pritedor.jwj.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：地址管理
 */

public class AddressActivity extends BaseActivity implements XRecyclerView.LoadingListener, AddressContract.View, AddressAdapter.OnAddressActionListener {
    @Bind(R.id.rlv_address)
    com.jcodecraeer.xrecyclerview.XRecyclerView rlvAddress;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private AddressAdapter adapter;
    /**
     * True only when the starting intent has extras with isSelectAddress set to true; otherwise
     * false.
     */
    private boolean selectMode;//是否选择地址
    /**
     * Result code passed to setResult when an address is picked; it is static, so every instance
     * shares one value.
     */
    public static int resultCode;
    /**
     * Created on the first delete request and reused afterwards.
     */
    private CustomAlertDialog deleteDialog;//删除对话框

    @Override
    protected void initView() {
        tvTitle.setText("地址管理");
        rlvAddress.setLayoutManager(new LinearLayoutManager(this));
        rlvAddress.setAdapter(adapter = new AddressAdapter(this));
        rlvAddress.setLoadingListener(this);
        rlvAddress.setLoadingMoreProgressStyle(6);
        rlvAddress.setRefreshProgressStyle(5);
        adapter.setActionListener(this);
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 is the placeholder row added in showAddresses, so it acts as the
                // add-address entry in both modes.
                if (position == 0) {
                    ActivityNavigator.startActivity(AddressActivity.this, AddressSaveActivity.class);
                    return;
                }
                // In select mode the tapped address goes back in the result intent under "address"
                // and the screen closes; outside select mode, taps on real rows do nothing here.
                if (selectMode) {
                    Intent intent = new Intent();
                    intent.putExtra("address", adapter.getItem(position));
                    setResult(resultCode, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        presenter = new AddressPresenter(this);
        // Shows the refresh indicator at once; hideProgress ends it through refreshComplete when
        // loading finishes.
        rlvAddress.setRefreshing(true);
        // The flag is read only when the intent carries extras; otherwise selectMode keeps its
        // false default.
        if (getIntent().getExtras() != null) {
            selectMode = getIntent().getBooleanExtra("isSelectAddress", false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_address);
    }

    /**
     * Reloading on every resume means the list shows changes made on the add or edit screen once
     * the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((AddressPresenter) presenter).loadAddresses(TokenManager.getToken().getToken());
    }

    @Override
    public void showProgress(String message) {
        LoadingDialog.show(this, message);
    }

    @Override
    public void hideProgress() {
        // Also stops the list's refresh animation, whether the load began from pull-to-refresh or
        // from setRefreshing.
        LoadingDialog.dismiss();
        rlvAddress.refreshComplete();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Changes the list it is given by inserting an empty AddressEntity at index 0. Three addresses
     * thus become four rows, with address i at position i+1, so adapter.getItem(position) needs no
     * offset in the click and action handlers.
     */
    @Override
    public void showAddresses(List<AddressEntity> addresses) {
        addresses.add(0, new AddressEntity());
        adapter.setData(addresses);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void toLogin() {
        ActivityNavigator.startActivity(this, LoginActivity.class);
    }

    @Override
    public void delete(int position) {
        confirmDelete(position);
    }

    /**
     * Restarts the refresh display and tells EventBus subscribers elsewhere that the address list
     * changed.
     */
    @Override
    public void onAddressesChanged() {
        rlvAddress.setRefreshing(true);
        EventBus.getDefault().post(new AddressChangedEvent());
    }

    /**
     * The row's entity is sent to AddressSaveActivity as a Serializable under "address", and its
     * presence puts that screen in edit mode.
     */
    @Override
    public void modify(int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", adapter.getItem(position));
        ActivityNavigator.startActivity(this, AddressSaveActivity.class, bundle);
    }

    @Override
    public void setDefault(int position) {
        ((AddressPresenter) presenter).setDefaultAddress(TokenManager.getToken().getToken(), adapter.getItem(position).getAddressId());
    }

    /**
     * 清空列表并重新加载地址
     */
    @Override
    public void onRefresh() {
        // The list stays empty until showAddresses delivers the reloaded data.
        adapter.clear();
        ((AddressPresenter) presenter).loadAddresses(TokenManager.getToken().getToken());
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * The dialog instance is reused, so reset runs before each setup. The confirm callback
     * captures position and sends that row's id to deleteAddresses with the current token.
     */
    private void confirmDelete(int position) {
        if (deleteDialog == null) {
            deleteDialog = new CustomAlertDialog(this, R.style.showDialog);
        }
        deleteDialog.reset();
        deleteDialog.setMessage("是否删除该条地址");
        deleteDialog.setOnConfirmListener(() -> {
            // deleteAddresses takes a list, so the one id is wrapped in one.
            List<String> addresses = new ArrayList<>();
            addresses.add(adapter.getItem(position).getAddressId());
            ((AddressPresenter) presenter).deleteAddresses(TokenManager.getToken().getToken(), addresses);
        });
    }
}
