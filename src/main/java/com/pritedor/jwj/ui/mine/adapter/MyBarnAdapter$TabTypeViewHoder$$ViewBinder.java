/*
 * Fills a TabTypeViewHoder with the CommonTabLayout at tl_barn_type and the RadioGroup at
 * rg_check_type. Each view is required by id and cast to its field's type, and unbind sets both
 * fields back to null.
 */
package com.pritedor.jwj.ui.mine.adapter;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.pritedor.jwj.R;

public class MyBarnAdapter$TabTypeViewHoder$$ViewBinder<T extends MyBarnAdapter.TabTypeViewHoder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl_barn_type, "field 'tlBarnType'");
    target.tlBarnType = finder.castView(view, R.id.tl_barn_type, "field 'tlBarnType'");
    view = finder.findRequiredView(source, R.id.rg_check_type, "field 'rgCheckType'");
    target.rgCheckType = finder.castView(view, R.id.rg_check_type, "field 'rgCheckType'");
  }

  @Override public void unbind(T target) {
    target.tlBarnType = null;
    target.rgCheckType = null;
  }
}
