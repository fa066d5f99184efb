/*
 * Shows a bottom sheet for choosing a province, then a city, then a district, with one radio
 * button per level and one list for the current level. Checking a level's button asks the listener
 * for that level's areas, passing the parent id chosen before, and the caller answers through
 * setAreas. Tapping an item records it in the shared AreaEntity, reports the partial choice
 * through onAreaConfirmed, and checks the next level's button, which fetches the next list.
 * Confirm closes the dialog once a district is chosen, or when an empty list has arrived since the
 * last setLevel.
 */
package com.pritedor.jwj.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.entity.AreaEntity;
import com.pritedor.jwj.ui.mine.adapter.AreaAdapter;

import java.util.List;

public class AreaSelectDialog extends Dialog {

    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.rlv_area)
    RecyclerView rlvArea;
    @Bind(R.id.rb_province)
    RadioButton rbProvince;
    @Bind(R.id.rb_city)
    RadioButton rbCity;
    @Bind(R.id.rb_district)
    RadioButton rbDistrict;

    private AreaAdapter adapter;
    private AreaSelectListener selectListener;
    /**
     * Ids chosen so far, kept so they can be passed as the parent id when the city or district
     * button is checked.
     */
    private String provinceId, cityId, districtId;
    /**
     * Running choice; only setLevel(1) creates it, so that call must come before any item tap or
     * confirm.
     */
    private AreaEntity area;
    /**
     * False after setAreas gets an empty list, which lets confirm dismiss with no district;
     * setLevel sets it back to true.
     */
    private boolean hasAreas = true;
    private int level;

    public AreaSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_area_select);
        // Binding must come before the listener setup below, because those calls use the bound
        // fields.
        ButterKnife.bind(this);
        initRadioListeners();
        initRecyclerView();

        tvConfirm.setOnClickListener(v -> {
            if (TextUtils.isEmpty(area.getDistrictId()) && hasAreas) {
                ToastUtil.show(getContext(), "地址选择不能为空");
            } else {
                dismiss();
            }
        });

    }


    /**
     * Level 1 disables city and district, level 2 enables city and disables district, and any
     * other level enables district and leaves city as it is.
     */
    private void updateRadioButtons(int level) {
        switch (level) {
            case 1:
                rbCity.setEnabled(false);
                break;
            case 2:
                rbCity.setEnabled(true);
                break;
            default:
                rbDistrict.setEnabled(true);
                return;
        }
        rbDistrict.setEnabled(false);
    }

    private void initRecyclerView() {
        rlvArea.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvArea.setAdapter(adapter = new AreaAdapter(getContext()));
        // Item levels: 1 is a province, 2 is a city, and any other value is a district.
        adapter.setOnItemClickListener((view, position) -> {
            RadioButton rb;

            if (adapter.getItem(position).getLevel() == 1) {
                provinceId = adapter.getItem(position).getProvinceId();
                area.setProvinceId(provinceId);
                area.setProvinceName(adapter.getItem(position).getProvinceName());
                // A new province wants its city and district picked again.
                area.setCityId(null);
                area.setDistrictId(null);
                rb = rbCity;
            } else if (adapter.getItem(position).getLevel() != 2) {
                districtId = adapter.getItem(position).getDistrictId();
                area.setDistrictId(districtId);
                area.setDistrictName(adapter.getItem(position).getDistrictName());
                selectListener.onAreaConfirmed(area);
                // Marks only the tapped district as clicked, so after the refresh it is the one
                // item shown as selected.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (i == position) {
                        adapter.getItem(i).setClick(true);
                    } else {
                        adapter.getItem(i).setClick(false);
                    }
                }
                adapter.notifyDataSetChanged();
                return;
            } else {
                cityId = adapter.getItem(position).getCityId();
                area.setCityId(cityId);
                area.setCityName(adapter.getItem(position).getCityName());
                area.setDistrictId(null);
                rb = rbDistrict;
            }
            // Checking the next button fires its listener only if it was not already checked; that
            // listener then asks for the next list.
            rb.setChecked(true);
            selectListener.onAreaConfirmed(area);

        });

    }

    private void initRadioListeners() {
        rbProvince.setOnCheckedChangeListener((btn, isChecked) -> {
            if (isChecked) {
                updateRadioButtons(1);
                // Provinces are requested with the fixed parent code "1".
                selectListener.onRegionSelected(1, "1");
            }
        });

        rbCity.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                updateRadioButtons(2);
                selectListener.onRegionSelected(2, provinceId);
            }
        });

        rbDistrict.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                updateRadioButtons(3);

                selectListener.onRegionSelected(3, cityId);
            }
        });


    }

    public void showAtBottom() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.edit_good_dialog_anim_style);
        window.setGravity(Gravity.BOTTOM);

        show();


    }

    public void setLevel(int level) {
        this.level = level;
        if (level == 1) {
            area = new AreaEntity();
            rbProvince.setChecked(true);
        } else if (level == 2) {
            area.setDistrictId(null);

        }
        hasAreas = true;
        updateRadioButtons(level);

    }

    /**
     * Must be set before any tap, and before setLevel(1) once another level is checked (the
     * province button starts checked), since every listener here calls it without a null check.
     */
    public void setSelectListener(AreaSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setAreas(List<AreaEntity> areas) {
        // An empty list only clears hasAreas; a non-empty list leaves the flag as it was.
        if (areas.isEmpty()) {
            hasAreas = false;
        }
        adapter.setData(areas);
        adapter.notifyDataSetChanged();


    }


    public interface AreaSelectListener {
        void onRegionSelected(int level, String prentCode);

        void onAreaConfirmed(AreaEntity area);

    }


}
