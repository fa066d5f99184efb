/*
 * Backs a mall list that mixes two row kinds from one BaseData list. A ListMallHeadEntity becomes
 * an ads row, and any other item is cast to ListMallListEntity and shown as a nested vertical list
 * of wine types. getItemViewType picks the kind, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills the row, creating a fresh child adapter for its nested RecyclerView
 * on every bind. Taps on the two banner images open either a web page or a product detail screen,
 * chosen from the string fields of the tapped banner's data bean.
 */
package com.pritedor.jwj.ui.mall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.BaseRecyclerAdapter;
import com.base.lib.image.ImageLoader;
import com.base.lib.util.ActivityNavigator;
import com.base.lib.util.LogUtil;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.entity.BaseData;
import com.pritedor.jwj.data.entity.ListMallHeadEntity;
import com.pritedor.jwj.data.entity.ListMallListEntity;
import com.pritedor.jwj.ui.base.WebViewActivity;
import com.pritedor.jwj.ui.mall.GoodDetailsActivity;

public class WineCommendAdapter extends BaseRecyclerAdapter<BaseData> {

    /**
     * Type codes shared by getItemViewType and onCreateViewHolder. onCreateViewHolder compares
     * only against ADS_VIEW_TYPE, so any other code falls through to the wine-type layout.
     */
    private static int BARN_VIEW_TYPE=1;
    private static int ADS_VIEW_TYPE=0;


    public WineCommendAdapter(Context context){
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Only head entities get the ads layout. Every other item gets BARN_VIEW_TYPE and is later
        // cast to ListMallListEntity, so the list may hold only these two classes or the cast in
        // onBindViewHolder throws.
        if(getItem(position) instanceof ListMallHeadEntity){
            return ADS_VIEW_TYPE;
        }
        return BARN_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if(holder instanceof WineAdsViewHoder){
            WineAdsViewHoder hoder= (WineAdsViewHoder) holder;
            ListMallHeadEntity entity= (ListMallHeadEntity) getItem(position);
            // Each image is loaded only when its bean and its URL are both non-null. Otherwise
            // ImageLoader is not called for that view.
            if(entity.getHeadDataBean()!=null&&entity.getHeadDataBean().getImgUrl()!=null)
                ImageLoader.load(context,entity.getHeadDataBean().getImgUrl(),hoder.ivHead,R.mipmap.bg_default_pic);
            if(entity.getMiddleDataBean()!=null&&entity.getMiddleDataBean().getImgUrl()!=null)
                ImageLoader.load(context,entity.getMiddleDataBean().getImgUrl(),hoder.ivMiddle,R.mipmap.bg_default_pic);

            // A new horizontal layout manager and NewProductAdapter are built on every bind, so
            // the nested list is rebuilt from getNewProduct() each time the row is bound. A null
            // product list leaves the new adapter without data.
            LinearLayoutManager layoutManager=new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            hoder.rlvNewProduct.setLayoutManager(layoutManager);
            NewProductAdapter newProductAdapter=new NewProductAdapter(context);
            hoder.rlvNewProduct.setAdapter(newProductAdapter);
            if(entity.getNewProduct()!=null){
                newProductAdapter.setData(entity.getNewProduct());
            }
            // Routing for the head bean. Transfer type "0" opens WebViewActivity on the transfer
            // URL. Otherwise, page category "1", "6" or "7" opens GoodDetailsActivity with the
            // transfer URL as the product id, and any other category besides "0" does nothing.
            // Category "0" opens the web view on a fixed detail page with the transfer URL
            // appended as infoId. Example: type "1" with category "6" goes to product details, and
            // type "1" with category "3" does nothing.
            hoder.ivHead.setOnClickListener(v -> {
                // The bean is read when the tap happens, so a row whose head bean is null ignores
                // taps.
                if(entity.getHeadDataBean()==null) return;
                Bundle bundle=new Bundle();
                if(TextUtils.equals("0",entity.getHeadDataBean().getTransferType())){   //0跳网页
                        bundle.putString("transString",entity.getHeadDataBean().getTransferUrl());
                    ActivityNavigator.startActivity(context, WebViewActivity.class,bundle);
                }else if(!TextUtils.equals("0",entity.getHeadDataBean().getTransferPageCategory())){
                    if(TextUtils.equals("1",entity.getHeadDataBean().getTransferPageCategory())||
                            TextUtils.equals("6",entity.getHeadDataBean().getTransferPageCategory())||
                            TextUtils.equals("7",entity.getHeadDataBean().getTransferPageCategory())){
                        LogUtil.log("jinali");
                        bundle.putString("id",entity.getHeadDataBean().getTransferUrl());
                        ActivityNavigator.startActivity(context, GoodDetailsActivity.class,bundle);
                    }
                }else {
                    // Only the category "0" branch passes a title; the type "0" branch passes only
                    // transString.
                    bundle.putString("title","资讯详情");
                    bundle.putString("transString","http://wine-mall.example/app/frontpageDet.html?infoId="+entity.getHeadDataBean().getTransferUrl());
                    ActivityNavigator.startActivity(context, WebViewActivity.class,bundle);
                }
            });
            // Same routing rules as the head image, applied to the middle bean's fields.
            hoder.ivMiddle.setOnClickListener(v -> {
                if(entity.getMiddleDataBean()==null) return;
                Bundle bundle=new Bundle();
                if(TextUtils.equals("0",entity.getMiddleDataBean().getTransferType())){   //0跳网页
                    bundle.putString("transString",entity.getMiddleDataBean().getTransferUrl());
                    ActivityNavigator.startActivity(context, WebViewActivity.class,bundle);
                }else if(!TextUtils.equals("0",entity.getMiddleDataBean().getTransferPageCategory())){
                    if(TextUtils.equals("1",entity.getMiddleDataBean().getTransferPageCategory())||
                            TextUtils.equals("6",entity.getMiddleDataBean().getTransferPageCategory())||
                            TextUtils.equals("7",entity.getMiddleDataBean().getTransferPageCategory())){
                        bundle.putString("id",entity.getMiddleDataBean().getTransferUrl());
                        ActivityNavigator.startActivity(context, GoodDetailsActivity.class,bundle);
                    }
                }else {
                    bundle.putString("title","资讯详情");
                    bundle.putString("transString","http://wine-mall.example/app/frontpageDet.html?infoId="+entity.getMiddleDataBean().getTransferUrl());
                    ActivityNavigator.startActivity(context, WebViewActivity.class,bundle);
                }
            });
        }else{
            // This cast relies on getItemViewType having given this position BARN_VIEW_TYPE, which
            // means the item is not a head entity.
            BarnTypeViewHoder hoder= (BarnTypeViewHoder) holder;
            ListMallListEntity entity= (ListMallListEntity) getItem(position);
            // A vertical layout manager and a new WineTypeAdapter are created on every bind, and
            // the row's wine type list is handed straight to it.
            hoder.rlvBarnType.setLayoutManager(new LinearLayoutManager(context));
            WineTypeAdapter wineTypeAdapter=new WineTypeAdapter(context);
            hoder.rlvBarnType.setAdapter(wineTypeAdapter);
            wineTypeAdapter.setData(entity.getWineTypeEntities());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself.
        if(viewType==ADS_VIEW_TYPE){
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_barn_wine_ads,parent,false);
            return new WineAdsViewHoder(view);
        }
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_barn_wine_type,parent,false);
        return new BarnTypeViewHoder(view);
    }

    /**
     * Holder for a wine-type row. Its only view is the nested list, bound in the constructor.
     */
    class BarnTypeViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.rlv_barn_type)
        RecyclerView rlvBarnType;

        public BarnTypeViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the ads row: the horizontal new-product list plus the head and middle banner
     * images.
     */
    class WineAdsViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.rlv_new_product)
        RecyclerView rlvNewProduct;
        @Bind(R.id.iv_head)
        ImageView ivHead;
        @Bind(R.id.iv_middle)
        ImageView ivMiddle;

        public WineAdsViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
