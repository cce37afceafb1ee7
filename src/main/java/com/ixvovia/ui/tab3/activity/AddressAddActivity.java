/*
 * A form screen for adding a new delivery address (pageType 0) or editing an existing one
 * (pageType 1, with the address passed as a serialized bean). The area is chosen through a
 * step-by-step dialog. The presenter returns each level's list to memberAddressArea, and the
 * dialog asks for the next level until finishArea stores the chosen names. Saving checks the
 * required text fields and sends an add or update request. On success, the screen posts an
 * "AddressActivity" event so the address list reloads, and then closes.
 */
package com.ixvovia.ui.tab3.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.bean.MemberAddressAreaBean;
import com.ixvovia.bean.MemberAddressListBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.AddressAddPresent;
import com.ixvovia.ui.dialog.AreaDialog;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.StringUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class AddressAddActivity extends BaseMvpActivity<AddressAddPresent> implements IContract.IAddressAdd.View {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_postal_code)
    EditText etPostalCode;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * 0 means add mode and 1 means edit mode; when saving, any value other than 0 goes down the
     * update branch.
     */
    private int pageType;
    private AreaDialog areaDialog;
    /**
     * province, city, region and town are set from the bean in edit mode or by the area picker's
     * finishArea; in add mode they stay null until an area is picked.
     */
    private String province;
    private String city;
    private String region;
    private String town;
    /**
     * Set only in edit mode; the update request takes its id and member id from it.
     */
    private MemberAddressListBean bean;
    @BindView(R.id.top_view)
    View topView;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarView(topView);
        initWhiteStatusBar();
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_address_add;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        pageType = getIntent().getIntExtra("pageType", 0);
        if (pageType == 0) {
            tvTitle.setText("新增收货地址");
        } else if (pageType == 1) {
            tvTitle.setText("编辑收货地址");
            bean = (MemberAddressListBean) getIntent().getSerializableExtra("bean");
            etName.setText(bean.getName());
            etTel.setText(bean.getPhoneNumber());
            etPostalCode.setText(bean.getPostCode());
            // The town is optional and is left out of the shown area when it is empty.
            if (StringUtils.isEmpty(bean.getTown())) {
                tvArea.setText(bean.getProvince() + bean.getCity() + bean.getRegion());
            } else {
                tvArea.setText(bean.getProvince() + bean.getCity() + bean.getRegion() + bean.getTown());
            }
            etAddress.setText(bean.getDetailAddress());
            cbDefault.setChecked(bean.getDefaultStatus() == 1 ? true : false);
            // Loading the saved area here lets an edit be saved without opening the picker again.
            province = bean.getProvince();
            city = bean.getCity();
            region = bean.getRegion();
            town = bean.getTown();
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_address, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_address:
                // Opens the picker by sending an empty code with type -1; the presenter's reply
                // arrives in memberAddressArea, which shows the dialog.
                mPresenter.memberAddressArea("", -1);
                break;
            case R.id.tv_save:
                if (pageType == 0) {
                    // Checks run in order; the first empty field shows a toast and breaks out, so
                    // no request is sent.
                    if (StringUtils.isEmpty(etName.getText().toString().trim())) {
                        onShowToast("请输入收货人姓名");
                        break;
                    }
                    if (StringUtils.isEmpty(etTel.getText().toString().trim())) {
                        onShowToast("请输入联系方式");
                        break;
                    }
                    if (StringUtils.isEmpty(etTel.getText().toString().trim())) {
                        onShowToast("请输入联系方式");
                        break;
                    }
                    if (StringUtils.isEmpty(etAddress.getText().toString().trim())) {
                        onShowToast("请输入详细地址");
                        break;
                    }
                    // The default checkbox is sent as the string "1" or "0"; the area fields are
                    // sent as they stand.
                    mPresenter.memberAddressAdd(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""),
                            etName.getText().toString().trim(), etTel.getText().toString().trim(), province, city, region,
                            town, etAddress.getText().toString().trim(), null, cbDefault.isChecked() ? "1" : "0");
                } else {
                    // The fixed ids come from the original bean, while name, phone, area, address
                    // and the default flag come from the current form.
                    mPresenter.memberAddressUpdateId(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""),
                            bean.getId(), bean.getId(), etName.getText().toString().trim(), bean.getMemberId(), etTel.getText().toString().trim(),
                            province, city, region, town, etAddress.getText().toString().trim(), null, cbDefault.isChecked() ? "1" : "0");
                }
                break;
        }
    }

    @Override
    public void memberAddressAdd() {
        // AddressActivity.refresh subscribes to this tag and reloads its list; the empty payload
        // carries no data.
        EventBus.getDefault().post("", "AddressActivity");
        finish();
    }

    @Override
    public void memberAddressUpdateId() {
        EventBus.getDefault().post("", "AddressActivity");
        finish();
    }

    @Override
    public void memberAddressArea(int type, List<MemberAddressAreaBean> areaBeans) {
        // Created only once and reused, so each area level appears in the same dialog.
        if (areaDialog == null) {
            areaDialog = new AreaDialog(mContext, R.style.Custom_Dialog);
        }
        // The listener is set again on every reply. area() asks the presenter for the next level
        // of the chosen code, and the reply comes back into this method, which repeats until
        // finishArea is called.
        areaDialog.setDialogInterface(new AreaDialog.DialogInterface() {
            @Override
            public void area(int type, String areaCode) {
                mPresenter.memberAddressArea(areaCode, type);
            }

            @Override
            public void finishArea(String provinceName, String provinceCode, String cityName, String cityCode, String regionName,
                                   String regionCode, String TownName, String TownCode) {
                LogUtils.d(TAG + "——地区——" + provinceName + ":" + provinceCode + "——" + cityName + ":" + cityCode + "——"
                        + regionName + ":" + regionCode + "——" + TownName + ":" + TownCode);
                // Only the names are kept for saving; the codes are written to the log and then
                // discarded.
                province = provinceName;
                city = cityName;
                region = regionName;
                town = TownName;
                if (StringUtils.isEmpty(TownName)) {
                    tvArea.setText(provinceName + " " + cityName + " " + regionName);
                } else {
                    tvArea.setText(provinceName + " " + cityName + " " + regionName + " " + TownName);
                }
            }
        });
        areaDialog.show();
        // The new level's data is set after show() on every call.
        areaDialog.setData(type, areaBeans);
    }
}
