/*
 * A form that adds a new address or edits one passed in under "address". initPresenter chooses the
 * mode and, when editing, fills the inputs and the region ids from that entity. Region choice goes
 * through AreaSelectDialog: loads are sent to AreaPresenter, the results come back through
 * showAreas into the dialog, and onAreaConfirmed stores the chosen ids and text. Save checks the
 * inputs with AddressPresenter.validateAddress and then calls addAddress, with a null address id
 * for a new entry. When the presenter calls onAddressesChanged, the screen closes.
 */
package com.pritedor.jwj.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.util.ActivityNavigator;
import com.pritedor.jwj.R;
import com.pritedor.jwj.area.AreaContract;
import com.pritedor.jwj.contract.AddressContract;
import com.pritedor.jwj.data.entity.AddressEntity;
import com.pritedor.jwj.data.entity.AreaEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.account.presenter.AreaPresenter;
import com.pritedor.jwj.presenter.AddressPresenter;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.widget.AreaSelectDialog;
import com.pritedor.jwj.ui.widget.LoadingDialog;

import java.util.List;

/**
 * Description：地址保存
 */

public class AddressSaveActivity extends BaseActivity implements AreaContract.View, AddressContract.View, AreaSelectDialog.AreaSelectListener {
    @Bind(R.id.tv_setting)
    TextView tvSetting;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.et_details)
    EditText etDetails;
    @Bind(R.id.cb_default)
    CheckBox cbDefault;
    /**
     * Non-null only in edit mode; its addressId is what turns a save into an update rather than an
     * add.
     */
    private AddressEntity address;//地址页带进来的地址，当前页修改地址并发送到服务器
    private String name, mobile, area, detailAddress;
    private AreaSelectDialog areaDialog;//区域选择对话框
    private AreaPresenter areaPresenter;
    /**
     * Region ids sent on save; taken from the passed address or from the last confirmed area, and
     * null in add mode until an area is confirmed.
     */
    private String provinceId, cityId, districtId;
    /**
     * 1 marks the default address and 0 does not; in edit mode it starts from the entity's flag.
     */
    private int isDefault = 0;

    @Override
    protected void initView() {
        tvSetting.setVisibility(View.VISIBLE);
        tvSetting.setText("保存");
    }

    @Override
    protected void initPresenter() {
        // Edit mode is chosen whenever the intent has any extras, and the "address" entry is then
        // read as the entity to edit.
        if (getIntent().getExtras() != null) {
            address = (AddressEntity) getIntent().getExtras().getSerializable("address");
            tvTitle.setText("修改地址");
            etName.setText(address.getName());
            etMobile.setText(address.getMobile());
            // The three names are joined with no separator here, while onAreaConfirmed joins them
            // with commas.
            tvArea.setText(address.getProvinceName() + address.getCityName() + address.getDistrictName());
            etDetails.setText(address.getDetailAddress());
            provinceId = address.getProvinceId();
            cityId = address.getCityId();
            districtId = address.getDistrictId();
            name = address.getName();
            mobile = address.getMobile();
            detailAddress = address.getDetailAddress();
            isDefault = address.getIsDefault();
            // A default address shows the box checked and then hides it, so it cannot be unchecked
            // here; a non-default one starts unchecked and can be ticked.
            if (isDefault == 0) {
                cbDefault.setChecked(false);
            } else {
                cbDefault.setChecked(true);
                cbDefault.setVisibility(View.INVISIBLE);
            }
        } else {
            tvTitle.setText("添加地址");
        }
        // AddressPresenter handles checking and saving the address; AreaPresenter supplies the
        // region lists.
        presenter = new AddressPresenter(this);
        areaPresenter = new AreaPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_save);
    }

    @Override
    public void showProgress(String message) {
        LoadingDialog.show(this, message);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dismiss();
    }

    @OnClick({R.id.iv_back, R.id.tv_area, R.id.tv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_setting:
                //保存
                name = etName.getText().toString().trim();
                // Values are read again from the inputs and trimmed at save time, replacing those
                // prefilled from the entity.
                mobile = etMobile.getText().toString().trim();
                area = tvArea.getText().toString().trim();
                detailAddress = etDetails.getText().toString().trim();
                // A checked box sets isDefault to 1; an unchecked box leaves the value it already
                // had.
                if (cbDefault.isChecked()) {
                    isDefault = 1;
                }
                // Both branches check the same four strings and call addAddress; only the second
                // argument differs, null for a new address and the existing addressId for an edit,
                // and the last two arguments are null in both.
                if (address == null) {
                    //添加
                    if (((AddressPresenter) presenter).validateAddress(name, mobile, area, detailAddress)) {
                        ((AddressPresenter) presenter).addAddress(TokenManager.getToken().getToken(), null, provinceId, cityId, districtId, detailAddress, mobile, name, isDefault, null, null);
                    }
                } else {
                    if (((AddressPresenter) presenter).validateAddress(name, mobile, area, detailAddress)) {
                        ((AddressPresenter) presenter).addAddress(TokenManager.getToken().getToken(), address.getAddressId(), provinceId, cityId, districtId, detailAddress, mobile, name, isDefault, null, null);
                    }
                }
                break;
            case R.id.tv_area:
                // The dialog is built once and reused; its level and listener are set again on
                // each open.
                if (areaDialog == null) {
                    areaDialog = new AreaSelectDialog(this, R.style.showDialog);
                }
                areaDialog.setLevel(1);
                areaDialog.setSelectListener(this);
                if (!areaDialog.isShowing()) {
                    areaDialog.showAtBottom();
                }
                // Asks for the first-level list with parent "1" on every open, so the dialog is
                // filled again from the top level each time.
                onRegionSelected(1, "1");
                break;
            default:
                break;
        }
    }

    /**
     * Called from the tv_area click and, as the dialog's listener, from AreaSelectDialog; the int
     * level is passed on as a string, so level 2 with parent id p becomes loadAreas("2", p).
     */
    @Override
    public void onRegionSelected(int level, String parentId) {
        areaPresenter.loadAreas("" + level, parentId);
    }

    /**
     * The ids are always overwritten, while the text follows the deepest non-empty id: province
     * only gives "P", adding a city gives "P,C", adding a district gives "P,C,D". Each later check
     * replaces the text set by the one before; if provinceId is empty, the text is not changed.
     */
    @Override
    public void onAreaConfirmed(AreaEntity areaEntity) {
        provinceId = areaEntity.getProvinceId();
        cityId = areaEntity.getCityId();
        districtId = areaEntity.getDistrictId();
        if (!TextUtils.isEmpty(provinceId)) {
            tvArea.setText(areaEntity.getProvinceName());
        }
        if (!TextUtils.isEmpty(cityId)) {
            tvArea.setText(areaEntity.getProvinceName() + "," + areaEntity.getCityName());
        }
        if (!TextUtils.isEmpty(districtId)) {
            tvArea.setText(areaEntity.getProvinceName() + "," + areaEntity.getCityName() + "," + areaEntity.getDistrictName());
        }
    }

    /**
     * The results go straight into the dialog, so areaDialog has to exist already; the tv_area
     * click creates it before it asks for any load.
     */
    @Override
    public void showAreas(List<AreaEntity> areas) {
        areaDialog.setAreas(areas);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showAddresses(List<AddressEntity> addresses) {

    }

    @Override
    public void toLogin() {
        ActivityNavigator.startActivity(this, LoginActivity.class);
    }

    /**
     * Closing here returns to AddressActivity, whose onResume then loads the list again.
     */
    @Override
    public void onAddressesChanged() {
        finish();
    }
}
