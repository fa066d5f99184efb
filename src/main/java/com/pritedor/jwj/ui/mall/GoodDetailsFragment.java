/*
 * Shows the detail images of one good, whose id comes from newInstance, as a vertical list, and a
 * tap on an image opens it in PhotoPreviewActivity. loadDetails empties the adapter and calls
 * GoodDetailsPresenter.loadGoodDetails. showImages fills the adapter, and showLoadingView,
 * hideLoading and showMessage switch the llShow overlay between spinner, empty and error states.
 * Tapping the overlay image reloads. The other contract callbacks, showProgress and hideProgress
 * among them, do nothing here.
 */
package com.pritedor.jwj.ui.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.foamtrace.photopicker.PhotoPreviewActivity;
import com.pritedor.jwj.R;
import com.pritedor.jwj.shop.GoodDetailsContract;
import com.pritedor.jwj.data.entity.BuyRecordEntity;
import com.pritedor.jwj.data.entity.GoodDetailsEntity;
import com.pritedor.jwj.data.entity.GoodEntity;
import com.pritedor.jwj.payment.presenter.GoodDetailsPresenter;
import com.pritedor.jwj.ui.base.BaseFragment;
import com.pritedor.jwj.ui.mall.adapter.GoodDetailsAdapter;
import com.pritedor.jwj.ui.widget.MRecyclerview;
import com.base.lib.image.ImageLoader;
import com.base.lib.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailsFragment extends BaseFragment implements GoodDetailsContract.View{
	private String goodId;
	private GoodDetailsAdapter adapter;
	@Bind(R.id.rlv_goods)
	MRecyclerview rlvGoods;
	@Bind(R.id.iv_show)
	ImageView ivShow;
	@Bind(R.id.iv_loading)
	ImageView ivLoading;
	@Bind(R.id.tv_show)
	TextView tvShow;
	@Bind(R.id.ll_show)
	LinearLayout llShow;
	/**
	 * Reused for each preview: cleared and refilled with the tapped image's url, so the preview
	 * gets exactly one photo.
	 */
	private ArrayList<String> photoUrls = new ArrayList<>();

	/**
	 * onCreate reads the id from the arguments, so this factory is the way to create the fragment.
	 */
	public static final GoodDetailsFragment newInstance(String goodId) {
		GoodDetailsFragment fragment = new GoodDetailsFragment();
		Bundle bundle = new Bundle();
		bundle.putString("id", goodId);
		fragment.setArguments(bundle);
		return fragment;
	}
	private void loadDetails() {
		// Clearing first lets hideLoading and showMessage decide from the adapter count whether
		// this request produced any images.
		adapter.clear();
		((GoodDetailsPresenter)presenter).loadGoodDetails(goodId);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		goodId = bundle.getString("id");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_good_details, container, false);
	}

	@Override
	protected void initView() {
		rlvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
		rlvGoods.setAdapter(adapter = new GoodDetailsAdapter(getContext()));
		rlvGoods.setNestedScrollingEnabled(false);

		// The item at the tapped position supplies the url, which becomes the only entry of the
		// EXTRA_PHOTOS list passed to the preview.
		adapter.setOnItemClickListener((view, position) -> {
			photoUrls.clear();
			photoUrls.add(adapter.getItem(position).getUrl());
			Bundle bundle = new Bundle();
			bundle.putStringArrayList(PhotoPreviewActivity.EXTRA_PHOTOS, photoUrls);
			ActivityNavigator.open(getActivity(), PhotoPreviewActivity.class, bundle);
		});
	}

	@Override
	protected void initData() {
		presenter = new GoodDetailsPresenter(this);
		loadDetails();
	}

	@Override
	public void showGood(GoodEntity good) {

	}

	@Override
	public void showBanners(List<GoodDetailsEntity.LunBoBean>lunboList) {

	}

	@Override
	public void showRise(GoodDetailsEntity.RiseBean rise) {

	}

	@Override
	public void showBuyRecords(List<BuyRecordEntity> data) {

	}
	@Override
	public void showImages(List<GoodDetailsEntity.ImgsBean>imagesList) {
		// Replaces the adapter contents with this answer's images; hideLoading reads the resulting
		// count.
		adapter.setData(imagesList);
	}

	@Override
	public void showCollectState(int state) {

	}

	@Override
	public void toLogin() {
	}

	@Override
	public void hideLoading() {
		// No images after loading gives the empty overlay; any images hide the overlay to show the
		// list.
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
	public void onAddedToCart() {

	}

	@Override
	public void hideProgress() {

	}

	@Override
	public void showProgress(String msg) {

	}

	@Override
	public void showMessage(String msg) {
		// Errors cover the screen only while no images are shown.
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
		// In this fragment showLoadingView shows the loading overlay. showProgress does nothing here.
		ImageLoader.load(getContext(), R.mipmap.ic_loading, ivLoading);
		llShow.setVisibility(View.VISIBLE);
		ivShow.setVisibility(View.GONE);
		ivLoading.setVisibility(View.VISIBLE);
		tvShow.setText(msg);
	}

	@OnClick(R.id.iv_show)
	public void onViewClicked() {
		loadDetails();
	}
}
