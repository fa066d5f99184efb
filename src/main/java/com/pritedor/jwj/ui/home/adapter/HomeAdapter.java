/*
 * Feeds the home screen list, whose rows are four kinds of BaseData: a banner carousel, a
 * wine-type grid, a recommendation block with an optional headline, and a popular-goods grid.
 * getItemViewType maps each item's runtime class to a type code, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills that holder, building or reusing nested
 * RecyclerView adapters. Taps open a web page, a search, a goods page or the headline list through
 * ActivityNavigator, mostly with string extras in a Bundle, and a like tap is handed to the
 * LikeListener the caller set.
 */
package com.pritedor.jwj.ui.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.BaseRecyclerAdapter;
import com.base.lib.image.ImageLoader;
import com.base.lib.util.ActivityNavigator;
import com.base.lib.util.ResourceUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.entity.BaseData;
import com.pritedor.jwj.data.entity.HeadLinesEntity;
import com.pritedor.jwj.data.entity.HomeEntity;
import com.pritedor.jwj.data.entity.ListBannerEntity;
import com.pritedor.jwj.data.entity.ListCommendEntity;
import com.pritedor.jwj.data.entity.ListPopularGoodsEntity;
import com.pritedor.jwj.data.entity.ListWineTypeEntity;
import com.pritedor.jwj.ui.base.WebViewActivity;
import com.pritedor.jwj.ui.home.SearchActivity;
import com.pritedor.jwj.ui.home.TopLinesActivity;
import com.pritedor.jwj.ui.mall.GoodDetailsActivity;
import com.pritedor.jwj.ui.widget.BannerImageHolder;
import com.pritedor.jwj.ui.widget.GridDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseRecyclerAdapter<BaseData> {
    /**
     * Type codes shared by getItemViewType and onCreateViewHolder; they must stay distinct, and
     * any code other than the first three gets the popular-goods layout.
     */
    private static int bannerViewType = 0;
    private static int wineTypeViewType = 1;
    private static int wineRecommendViewType = 2;
    private static int popularWineViewType = 3;
    /**
     * Milliseconds between automatic banner page turns, passed to startTurning on each banner
     * bind.
     */
    private long bannerDelay = 5000;//banner切换延时
    /**
     * Page index handed to setcurrentitem on each banner bind, before turning restarts.
     */
    private int bannerPosition;
    /**
     * Both point at the nested adapter of the list bound most recently, and are reassigned on
     * every bind of that row type.
     */
    private WinePopularAdapter popularAdapter;
    private WineCommendAdapter recommendAdapter;
    /**
     * Receives headline like taps; it must be set through setLikeListener before a like can be
     * tapped, since it is called without a null check.
     */
    private LikeListener likeListener;

    public void setLikeListener(LikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public HomeAdapter(Context context) {
        super(context);
    }

    /**
     * Picks the type from the item's runtime class. Every item that is not a banner, type or
     * recommendation entity counts as popular goods, and bind later casts such items to
     * ListPopularGoodsEntity, so only that class may appear there.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof ListBannerEntity) {
            return bannerViewType;
        } else if (getItem(position) instanceof ListWineTypeEntity) {
            return wineTypeViewType;
        } else if (getItem(position) instanceof ListCommendEntity) {
            return wineRecommendViewType;
        } else {
            return popularWineViewType;
        }
    }

    /**
     * Branches on the holder class that onCreateViewHolder made, so each holder meets the item
     * class that getItemViewType matched at the same position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        super.onBindViewHolder(holder, i);
        if (holder instanceof HomeBannerViewHolder) {
            final HomeBannerViewHolder h = (HomeBannerViewHolder) holder;
            final ListBannerEntity entity = (ListBannerEntity) getItem(i);
            // Stops the running auto-turn before new pages are set; it restarts below once the
            // pages, loop mode and start page are in place.
            h.cbHome.stopTurning();
            // The lambda makes a fresh BannerImageHolder for each page; the indicator array holds
            // the idle dot, then the focused dot.
            h.cbHome.setPages(() -> new BannerImageHolder(), entity.getBannerEntityList())
                    .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focus})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            h.cbHome.setCanLoop(true);
            h.cbHome.setcurrentitem(bannerPosition);
            h.cbHome.startTurning(bannerDelay);
            // po is the index of the tapped page in the same banner list the pages came from.
            h.cbHome.setOnItemClickListener(po -> {
                String page = entity.getBannerEntityList().get(po).getTransferPageCategory();
                Bundle b = new Bundle();
                // Transfer type "0" opens transferUrl itself as the web page. Other types route on
                // the page category: "0" treats transferUrl as a news info id, and "1", "6" or "7"
                // treat it as a product id. For example, type "1", category "6" and transferUrl
                // "42" open goods details with id "42".
                if (TextUtils.equals("0", entity.getBannerEntityList().get(po).getTransferType())) {
                    b.putString("transString", entity.getBannerEntityList().get(po).getTransferUrl());
                    ActivityNavigator.startActivity(context, WebViewActivity.class, b);
                } else {
                    if (TextUtils.equals("0", page)) {
                        b.putString("title", "资讯详情");
                        b.putString("transString", "http://news.example/app/frontpageDet.html?infoId=" + entity.getBannerEntityList().get(po).getTransferUrl());
                        ActivityNavigator.startActivity(context, WebViewActivity.class, b);
                    } else if (TextUtils.equals("1", page) || TextUtils.equals("6", page) || TextUtils.equals("7", page)) {
                        b.putString("id", entity.getBannerEntityList().get(po).getTransferUrl());
                        ActivityNavigator.startActivity(context, GoodDetailsActivity.class, b);
                    } else {
                        // Any other category ignores the tap.
                        return;
                    }
                }
            });
        } else if (holder instanceof WineTypeViewHolder) {
            final WineTypeViewHolder h = (WineTypeViewHolder) holder;
            final ListWineTypeEntity entity = (ListWineTypeEntity) getItem(i);
            // A new five-column layout manager and adapter are attached on every bind, so this
            // grid keeps no state across rebinds.
            h.rlvWineType.setLayoutManager(new GridLayoutManager(context, 5));
            final WineTypeAdapter adapter = new WineTypeAdapter(context);
            h.rlvWineType.setAdapter(adapter);
            adapter.setData(entity.getWinelListBeans());
            adapter.setOnItemClickListener((v, p) -> {
                Bundle b = new Bundle();
                // The tapped type's title becomes the search text.
                b.putString("transString", adapter.getItem(p).getTitle());
                ActivityNavigator.startActivity(context, SearchActivity.class, b);
            });
        } else if (holder instanceof WineRecommendViewHolder) {
            final WineRecommendViewHolder h = (WineRecommendViewHolder) holder;
            // This layout manager is replaced on every bind, unlike the adapter and divider set
            // below.
            h.rlvWineRecommend.setLayoutManager(new GridLayoutManager(context, 2));
            final ListCommendEntity entity = (ListCommendEntity) getItem(i);
            // A recommendation may lack a headline, and then the block is hidden. It must be made
            // visible again here because the holder may be recycled from a row where it was
            // hidden.
            if (entity.getEntity() != null) {
                final HeadLinesEntity headLines = entity.getEntity();
                h.rlTopLines.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(context, headLines.getImgUrls(), h.ivPic, R.mipmap.bg_default_pic);
                h.tvTitle.setText(headLines.getTitle());
                h.tvDetails.setText(headLines.getIntroduction());
                // Counts are turned into strings first, because setText with an int would look the
                // number up as a string resource id.
                h.tvLike.setText(headLines.getPraiseCount() + "");
                // tvLike is a RadioButton whose checked state mirrors the headline's like flag.
                h.tvLike.setChecked(headLines.isChecked());
                h.tvWatcher.setText(headLines.getInfoPv() + "");
                h.tvCheckDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle b = new Bundle();
                        b.putString("title", "资讯详情");
                        b.putString("transString", "http://news.example/app/frontpageDet.html?infoId=" + headLines.getInfoId());
                        ActivityNavigator.startActivity(context, WebViewActivity.class, b);
                    }
                });
                h.tvLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the count as it was bound, together with the info id; nothing here
                        // changes the shown count or the checked state.
                        likeListener.onLikeClick(headLines.getPraiseCount(), headLines.getInfoId());
                    }
                });
            } else {
                h.rlTopLines.setVisibility(View.GONE);
            }
            // Each nested recommendation list gets its adapter and divider on its first bind, and
            // recommendAdapter then points at the bound list's own adapter. Later binds only
            // replace its data, so the divider decoration is not added again.
            if (h.rlvWineRecommend.getAdapter() == null) {
                recommendAdapter = new WineCommendAdapter(context);
                h.rlvWineRecommend.setAdapter(recommendAdapter);
                h.rlvWineRecommend.addItemDecoration(new GridDividerDecoration(context, ResourceUtils.getDrawable(context, R.drawable.divider_wine_recommend)));
            }
            recommendAdapter = (WineCommendAdapter) h.rlvWineRecommend.getAdapter();
            // When the list is null, the nested adapter keeps the data it already had.
            if (entity.getRecommendListBeans() != null) {
                List<HomeEntity.HotRecommendListBean> list = new ArrayList<>();
                // pair up recommendations two per row
                for (int p = 0, l = 4; p < l; p++) {
                    HomeEntity.HotRecommendListBean hotRecommendListBean = new HomeEntity.HotRecommendListBean();
                    // Always builds four beans: bean p takes items 2p and 2p+1 where they exist
                    // and leaves the rest unset. With five items the beans hold (0,1), (2,3), (4,
                    // none) and an empty one; items past index 7 are not shown.
                    if (entity.getRecommendListBeans().size() > 2 * p) {
                        hotRecommendListBean.setImgUrl(entity.getRecommendListBeans().get(p * 2).getImgUrl());
                        hotRecommendListBean.setTransferUrl(entity.getRecommendListBeans().get(p * 2).getTransferUrl());
                    }
                    if (entity.getRecommendListBeans().size() > 2 * p + 1) {
                        hotRecommendListBean.setSecImgUrl(entity.getRecommendListBeans().get(p * 2 + 1).getImgUrl());
                        hotRecommendListBean.setSecTransferUrl(entity.getRecommendListBeans().get(p * 2 + 1).getTransferUrl());
                    }
                    list.add(hotRecommendListBean);
                }
                recommendAdapter.setData(list);
            }
            // Tapping the headline image opens the headline list; this listener is set even when
            // the headline block is hidden.
            h.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityNavigator.startActivity(context, TopLinesActivity.class);
                }
            });
        } else {
            // Reaching this branch means the item is a ListPopularGoodsEntity, as the cast
            // requires.
            final PopularWineViewHolder h = (PopularWineViewHolder) holder;
            final ListPopularGoodsEntity entity = (ListPopularGoodsEntity) getItem(i);
            // Like the recommendation grid, the layout manager, adapter and divider are attached
            // on the nested list's first bind only. Later binds just reset the data.
            if (h.rlvWinePopular.getAdapter() == null) {
                popularAdapter = new WinePopularAdapter(context);
                h.rlvWinePopular.setLayoutManager(new GridLayoutManager(context, 2));
                h.rlvWinePopular.setAdapter(popularAdapter);
                h.rlvWinePopular.addItemDecoration(new GridDividerDecoration(context, ResourceUtils.getDrawable(context, R.drawable.divider_wine_popular)));
            }
            popularAdapter = (WinePopularAdapter) h.rlvWinePopular.getAdapter();
            popularAdapter.setData(entity.getPopularGoodsEntities());
            // The click listener is replaced on every bind; a tap sends the product id of the
            // tapped goods to the detail page.
            popularAdapter.setOnItemClickListener((v, p) -> {
                Bundle b = new Bundle();
                b.putString("id", popularAdapter.getItem(p).getProductId());
                ActivityNavigator.startActivity(context, GoodDetailsActivity.class, b);
            });
        }
    }

    /**
     * Inflates with the parent so its layout params apply, but without attaching, since
     * RecyclerView adds the view itself; the type codes match getItemViewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == bannerViewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_banner, viewGroup, false);
            return new HomeBannerViewHolder(view);
        } else if (viewType == wineTypeViewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_wine_type, viewGroup, false);
            return new WineTypeViewHolder(view);
        } else if (viewType == wineRecommendViewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_wine_recommend, viewGroup, false);
            return new WineRecommendViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_wine_popular, viewGroup, false);
            return new PopularWineViewHolder(view);
        }
    }

    /**
     * ButterKnife.bind fills cbHome through HomeAdapter$HomeBannerViewHolder$$ViewBinder, so the
     * field is set once the constructor returns.
     */
    class HomeBannerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cb_home)
        ConvenientBanner cbHome;

        public HomeBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class WineTypeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rlv_wine_type)
        RecyclerView rlvWineType;

        public WineTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class WineRecommendViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rlv_wine_recommend)
        RecyclerView rlvWineRecommend;
        @Bind(R.id.rl_top_lines)
        RelativeLayout rlTopLines;
        @Bind(R.id.iv_pic)
        ImageView ivPic;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_details)
        TextView tvDetails;
        @Bind(R.id.tv_check_details)
        TextView tvCheckDetails;
        @Bind(R.id.tv_like)
        RadioButton tvLike;
        @Bind(R.id.tv_watcher)
        TextView tvWatcher;

        public WineRecommendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class PopularWineViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rlv_wine_popular)
        RecyclerView rlvWinePopular;

        public PopularWineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for a like tap on the headline. praiseCount is the count shown and id is the info id.
     */
    public interface LikeListener {
        void onLikeClick(int praiseCount, String id);
    }
}
