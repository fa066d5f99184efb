/*
 * Shows the wine barn summary on the user page: a count of wine kinds, a four-column grid of wine
 * pictures and badges for the unpaid and unstored orders. initData creates MinePresenter, and when
 * a user is logged in it asks for the data with arguments 0 and 4. onResume asks again each time.
 * Results arrive through showWineBarnData and showWinBarnOrderData, and the other contract
 * callbacks do nothing here. Taps open the barn screen or the barn order list, filtered by type,
 * or open the login screen when no user is logged in.
 */
package com.pritedor.jwj.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.util.ActivityNavigator;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.MineContract;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.data.entity.MineEntity;
import com.pritedor.jwj.presenter.MinePresenter;
import com.pritedor.jwj.ui.base.BaseFragment;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.mine.adapter.BarnPicAdapter;
import com.pritedor.jwj.ui.widget.LoadingDialog;

import java.util.List;

public class MineWineBarnFragment extends BaseFragment implements MineContract.View {
    @Bind(R.id.tv_check_barn)
    TextView tvCheckBarn;
    @Bind(R.id.rlv_wine_pic)
    RecyclerView rlvWinePic;
    @Bind(R.id.tv_unpay)
    TextView tvUnpay;
    @Bind(R.id.tv_unstore)
    TextView tvUnstore;

    private BarnPicAdapter adapter;

    public static String FRAGMENT_TAG = "com.pritedor.jwj.ui.mine.MineWineBarnFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_wine_barn, container, false);
    }

    @Override
    protected void initView() {
        rlvWinePic.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rlvWinePic.setAdapter(adapter = new BarnPicAdapter(getContext()));
    }

    @Override
    protected void initData() {
        presenter = new MinePresenter(this);
        if (isLoggedIn()) {
            ((MinePresenter) presenter).loadMineData(TokenManager.getToken().getToken(), 0, 4);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on initData having set presenter; the repeat request refreshes the count, grid
        // and badges each time the fragment resumes.
        if (isLoggedIn()) {
            ((MinePresenter) presenter).loadMineData(TokenManager.getToken().getToken(), 0, 4);
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showProgress(String message) {
        LoadingDialog.show(getActivity(), message);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showWineBarnData(MineEntity.WineBarnDataBean barnData) {
        tvCheckBarn.setText("仓中还有" + barnData.getWineBarnTypeCount() + "种酒");
        // A null list leaves the grid showing whatever it held before.
        if (null != barnData.getWineBarnList()) {
            adapter.setData(barnData.getWineBarnList());
        }
    }

    @Override
    public void showOrderData(MineEntity.UserCenterOrderDataBean orderData) {

    }

    @Override
    public void showWinBarnOrderData(MineEntity.UserWinBarnOrderDataBean orderData) {
        // Both badges follow one rule: a count of zero hides the badge, a count above 99 shows 99+
        // and any other count shows the number, so 150 gives 99+ and 7 gives 7.
        if (orderData.getWaitPayCount() != 0) {
            tvUnpay.setVisibility(View.VISIBLE);
            if (orderData.getWaitPayCount() > 99) {
                tvUnpay.setText("99+");
            } else {
                tvUnpay.setText(orderData.getWaitPayCount() + "");
            }
        } else {
            tvUnpay.setVisibility(View.GONE);
        }
        if (orderData.getWaitWarehousingCount() != 0) {
            tvUnstore.setVisibility(View.VISIBLE);
            if (orderData.getWaitWarehousingCount() > 99) {
                tvUnstore.setText("99+");
            } else {
                tvUnstore.setText(orderData.getWaitWarehousingCount() + "");
            }
        } else {
            tvUnstore.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCollects(List<MineEntity.CollectDataBean> data) {

    }

    @Override
    public void toLogin() {
        ActivityNavigator.start(getContext(), LoginActivity.class);
    }

    /**
     * Adds the type to bundle and opens the barn order list, or sends the user to login instead.
     * The callers pass 1 for rl_unpay, 2 for rl_unstore and 3 for rl_store.
     */
    private void openBarnOrders(Bundle bundle, int type) {
        if (isLoggedIn()) {
            bundle.putInt("type", type);
            ActivityNavigator.start(getContext(), BarnOrderActivity.class, bundle);
        } else {
            ActivityNavigator.start(getContext(), LoginActivity.class);
        }
    }

    @OnClick({R.id.tv_check_barn, R.id.tv_check_order, R.id.rl_unpay,
            R.id.rl_unstore, R.id.rl_store})
    public void onViewClicked(View view) {
        // A bundle is made for every click, but only the openBarnOrders paths fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_check_barn:
                if (isLoggedIn()) {
                    ActivityNavigator.start(getContext(), MineBarnActivity.class);
                } else {
                    ActivityNavigator.start(getContext(), LoginActivity.class);
                }
                break;
            // Opens the order list with no type extra, unlike the three filtered entries below.
            case R.id.tv_check_order:
                if (isLoggedIn()) {
                    ActivityNavigator.start(getContext(), BarnOrderActivity.class);
                } else {
                    ActivityNavigator.start(getContext(), LoginActivity.class);
                }
                break;
            case R.id.rl_unpay:
                openBarnOrders(bundle, 1);
                break;
            case R.id.rl_unstore:
                openBarnOrders(bundle, 2);
                break;
            case R.id.rl_store:
                openBarnOrders(bundle, 3);
                break;
        }
    }

}
