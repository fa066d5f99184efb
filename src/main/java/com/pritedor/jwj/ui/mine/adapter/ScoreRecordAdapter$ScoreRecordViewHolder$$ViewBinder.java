/*
 * Looks up four text views and the container LinearLayout of a score-record row, stores them in a
 * ScoreRecordAdapter.ScoreRecordViewHolder, and has unbind set all five fields back to null.
 */
package com.pritedor.jwj.ui.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class ScoreRecordAdapter$ScoreRecordViewHolder$$ViewBinder<T extends ScoreRecordAdapter.ScoreRecordViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A failed lookup or cast throws, with the quoted field name in the message, so the row
        // layout must hold each of these ids with a matching view type.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
        target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_details, "field 'tvDetails'");
        target.tvDetails = finder.castView(view, R.id.tv_details, "field 'tvDetails'");
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
    }

    @Override public void unbind(T target) {
        target.tvName = null;
        target.tvScore = null;
        target.tvDate = null;
        target.tvDetails = null;
        target.container = null;
    }
}
