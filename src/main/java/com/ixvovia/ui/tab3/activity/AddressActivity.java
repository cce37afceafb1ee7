/*
 * Shows the member's saved delivery addresses in a list and lets the user reload, add, edit,
 * delete or set a default address. Each action goes to the injected presenter with the stored
 * tokenHead and token strings joined together. The presenter's results come back through the three
 * View callbacks at the bottom, which change the adapter's own data list in place. Refreshing the
 * whole list is triggered from four places: the first load, pull-to-refresh, any empty-view state,
 * and an event tagged "AddressActivity". When pageType is 1, tapping a row returns that address to
 * the caller instead.
 */
package com.ixvovia.ui.tab3.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.bean.MemberAddressListBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.AddressPresenter;
import com.ixvovia.ui.dialog.BaseDialog;
import com.ixvovia.ui.tab3.adapter.AddressAdapter;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.widget.recyclerview.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 名称：地址管理
 */
public class AddressActivity extends BaseMvpActivity<AddressPresenter> implements IContract.IAddress.View {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_view)
    View topView;
    /**
     * Holds the rows shown; its datas list is the one state every callback reads and changes by
     * position.
     */
    private AddressAdapter adapter;
    /**
     * Replaced by a new dialog on every delete request, so it only refers to the most recent
     * confirmation.
     */
    private BaseDialog baseDialog;
    /**
     * Read once from the intent extra "pageType", defaulting to 0; only the value 1 makes a row
     * tap return that address.
     */
    private int pageType;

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
        return R.layout.activity_address;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("地址管理");
        pageType = getIntent().getIntExtra("pageType", 0);
        adapter = new AddressAdapter(mContext);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // In any other mode a row tap does nothing; the edit, delete and default buttons
                // work the same in every mode.
                if (pageType == 1) {
                    // The tapped bean is posted with tag "PlaceOrderActivity" for a subscriber on
                    // that tag, and this screen closes right away.
                    EventBus.getDefault().post(adapter.datas.get(position), "PlaceOrderActivity");
                    finish();
                }
            }
        });
        adapter.setAdapterInterface(new AddressAdapter.AdapterInterface() {
            @Override
            public void defaultAddress(int position) {
                // The position is passed along with the id so the callback
                // memberAddressDefaultUpdateId can mark the same row once the change succeeds.
                mPresenter.memberAddressDefaultUpdateId(position, SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), adapter.datas.get(position).getId());
            }

            @Override
            public void edit(int position) {
                Bundle bundle = new Bundle();
                // pageType 1 plus the serialized bean opens AddressAddActivity in edit mode with
                // its fields already filled.
                bundle.putInt("pageType", 1);
                bundle.putSerializable("bean", adapter.datas.get(position));
                ActivityUtils.startActivityFadeWithBundle(AddressActivity.this, AddressAddActivity.class, bundle);
            }

            @Override
            public void delete(int position) {
                baseDialog = new BaseDialog(mContext, R.style.Custom_Dialog);
                baseDialog.setDialogInterface(new BaseDialog.DialogInterface() {
                    @Override
                    public void ok() {
                        // The row is deleted only after the user confirms, and the position goes
                        // with the request so memberAddressDelete removes that row once the call
                        // succeeds.
                        mPresenter.memberAddressDelete(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), adapter.datas.get(position).getId(), position);

                    }

                    @Override
                    public void cancel() {

                    }
                });
                baseDialog.show();
                baseDialog.setTvContent("确定删除该收货地址？");
            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        rvData.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg_dividing_line)));
        rvData.setAdapter(adapter);
        // Paging is off, so the whole list comes from one request; onLoadMore only closes the
        // indicator.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Waits 2000 ms before asking for a reload; finishRefresh runs as soon as the
                // request is sent, not when the data arrives.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.memberAddressList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });
        // All three empty-view states (no data, no network, load error) retry the same full list
        // request.
        emptyView.setOnClickListenerEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————空数据");
                mPresenter.memberAddressList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
            }
        });
        emptyView.setOnClickListenerNetwork(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————没有网络");
                mPresenter.memberAddressList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
            }
        });
        emptyView.setOnClickListenerError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————加载错误");
                mPresenter.memberAddressList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
            }
        });
        // Initial load; rows appear when memberAddressList is called back.
        mPresenter.memberAddressList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
    }

    @OnClick({R.id.iv_back, R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_address:
                Bundle bundle = new Bundle();
                // pageType 0 opens the add form empty, as opposed to 1 for editing.
                bundle.putInt("pageType", 0);
                ActivityUtils.startActivityFadeWithBundle(AddressActivity.this, AddressAddActivity.class, bundle);
                break;
        }
    }

    /**
     * Receives events tagged "AddressActivity", such as the one AddressAddActivity posts after a
     * save, and reloads the list; the string payload is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "AddressActivity")
    public void refresh(String data) {
        mPresenter.memberAddressList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
    }

    @Override
    public void memberAddressList(List<MemberAddressListBean> bean) {
        // Replaces the shown rows with the full list from the server.
        adapter.setItems(bean);
    }

    @Override
    public void memberAddressDelete(int position) {
        // Assumes position still refers to the row chosen when the delete was requested; the whole
        // list is then redrawn.
        adapter.datas.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void memberAddressDefaultUpdateId(int position) {
        // Clears the flag on every row and then sets it on the chosen row, so only one default is
        // shown. Example: rows 0 to 2 with row 0 default and row 2 chosen end up as 0, 0, 1.
        for (int i = 0; i < adapter.datas.size(); i++) {
            adapter.datas.get(i).setDefaultStatus(0);
        }
        adapter.datas.get(position).setDefaultStatus(1);
        adapter.notifyDataSetChanged();
    }
}
