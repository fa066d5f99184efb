/*
 * Fills the eight view fields of a recommendation holder. Bind looks each id up in the source as a
 * required view, casts it to the field's declared type and assigns it, and unbind nulls the same
 * eight fields. Each lookup is independent, so the order of the assignments carries no meaning.
 */
package com.pritedor.jwj.ui.home.adapter;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class HomeAdapter$WineRecommendViewHolder$$ViewBinder<T extends HomeAdapter.WineRecommendViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The quoted field name is only the text ButterKnife puts in the exception it throws when
        // the view is missing or cannot be cast.
        target.rlvWineRecommend = finder.castView(finder.findRequiredView(source, R.id.rlv_wine_recommend, "field 'rlvWineRecommend'"), R.id.rlv_wine_recommend, "field 'rlvWineRecommend'");
        target.rlTopLines = finder.castView(finder.findRequiredView(source, R.id.rl_top_lines, "field 'rlTopLines'"), R.id.rl_top_lines, "field 'rlTopLines'");
        target.ivPic = finder.castView(finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'"), R.id.iv_pic, "field 'ivPic'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvDetails = finder.castView(finder.findRequiredView(source, R.id.tv_details, "field 'tvDetails'"), R.id.tv_details, "field 'tvDetails'");
        target.tvCheckDetails = finder.castView(finder.findRequiredView(source, R.id.tv_check_details, "field 'tvCheckDetails'"), R.id.tv_check_details, "field 'tvCheckDetails'");
        target.tvLike = finder.castView(finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'"), R.id.tv_like, "field 'tvLike'");
        target.tvWatcher = finder.castView(finder.findRequiredView(source, R.id.tv_watcher, "field 'tvWatcher'"), R.id.tv_watcher, "field 'tvWatcher'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field lets the holder release the whole item view tree.
        target.rlvWineRecommend = null;
        target.rlTopLines = null;
        target.ivPic = null;
        target.tvTitle = null;
        target.tvDetails = null;
        target.tvCheckDetails = null;
        target.tvLike = null;
        target.tvWatcher = null;
    }
}
