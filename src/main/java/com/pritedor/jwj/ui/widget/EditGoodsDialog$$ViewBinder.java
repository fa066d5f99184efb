/*
 * Fills the edit-goods dialog's fourteen bound fields from views found by id inside source, and
 * sets them back to null in unbind; ButterKnife.bind(this) in the dialog's initViews runs bind, so
 * the fields, and every listener set there, depend on that call.
 */
package com.pritedor.jwj.ui.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class EditGoodsDialog$$ViewBinder<T extends EditGoodsDialog> implements ButterKnife.ViewBinder<T> {
    public EditGoodsDialog$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each line finds a required view, throwing if the id is missing from source, then casts
        // it to the field's type; the quoted field name labels either error.
        target.ivWine = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_wine, "field 'ivWine'"), R.id.iv_wine, "field 'ivWine'");
        target.tvName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        // Price total, made visible for cart flags 0 and 1 in updateGoods; its text is set only
        // for sale types other than 2.
        target.tvPriceSum = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_price_sum, "field 'tvPriceSum'"), R.id.tv_price_sum, "field 'tvPriceSum'");
        target.tvMinus = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_minus, "field 'tvMinus'"), R.id.tv_minus, "field 'tvMinus'");
        target.tvNum = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
        target.tvPlus = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_plus, "field 'tvPlus'"), R.id.tv_plus, "field 'tvPlus'");
        // tv_confirm also names a view in the area dialog; each lookup stays within this dialog's
        // own layout because source is this dialog.
        target.tvConfirm = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'"), R.id.tv_confirm, "field 'tvConfirm'");
        // The dialog refuses to confirm until this box is checked.
        target.cbCapacity = (CheckBox)finder.castView((View)finder.findRequiredView(source, R.id.cb_capacity, "field 'cbCapacity'"), R.id.cb_capacity, "field 'cbCapacity'");
        target.tvDeposit = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_deposit, "field 'tvDeposit'"), R.id.tv_deposit, "field 'tvDeposit'");
        target.tvPresellPrice = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_presell_price, "field 'tvPresellPrice'"), R.id.tv_presell_price, "field 'tvPresellPrice'");
        target.tvPresellEnd = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_presell_end, "field 'tvPresellEnd'"), R.id.tv_presell_end, "field 'tvPresellEnd'");
        // Presale row; updateGoods makes it visible only for a cart flag other than 0 and 1.
        target.rlPresell = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_presell, "field 'rlPresell'"), R.id.rl_presell, "field 'rlPresell'");
        target.llExpress = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_express, "field 'llExpress'"), R.id.ll_express, "field 'llExpress'");
        target.tvExpress = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_express, "field 'tvExpress'"), R.id.tv_express, "field 'tvExpress'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields makes the dialog drop its views; bind must run again before they are
        // read.
        target.ivWine = null;
        target.tvName = null;
        target.tvPriceSum = null;
        target.tvMinus = null;
        target.tvNum = null;
        target.tvPlus = null;
        target.tvConfirm = null;
        target.cbCapacity = null;
        target.tvDeposit = null;
        target.tvPresellPrice = null;
        target.tvPresellEnd = null;
        target.rlPresell = null;
        target.llExpress = null;
        target.tvExpress = null;
    }
}
