/*
 * Fills the dialog's five bound fields from the views with matching ids inside source and sets
 * them back to null in unbind; ButterKnife.bind(this) in the dialog's initViews runs bind.
 */
package com.pritedor.jwj.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class AreaSelectDialog$$ViewBinder<T extends AreaSelectDialog> implements ButterKnife.ViewBinder<T> {
    public AreaSelectDialog$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when the id is missing from source, and castView fails on a
        // wrong type; the quoted field name goes into either error.
        target.tvConfirm = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'"), R.id.tv_confirm, "field 'tvConfirm'");
        target.rlvArea = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rlv_area, "field 'rlvArea'"), R.id.rlv_area, "field 'rlvArea'");
        target.rbProvince = (RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.rb_province, "field 'rbProvince'"), R.id.rb_province, "field 'rbProvince'");
        target.rbCity = (RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.rb_city, "field 'rbCity'"), R.id.rb_city, "field 'rbCity'");
        target.rbDistrict = (RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.rb_district, "field 'rbDistrict'"), R.id.rb_district, "field 'rbDistrict'");
    }

    @Override
    public void unbind(T target) {
        // Clearing each field makes the dialog drop its views; bind must run again before they are
        // read.
        target.tvConfirm = null;
        target.rlvArea = null;
        target.rbProvince = null;
        target.rbCity = null;
        target.rbDistrict = null;
    }
}
