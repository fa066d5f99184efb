/*
 * Lists one category of goods, chosen by the type given to newInstance, in a two-column grid with
 * pull-to-refresh and load-more. Every load goes through MallPresenter.loadWineTypes with the
 * current page, sortType and sortOrder, and results come back through showProgress, showWineTypes,
 * showMessage and hideProgress. Those callbacks read loadState to choose between the llShow
 * overlay, the refresh header and the load-more footer. wineList keeps all items since the last
 * reset and is handed whole to the adapter.
 */
package com.pritedor.jwj.ui.mall;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pritedor.jwj.R;
import com.pritedor.jwj.shop.MallContract;
import com.pritedor.jwj.data.AppStorage;
import com.pritedor.jwj.data.entity.MallCommendEntity;
import com.pritedor.jwj.data.entity.WineTypeEntity;
import com.pritedor.jwj.payment.presenter.MallPresenter;
import com.pritedor.jwj.ui.base.BaseFragment;
import com.pritedor.jwj.ui.mall.adapter.BarnTypeAdapter;
import com.base.lib.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BarnTypeFragment extends BaseFragment implements XRecyclerView.LoadingListener, MallContract.SearchView {


	@Bind(R.id.rlv_barn_type)
	XRecyclerView rlvBarnType;
	@Bind(R.id.iv_show)
	ImageView ivShow;
	@Bind(R.id.iv_loading)
	ImageView ivLoading;
	@Bind(R.id.tv_show)
	TextView tvShow;
	@Bind(R.id.ll_show)
	LinearLayout llShow;
	private int type;
	/**
	 * Records which action started the current request: modeRetry for a retry tap,
	 * AppStorage.modeRefresh for pull-to-refresh, modeLoadMore for load-more. It is -1 until one of these
	 * sets it.
	 */
	private int loadState=-1;
	private BarnTypeAdapter adapter;
	private int page = 1;//首页起始页
	/**
	 * Set when a load-more page comes back empty; it reaches the list footer only in hideProgress,
	 * and each reset clears it.
	 */
	private boolean noMore;
	private String sortType="0";//排序类型:0综合  1销量  2品质  3价格   默认为0
	private String sortOrder="0";//排序方式:0升序	 1降序		默认为0
	/**
	 * Flipped by each tap on the sales, priority or price button and turned into sortOrder; true
	 * maps to "0".
	 */
	private boolean ascending=true;//升序，降序状态切换
	/**
	 * Must be cleared together with the adapter, because each new page is appended here and the
	 * adapter receives the whole list.
	 */
	private List<WineTypeEntity>wineList=new ArrayList<>();
    public BarnTypeFragment() {
        // Required empty public constructor
    }
    /**
     * The type travels in the arguments so onCreate can read it back; getArguments is null for a
     * fragment built with the empty constructor, so creation must go through this factory.
     */
    public static final BarnTypeFragment newInstance(int type) {
        BarnTypeFragment fragment = new BarnTypeFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		fragment.setArguments(bundle);
        return fragment;
    }
	//查询该类商品数据
	private void reloadData() {
		rlvBarnType.setLoadingMoreEnabled(true);
		noMore = false;
		wineList.clear();
		adapter.clear();
		page = 1;
		((MallPresenter) presenter).loadWineTypes(type,page,sortType,sortOrder,null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		type = bundle.getInt("type");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	    Bundle savedInstanceState) {

	  return inflater.inflate(R.layout.fragment_barn_type, container, false);
	}

	@Override
	protected void initView() {
		rlvBarnType.setLayoutManager(new GridLayoutManager(getContext(), 2));
		rlvBarnType.setLoadingMoreEnabled(true);
		rlvBarnType.setAdapter(adapter = new BarnTypeAdapter(getContext()));
		rlvBarnType.setLoadingListener(this);
		rlvBarnType.setLoadingMoreProgressStyle(6);
		rlvBarnType.setRefreshProgressStyle(5);
	}

	@Override
	protected void initData() {
	  presenter = new MallPresenter(this);
      reloadData();
	}

	@Override
	public void showWineTypes(List<WineTypeEntity> data) {
			// Empty data with nothing shown gives the empty overlay; new data is appended; an
			// empty page after items during load-more marks the end.
			if (data.isEmpty()&&adapter.getItemCount()==0) {
				llShow.setVisibility(View.VISIBLE);
				ivLoading.setVisibility(View.GONE);
				ivShow.setVisibility(View.VISIBLE);
				ivShow.setBackgroundResource(R.mipmap.bg_empty_data);
				tvShow.setText("空空如也");
			} else {
				llShow.setVisibility(View.GONE);
				if (!data.isEmpty()) {
					wineList.addAll(data);
					adapter.setData(wineList);
				} else if (loadState == AppStorage.modeLoadMore) {
					noMore = true;
				}
			}
	}

	@Override
	public void hideProgress() {
		// Load-more closes the footer and shows the end marker if the last page was empty; any
		// other state, including -1 and retry, closes the refresh header.
		if (loadState==AppStorage.modeLoadMore) {
			rlvBarnType.loadMoreComplete();
			rlvBarnType.setNoMore(noMore);
		}else {
			rlvBarnType.refreshComplete();
		}
	}



	@Override
	public void showProgress(String msg) {
		// The spinner overlay appears only for a retry tap; refresh and load-more use the list's
		// own indicators.
		if (loadState== AppStorage.modeRetry) {
			ImageLoader.load(getContext(), R.mipmap.ic_loading, ivLoading);
			llShow.setVisibility(View.VISIBLE);
			ivShow.setVisibility(View.GONE);
			ivLoading.setVisibility(View.VISIBLE);
			tvShow.setText(msg);
		}
	}

	//下拉刷新
	@Override
	public void onRefresh() {
		rlvBarnType.setNoMore(false);
		noMore = false;
		wineList.clear();
		adapter.clear();
		page=1;
		loadState=AppStorage.modeRefresh;
		((MallPresenter)presenter).loadWineTypes(type,page,sortType,sortOrder,null);
	}

	//上拉加载更多
	@Override
	public void onLoadMore() {
		// Example: after page 1 this asks for page 2; if that fails, showMessage steps back to 1
		// so the next load-more asks for 2 again.
		page++;
		loadState=AppStorage.modeLoadMore;
		((MallPresenter)presenter).loadWineTypes(type,page,sortType,sortOrder,null);
	}




	@Override
	public void showMessage(String msg) {
			rlvBarnType.refreshComplete();
			// A failed load-more asks for the same page next time.
			if (loadState == AppStorage.modeLoadMore) page--;
			// With items present a failure leaves them visible instead of covering them.
			if (adapter.getItemCount()==0) {
				llShow.setVisibility(View.VISIBLE);
				ivLoading.setVisibility(View.GONE);
				ivShow.setVisibility(View.VISIBLE);
				ivShow.setBackgroundResource(R.mipmap.bg_bad_network);
				tvShow.setText(msg);
			}
	}

	@Override
	public void showMallCommend(MallCommendEntity commend) {

	}

	@Override
	public void showWineTypeList(List<WineTypeEntity> wineTypeList) {

	}


	@Override
	public void showWineTypeTabs(List<WineTypeEntity> wineTypeList) {

	}

	@OnClick({R.id.rb_general, R.id.rb_sales, R.id.rb_priority, R.id.rb_price,R.id.iv_show})
	public void onViewClicked(View view) {
		// Sales, priority and price flip the direction on each tap, while general keeps the
		// current one. Example: ascending starts true, so the first tap on sales gives sortOrder
		// "1" and a second gives "0".
		switch (view.getId()) {
			case R.id.rb_general:
				sortType = "0";//综合排序
				break;
			case R.id.rb_sales:
				sortType = "1";//销量
				ascending = !ascending;
				break;
			case R.id.rb_priority:
				sortType = "2";
				ascending = !ascending;
				break;
			case R.id.rb_price:
				sortType = "3";
				ascending = !ascending;
				break;
			case R.id.iv_show:
				// Retry restarts from page 1 and returns early, leaving sortOrder and the refresh
				// state below untouched.
				loadState= AppStorage.modeRetry;
				//重新加载
				reloadData();
				return;
		}
		sortOrder=ascending?"0":"1";
		// No load is started here; the new sortType and sortOrder reach the presenter only when
		// onRefresh, onLoadMore or reloadData next calls loadWineTypes.
		rlvBarnType.setRefreshing(true);
	}
}
