/*
 * Connects MainActivity's views to its fields and handlers: bind looks up the four tab radio
 * buttons, stores each in the matching target field and routes its check changes to
 * onCheckedChanged, then attaches a click handler on the add button that calls onViewClicked.
 * unbind clears the four stored fields; the add button was never stored, so it has nothing to
 * clear.
 */
package com.pritedor.jwj.ui;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class  MainActivity$$ViewBinder<T extends com.pritedor.jwj.ui.MainActivity> implements ButterKnife.ViewBinder<T> {

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field and method
    // in that error; castView then casts the same view to the field's type.
    view = finder.findRequiredView(source, R.id.rb_home, "field 'rbHome' and method 'onCheckedChanged'");
    target.rbHome = finder.castView(view, R.id.rb_home, "field 'rbHome'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton button, boolean checked) {
          target.onCheckedChanged(button, checked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_wine_barn, "field 'rbWineBarn' and method 'onCheckedChanged'");
    target.rbWineBarn = finder.castView(view, R.id.rb_wine_barn, "field 'rbWineBarn'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton button, boolean checked) {
          target.onCheckedChanged(button, checked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_mall, "field 'rbMall' and method 'onCheckedChanged'");
    target.rbMall = finder.castView(view, R.id.rb_mall, "field 'rbMall'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton button, boolean checked) {
          target.onCheckedChanged(button, checked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_mine, "field 'rbMine' and method 'onCheckedChanged'");
    target.rbMine = finder.castView(view, R.id.rb_mine, "field 'rbMine'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton button, boolean checked) {
          target.onCheckedChanged(button, checked);
        }
      });
    // Only a method is bound here, so the view stays local and no field is set.
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked();
        }
      });
  }

  public void unbind(T target) {
    target.rbHome = null;
    target.rbWineBarn = null;
    target.rbMall = null;
    target.rbMine = null;
  }
}
