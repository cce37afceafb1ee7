/*
 * Shows a list of team reward records for one status and lets the user claim a reward from a row.
 * initView reads the status from the arguments, wires the adapter's reward callback and the
 * empty-view retry buttons, and asks the presenter for the list. The presenter answers through
 * clusteReward, which fills the adapter or shows the empty view. A successful claim comes back
 * through clusterGetReward, which posts an event tagged for GroupReward2Fragment so that tab
 * reloads, then reloads this list.
 */
package com.ixvovia.ui.tab3.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.base.mvp.BaseMvpFragment;
import com.ixvovia.bean.ClusteRewardBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.GroupReward1Presenter;
import com.ixvovia.ui.tab3.adapter.GroupReward1Adapter;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.simple.eventbus.EventBus;

import butterknife.BindView;

public class GroupReward1Fragment extends BaseMvpFragment<GroupReward1Presenter> implements IContract.IGroupReward1.View {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int pageNo = 1;
    private GroupReward1Adapter adapter;
    /**
     * Read once from the arguments in initView, then given to the adapter and sent with every list
     * request.
     */
    private int status;

    public GroupReward1Fragment() {
    }

    /**
     * Keeps status in the arguments bundle rather than a constructor parameter, so it survives
     * when the system recreates the fragment through the empty constructor.
     */
    public static GroupReward1Fragment newInstance(int status) {
        GroupReward1Fragment groupReward1Fragment = new GroupReward1Fragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        groupReward1Fragment.setArguments(args);
        return groupReward1Fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_group_reward_1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Arguments exist only when the fragment came from newInstance; with the bare constructor
        // getArguments returns null and this line throws.
        status = getArguments().getInt("status");
        adapter = new GroupReward1Adapter(mContext, status);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        adapter.setAdapterInterface(new GroupReward1Adapter.AdapterInterface() {
            @Override
            public void reward(int position) {
                // The row id is read from adapter.datas at click time, and setItems replaces that
                // list on each reload. The first argument is the stored token head joined to the
                // stored token, as in every request here.
                mPresenter.clusterGetReward(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), adapter.datas.get(position).getId());
            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        rvData.setAdapter(adapter);

        // Both gestures are turned off, so the listener below stays idle; the list is reloaded
        // only by the first load, the empty-view buttons and a successful claim.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNo++;
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 1;
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });
        // The empty, no-network and error states all retry the same way: reset pageNo and reload
        // this status.
        emptyView.setOnClickListenerEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————空数据");
                pageNo = 1;
                mPresenter.clusteReward(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), status);
            }
        });
        emptyView.setOnClickListenerNetwork(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————没有网络");
                pageNo = 1;
                mPresenter.clusteReward(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), status);
            }
        });
        emptyView.setOnClickListenerError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————加载错误");
                pageNo = 1;
                mPresenter.clusteReward(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), status);
            }
        });
        mPresenter.clusteReward(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), status);
    }

    /**
     * 团队奖励
     */
    @Override
    public void clusteReward(List<ClusteRewardBean> beanList) {
        // An empty result switches to the empty view without clearing the adapter, so rows from an
        // earlier load stay behind it.
        if (beanList.size() == 0) {
            emptyView.showEmpty();
        } else {
            adapter.setItems(beanList);
            emptyView.showContent();
        }
    }

    /**
     * 领取奖励
     */
    @Override
    public void clusterGetReward() {
        // The tag must equal the Subscriber tag on GroupReward2Fragment.refresh, which ignores the
        // payload; this fragment then fetches its own list again too.
        EventBus.getDefault().post("", "GroupReward2Fragment");
        mPresenter.clusteReward(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), status);
    }
}
