/*
 * Runs the personal-center tab: a four-column grid of collected items, badges counting orders by
 * state, and entries for the cart, collections, account details, distributor area, order lists and
 * a customer-service dial dialog. MinePresenter is created in initData and asked for data by
 * session token when the user is logged in, and again on each onResume. Results come back through
 * showCollects and showOrderData. Every entry except the service dialog first checks isLoggedIn
 * and sends a signed-out user to LoginActivity instead.
 */
package com.pritedor.jwj.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.util.ActivityNavigator;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.MineContract;
import com.pritedor.jwj.data.entity.MineEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.data.session.UserManager;
import com.pritedor.jwj.presenter.MinePresenter;
import com.pritedor.jwj.ui.base.BaseFragment;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.mall.ShopCartActivity;
import com.pritedor.jwj.ui.mine.adapter.CollectPicAdapter;
import com.pritedor.jwj.ui.widget.CustomAlertDialog;
import com.pritedor.jwj.ui.widget.LoadingDialog;
import com.pritedor.jwj.ui.widget.MRecyclerview;

import java.util.List;

public class PersonalFragment extends BaseFragment implements MineContract.View {
    public static String TAG = PersonalFragment.class.getName();

    @Bind(R.id.rlv_collect)
    MRecyclerview rlvCollect;
    @Bind(R.id.tv_unpay)
    TextView tvUnpay;
    @Bind(R.id.tv_unship)
    TextView tvUnship;
    @Bind(R.id.tv_unreceive)
    TextView tvUnreceive;
    /**
     * Adapter for the collection grid. It is created in initView and refilled by showCollects.
     */
    private CollectPicAdapter collectAdapter;
    @Bind(R.id.tv_service)
    TextView tvService;

    /**
     * Created on first use in showServiceDialog and reused afterwards.
     */
    private CustomAlertDialog serviceDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal, container, false);
    }



    @Override
    protected void initView() {
        rlvCollect.setLayoutManager(new GridLayoutManager(getContext(), 4));
        collectAdapter = new CollectPicAdapter(getContext());
        rlvCollect.setAdapter(collectAdapter);
        // Nested scrolling is off so the grid hands scroll gestures to its parent instead of
        // scrolling by itself.
        rlvCollect.setNestedScrollingEnabled(false);
        tvService.setText("4001234567");

    }

    @Override
    protected void initData() {
        presenter = new MinePresenter(this);
        // A signed-out user gets no request, so the grid and badges keep whatever they already
        // show.
        if (isLoggedIn()) {
            ((MinePresenter) presenter).loadMineData(TokenManager.getToken().getToken(), 4, 0);
        }
    }

    @Override
    public void showCollects(List<MineEntity.CollectDataBean> collects) {
        collectAdapter.setData(collects);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes counts and collections after returning from other
        // screens such as the cart or an order list.
        if (isLoggedIn()) {
            ((MinePresenter) presenter).loadMineData(TokenManager.getToken().getToken(), 4, 0);
        }
    }


    @Override
    public void showOrderData(MineEntity.UserCenterOrderDataBean data) {
        // Each of the three badges follows the same rule: a count of 0 hides it, a count above 99
        // reads 99+, and otherwise the number itself shows. For example, 150 shows 99+ and 7 shows
        // 7.
        if (data.getWaitPayCount() != 0) {
            tvUnpay.setVisibility(View.VISIBLE);
            if(data.getWaitPayCount()>99){
                tvUnpay.setText("99+");
            }else {
                tvUnpay.setText("" + data.getWaitPayCount());
            }
        } else {
            tvUnpay.setVisibility(View.GONE);
        }

        // The paid count drives the unshipped badge, and the sent count drives the unreceived
        // badge.
        if (data.getPaidCount() != 0) {
            tvUnship.setVisibility(View.VISIBLE);
            if(data.getPaidCount()>99){
                tvUnship.setText("99+");
            }else {
                tvUnship.setText("" + data.getPaidCount());
            }
        } else {
            tvUnship.setVisibility(View.GONE);
        }
        if (data.getSendCount() != 0) {
            tvUnreceive.setVisibility(View.VISIBLE);
            if(data.getSendCount()>99){
                tvUnreceive.setText("99+");
            }else {
                tvUnreceive.setText("" + data.getSendCount());
            }
        } else {
            tvUnreceive.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWineBarnData(MineEntity.WineBarnDataBean data) {

    }


    @Override
    public void showWinBarnOrderData(MineEntity.UserWinBarnOrderDataBean entity) {

    }


    @Override
    public void toLogin() {
        ActivityNavigator.start(getContext(), LoginActivity.class);
    }

    @Override
    public void showMessage(String msg) {

    }


    @Override
    public void showProgress(String msg) {
        LoadingDialog.show(getActivity(),msg);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dismiss();
    }

    //点击事件
    @OnClick({R.id.rl_cart, R.id.rl_service, R.id.rl_account_details, R.id.rl_distributor, R.id.tv_check_order,
            R.id.tv_check_goods, R.id.rl_unpay, R.id.rl_undelivery, R.id.rl_unreceive, R.id.rl_finish})
    public void onViewClicked(View view) {
        // One bundle is created per click, and only the order-list cases put anything in it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            //购物车
            case R.id.rl_cart:
                if (isLoggedIn()) {
                    ActivityNavigator.start(getContext(), ShopCartActivity.class);
                } else {
                    ActivityNavigator.start(getContext(), LoginActivity.class);
                }
                break;
            //联系客服
            case R.id.rl_service:
                showServiceDialog();
                break;
            case R.id.tv_check_goods:
                if (isLoggedIn()) {
                    ActivityNavigator.start(getContext(), MineCollectActivity.class);
                } else {
                    ActivityNavigator.start(getContext(), LoginActivity.class);
                }
                break;
            case R.id.rl_account_details:
                if (isLoggedIn()) {
                    ActivityNavigator.start(getActivity(), AccountDetailsActivity.class);
                } else {
                    ActivityNavigator.start(getContext(), LoginActivity.class);
                }
                break;
            case R.id.rl_distributor:
                if (isLoggedIn()) {
                    // Only a session user whose type string equals 7 opens the distributor screen.
                    // Others get a toast and stay here.
                    if (TextUtils.equals(UserManager.getUser().getUserType(), "7")) {
                        ActivityNavigator.start(getActivity(), DistributorActivity.class);
                    } else {
                        ToastUtil.show(App.getAppContext(),"亲!您不是经销商哦");
                    }
                } else {
                    ActivityNavigator.start(getContext(), LoginActivity.class);
                }
                break;
            case R.id.tv_check_order:
                if (isLoggedIn()) {
                    ActivityNavigator.start(getContext(), MineOrderActivity.class);
                } else {
                    ActivityNavigator.start(getContext(), LoginActivity.class);
                }
                break;

            // The four order-state entries differ only in the type value, 1 to 4, passed to the
            // order list.
            case R.id.rl_unpay:
                goToOrderList(bundle, 1);
                break;
            case R.id.rl_undelivery:
                goToOrderList(bundle, 2);
                break;
            case R.id.rl_unreceive:
                goToOrderList(bundle, 3);
                break;
            case R.id.rl_finish:
                goToOrderList(bundle, 4);
                break;
        }
    }

    private void showServiceDialog() {
        if (serviceDialog == null) {
            serviceDialog = new CustomAlertDialog(getContext(), R.style.showDialog);
        }
        // The message and confirm listener are set again on each show, replacing the earlier
        // listener.
        serviceDialog.show();
        serviceDialog.setMessage("联系客服4001234567");
        serviceDialog.setOnConfirmListener(() -> {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed and the user still confirms the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + "4001234567");
            intent.setData(data);
            startActivity(intent);
        });
    }

    private void goToOrderList(Bundle bundle, int type) {
        if (isLoggedIn()) {
            // The state goes under the type key for MineOrderActivity. A signed-out user goes to
            // login, and the bundle is dropped.
            bundle.putInt("type", type);
            ActivityNavigator.start(getContext(), MineOrderActivity.class, bundle);
        } else {
            ActivityNavigator.start(getContext(), LoginActivity.class);
        }
    }




}
