/*
 * Shows news entries in a RecyclerView where, while headMode is 0, the first row uses a head
 * layout and every other row uses a list layout. getItemViewType picks the type from position and
 * headMode, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder tells
 * the holders apart by class to fill title, text and image. setHeadMode only stores the value and
 * does not refresh the list itself.
 */
package com.pritedor.jwj.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.BaseRecyclerAdapter;
import com.base.lib.image.ImageLoader;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.entity.TopLinesEntity;

public class TopLinesAdapter extends BaseRecyclerAdapter<TopLinesEntity> {
    //viewType=0 头部  viewType=1  列表
    private static int headViewType = 0;
    private static int listViewType = 1;

    public TopLinesAdapter(Context context) {
        super(context);
    }

    /**
     * Any value other than 0 turns the head row off, so every position, including 0, gets the list
     * type.
     */
    private int headMode = 0;

    public void setHeadMode(int headMode) {
        this.headMode = headMode;
    }

    /**
     * With headMode 0, position 0 gives type 0 (head) and position 5 gives type 1 (list); with
     * headMode 1, both give type 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (headMode == 0) {
            if (position == 0) {
                return headViewType;
            } else {
                return listViewType;
            }
        } else {
            return listViewType;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base adapter's binding runs before the per-type content is set here.
        super.onBindViewHolder(holder, position);
        // The row kind is judged from the holder class rather than from position, so it follows
        // what onCreateViewHolder built.
        if (holder instanceof HeadTypeViewHolder) {
            HeadTypeViewHolder headTypeViewHolder = (HeadTypeViewHolder) holder;
            headTypeViewHolder.tvDetails.setText(getItem(position).getTitle());
            // With no image list, or an empty one, the method returns after setting the title, so
            // no load call is made for the head image.
            if (getItem(position).getImgUrls() == null || getItem(position).getImgUrls().isEmpty()) {
                return;
            }
            // Only the first entry of the image list is shown, loaded together with the head row's
            // default news resource.
            ImageLoader.load(context, getItem(position).getImgUrls().get(0).getUrl(), headTypeViewHolder.ivPic, R.mipmap.bg_default_news);
        } else {
            // Any holder that is not a head holder is cast to the list holder, which holds because
            // onCreateViewHolder builds only these two types.
            ListTypeViewHolder listTypeViewHolder = (ListTypeViewHolder) holder;
            listTypeViewHolder.tvTitle.setText(getItem(position).getTitle());
            listTypeViewHolder.tvProfile.setText(getItem(position).getIntroduction());
            // The list row loads the thumbnail field rather than the image list the head row uses,
            // with a different default resource.
            ImageLoader.load(context, getItem(position).getThumbImg(), listTypeViewHolder.ivPic, R.drawable.bg_default_pic);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the head layout and any other type the list layout; attachToRoot is
        // false so the RecyclerView attaches the view itself while parent still supplies layout
        // params.
        if (viewType == headViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_lines_head, parent, false);
            return new HeadTypeViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_lines, parent, false);
            return new ListTypeViewHolder(view);
        }
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through the generated binder for
     * this holder.
     */
    class ListTypeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_pic)
        ImageView ivPic;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_profile)
        TextView tvProfile;

        public ListTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class HeadTypeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_pic)
        ImageView ivPic;
        @Bind(R.id.tv_details)
        TextView tvDetails;

        public HeadTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
