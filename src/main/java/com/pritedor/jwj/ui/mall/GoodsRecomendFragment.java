/*
 * Shows recommended goods in a two-column grid, with an overlay for the loading, empty and
 * network-error states. initData creates a MallPresenter, and loadData asks it for page one. The
 * presenter then calls back into the MallView methods: showWineTypeList fills the adapter, and
 * showProgress, hideProgress and showMessage switch the overlay. Each state decision reads
 * adapter.getItemCount(), so the overlay stays visible only when nothing has loaded. Tapping the
 * overlay image runs loadData again.
 */
package com.pritedor.jwj.ui.mall;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baselib.core.app.ActivityStack;
import com.base.lib.image.ImageLoader;
import com.base.lib.util.ActivityNavigator;
import com.pritedor.jwj.R;
import com.pritedor.jwj.shop.MallContract;
import com.pritedor.jwj.data.entity.MallCommendEntity;
import com.pritedor.jwj.data.entity.WineTypeEntity;
import com.pritedor.jwj.payment.presenter.MallPresenter;
import com.pritedor.jwj.ui.base.BaseFragment;
import com.pritedor.jwj.ui.mall.adapter.GoodsRecomendAdapter;

import java.util.List;

public class GoodsRecomendFragment extends BaseFragment implements MallContract.MallView {

    @Bind(R.id.rlv_goods_recomend)
    RecyclerView rlvGoodsRecomend;
    @Bind(R.id.iv_show)
    ImageView ivShow;
    @Bind(R.id.iv_loading)
    ImageView ivLoading;
    @Bind(R.id.tv_show)
    TextView tvShow;
    @Bind(R.id.ll_show)
    LinearLayout llShow;

    /**
     * Created in initView and read by every presenter callback, so initView has to run before any
     * callback arrives.
     */
    private GoodsRecomendAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_recomend, container, false);
    }

    @Override
    protected void initView() {
        rlvGoodsRecomend.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rlvGoodsRecomend.setAdapter(adapter = new GoodsRecomendAdapter(getContext()));
        // With nested scrolling off, the grid does not pass its scroll to a nested-scrolling
        // parent.
        rlvGoodsRecomend.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            // The tapped item's product id goes to GoodDetailsActivity under the key "id".
            bundle.putString("id", adapter.getItem(position).getProductId());
            ActivityNavigator.start(getContext(), GoodDetailsActivity.class, bundle);
            ActivityStack.getInstance().finishActivity(GoodDetailsActivity.class);
        });
    }

    @Override
    protected void initData() {
        presenter = new MallPresenter(this);
        loadData();
    }

    private void loadData() {
        // The adapter is emptied first, so hideProgress and showMessage see zero items until the
        // new data arrives.
        adapter.clear();
        ((MallPresenter)presenter).loadMallPage(1, 1);
    }

    @Override
    public void hideProgress() {
        // If the adapter is still empty once loading ends, the overlay becomes the empty-data
        // notice. Otherwise the overlay is hidden and the grid shows.
        if (adapter.getItemCount() == 0) {
            llShow.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setBackgroundResource(R.mipmap.bg_empty_data);
            tvShow.setText("空空如也");
        } else {
            llShow.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress(String info) {
        // The loading image and the caller's text replace the retry image while a request runs, so
        // the retry image cannot be tapped mid-load.
        ImageLoader.load(getContext(), R.mipmap.ic_loading, ivLoading);
        llShow.setVisibility(View.VISIBLE);
        ivShow.setVisibility(View.GONE);
        ivLoading.setVisibility(View.VISIBLE);
        tvShow.setText(info);
    }

    @Override
    public void showMessage(String message) {
        // An error shows the bad-network notice only when nothing is on screen. If items are
        // already listed, the message is dropped.
        if (adapter.getItemCount() == 0) {
            llShow.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setBackgroundResource(R.mipmap.bg_bad_network);
            tvShow.setText(message);
        }
    }

    @OnClick(R.id.iv_show)
    public void onViewClicked() {
        // A retry clears the grid and asks for page one again.
        loadData();
    }

    @Override
    public void showMallCommend(MallCommendEntity mData) {

    }


    @Override
    public void showWineTypes(List<WineTypeEntity> list) {

    }

    @Override
    public void showWineTypeTabs(List<WineTypeEntity> list) {

    }

    @Override
    public void showWineTypeList(List<WineTypeEntity> list) {
        // The whole received list goes to the adapter. This is the only callback here that fills
        // the grid.
        adapter.setData(list);
    }
}
