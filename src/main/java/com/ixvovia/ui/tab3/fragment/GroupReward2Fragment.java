/*
 * Shows a team reward list for the status it is created with, using the same presenter type,
 * adapter and layout as GroupReward1Fragment. initView wires row claims, the empty-view retries
 * and the first load, and the presenter's reply lands in clusteReward, which fills the adapter or
 * shows the empty view. The list is also reloaded whenever an event tagged GroupReward2Fragment is
 * posted, which GroupReward1Fragment does after each successful claim. clusterGetReward itself is
 * left empty here.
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

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import butterknife.BindView;

public class GroupReward2Fragment extends BaseMvpFragment<GroupReward1Presenter> implements IContract.IGroupReward1.View {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int pageNo = 1;
    private GroupReward1Adapter adapter;
    private int status;

    public GroupReward2Fragment() {
    }

    /**
     * Status travels in the arguments bundle so it is restored with the fragment when the system
     * rebuilds it through the empty constructor.
     */
    public static GroupReward2Fragment newInstance(int status) {
        GroupReward2Fragment groupReward2Fragment = new GroupReward2Fragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        groupReward2Fragment.setArguments(args);
        return groupReward2Fragment;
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
        // Needs the arguments set by newInstance; without them getArguments is null and initView
        // fails here.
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
                // Claims by the id of the clicked row in the adapter's current list, sending the
                // stored token head and token joined into one string.
                mPresenter.clusterGetReward(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), adapter.datas.get(position).getId());
            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        rvData.setAdapter(adapter);

        // Refresh and load-more are disabled, so neither listener callback runs; reloads come from
        // the empty view, the first load and the event subscriber.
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
        // All three empty-view buttons do the same thing: go back to page 1 and request this
        // status again.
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

    @Override
    public void clusteReward(List<ClusteRewardBean> beanList) {
        // On an empty reply the adapter is left as it was and only the empty view is shown; a null
        // list would throw.
        if (beanList.size() == 0) {
            emptyView.showEmpty();
        } else {
            adapter.setItems(beanList);
            emptyView.showContent();
        }
    }

    @Override
    public void clusterGetReward() {
    }

    /**
     * The tag equals the one GroupReward1Fragment posts with; the String parameter only fits the
     * posted object's type and is not read. MAIN mode runs the reload on the main thread.
     */
    @Subscriber(tag = "GroupReward2Fragment", mode = ThreadMode.MAIN)
    public void refresh(String entity) {
        mPresenter.clusteReward(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), status);
    }

}
