/*
 * Shows the purchase records of one good, whose id comes from newInstance, in a vertical list.
 * loadRecords empties the adapter and asks GoodDetailsPresenter.loadBuyRecords for that id.
 * showBuyRecords fills the adapter, and the progress and message callbacks switch the llShow
 * overlay between spinner, empty and error states. Tapping the overlay image reloads. Most
 * GoodDetailsContract callbacks are left empty here.
 */
package com.pritedor.jwj.ui.mall;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritedor.jwj.R;
import com.pritedor.jwj.shop.GoodDetailsContract;
import com.pritedor.jwj.data.entity.BuyRecordEntity;
import com.pritedor.jwj.data.entity.GoodDetailsEntity;
import com.pritedor.jwj.data.entity.GoodEntity;
import com.pritedor.jwj.payment.presenter.GoodDetailsPresenter;
import com.pritedor.jwj.ui.base.BaseFragment;
import com.pritedor.jwj.ui.mall.adapter.BuyRecordAdapter;
import com.pritedor.jwj.ui.widget.SkipLastDividerDecoration;
import com.base.lib.image.ImageLoader;
import com.base.lib.util.ResourceUtils;

import java.util.List;

public class BuyRecordFragment extends BaseFragment implements GoodDetailsContract.View{
	private String goodId;
	private BuyRecordAdapter adapter;
	@Bind(R.id.rlv_buy_record)
	RecyclerView rlvBuyRecord;
	@Bind(R.id.iv_show)
	ImageView ivShow;
	@Bind(R.id.iv_loading)
	ImageView ivLoading;
	@Bind(R.id.tv_show)
	TextView tvShow;
	@Bind(R.id.ll_show)
	LinearLayout llShow;

	/**
	 * The id is stored in the arguments under "id" so onCreate can read it back; getArguments is
	 * null for a fragment built without this factory.
	 */
	public static final BuyRecordFragment newInstance(String goodId) {
		BuyRecordFragment fragment = new BuyRecordFragment();
		Bundle bundle = new Bundle();
		bundle.putString("id", goodId);
		fragment.setArguments(bundle);
		return fragment;
	}
	private void loadRecords() {
		// Clearing first means hideProgress and showMessage judge only the answer to this request
		// when they check whether the list is empty.
		adapter.clear();
		((GoodDetailsPresenter)presenter).loadBuyRecords(goodId,null,null);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		goodId = bundle.getString("id");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_buy_record, container, false);
	}

	@Override
	protected void initView() {
		rlvBuyRecord.setLayoutManager(new LinearLayoutManager(getContext()));
		rlvBuyRecord.setAdapter(adapter = new BuyRecordAdapter(getContext()));
		//获取分割线绘制对象
		Drawable divider = ResourceUtils.getDrawable(getContext(), R.drawable.divider_mine_record);
		rlvBuyRecord.addItemDecoration(new SkipLastDividerDecoration(getContext(),
				LinearLayoutManager.VERTICAL, divider));
		// With nested scrolling off, the list does not take part in a scrolling parent's nested
		// scroll.
		rlvBuyRecord.setNestedScrollingEnabled(false);
	}

	@Override
	protected void initData() {
		presenter = new GoodDetailsPresenter(this);
		loadRecords();
	}

	@Override
	public void showGood(GoodEntity good) {

	}

	@Override
	public void showBuyRecords(List<BuyRecordEntity> data) {
        // Replaces the adapter contents; hideProgress relies on the resulting count to choose
        // between the list and the empty overlay.
        adapter.setData(data);
	}

	@Override
	public void showImages(List<GoodDetailsEntity.ImgsBean>imagesList) {

	}

	@Override
	public void showBanners(List<GoodDetailsEntity.LunBoBean>lunboList) {

	}

	@Override
	public void showRise(GoodDetailsEntity.RiseBean rise) {

	}

	@Override
	public void showCollectState(int state) {

	}

	@Override
	public void toLogin() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void onAddedToCart() {

	}

	@Override
	public void hideProgress() {
		// An empty adapter gives the empty overlay; any records hide the overlay to show the list.
		if (adapter.getItemCount()==0) {
			llShow.setVisibility(View.VISIBLE);
			ivLoading.setVisibility(View.GONE);
			ivShow.setVisibility(View.VISIBLE);
			ivShow.setBackgroundResource(R.mipmap.bg_empty_data);
			tvShow.setText("空空如也");
		}else {
			llShow.setVisibility(View.GONE);
		}
	}

	@Override
	public void showProgress(String msg) {
		// The spinner overlay is shown for every load here, the first one and each retry alike.
		ImageLoader.load(getContext(), R.mipmap.ic_loading, ivLoading);
		llShow.setVisibility(View.VISIBLE);
		ivShow.setVisibility(View.GONE);
		ivLoading.setVisibility(View.VISIBLE);
		tvShow.setText(msg);
	}

	@Override
	public void showMessage(String msg) {
		// The error overlay appears only while no records are showing.
		if (adapter.getItemCount()==0) {
			llShow.setVisibility(View.VISIBLE);
			ivLoading.setVisibility(View.GONE);
			ivShow.setVisibility(View.VISIBLE);
			ivShow.setBackgroundResource(R.mipmap.bg_bad_network);
			tvShow.setText(msg);
		}
	}

	@Override
	public void showLoadingView(String msg) {

	}

	@OnClick(R.id.iv_show)
	public void onViewClicked() {
		loadRecords();
	}
}
