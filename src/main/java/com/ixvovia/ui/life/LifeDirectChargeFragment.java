/*
 * Shows a three-column grid of direct-charge brands and sends the user to a top-up page for the
 * one tapped. initView requests the brand list from the presenter with category 1, authenticated
 * by the stored tokenHead and token joined together. jfshouClassify receives the list, builds the
 * adapter and installs a click listener that asks the presenter for that brand's direct-charge
 * link. The presenter returns it through directCharge, which opens the link in the web activity.
 * Of the view callbacks, this fragment acts on jfshouClassify and directCharge.
 */
package com.ixvovia.ui.life;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpFragment;
import com.ixvovia.bean.JfshouClassifyBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.life.LifeNewPresenter;
import com.ixvovia.ui.life.adapter.LifeDirectChargeListAdapter;
import com.ixvovia.ui.main.activity.SonicAgentWebActivity;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.StringUtils;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import butterknife.BindView;

// 直充
public class LifeDirectChargeFragment extends BaseMvpFragment<LifeNewPresenter> implements IContract.ILifeNew.View {

    private LifeDirectChargeListAdapter lifeDirectChargeListAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Subscriber(mode = ThreadMode.MAIN, tag = "LifeFragment")
    public void refresh(String msg) {
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_life_direct_charge;
    }

    /**
     * Wraps the given brand list in the arguments bundle under "data" as a Serializable ArrayList.
     */
    public static LifeDirectChargeFragment newInstance(ArrayList<JfshouClassifyBean> lifeDirectChargeFragmentList) {
        LifeDirectChargeFragment fragment = new LifeDirectChargeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", lifeDirectChargeFragmentList);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initInject() {
        // Injection must run before initView so that mPresenter is set when the request is made.
        getFragmentComponent().inject(this);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        initWhiteStatusBar();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Category 1 selects the direct-charge brands; the auth string is tokenHead plus token
        // with nothing between them.
        mPresenter.jfshouClassify(SPUtils.get("tokenHead", "") + "" + SPUtils.get("token", ""), 1);
    }


    @Override
    public void jfshouClassify(ArrayList<JfshouClassifyBean> lifeDirectChargeFragmentListTask) {
        // Rebuilt on every response, so a second response replaces both the adapter and its
        // listener.
        lifeDirectChargeListAdapter = new LifeDirectChargeListAdapter(R.layout.item_life_je_he);
        lifeDirectChargeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The brand id is turned into a string and sent with the auth string; the result comes
            // back through directCharge.
            mPresenter.directCharge(SPUtils.get("tokenHead", "") + "" + SPUtils.get("token", ""), "" + lifeDirectChargeFragmentListTask.get(position).getBrandId());
        });

        // Three brands per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(lifeDirectChargeListAdapter);
        // 列表适配器给它设置内容
        lifeDirectChargeListAdapter.setNewData(lifeDirectChargeFragmentListTask);
    }


    @Override
    public void directCharge(String link) {
        // An empty link is ignored; a non-empty one opens the web page with a blank title.
        if (!StringUtils.isEmpty(link)) {
            Bundle bundle = new Bundle();
            bundle.putString("link", link);
            bundle.putString("title", "");
            ActivityUtils.startActivityFadeWithBundle(getActivity(), SonicAgentWebActivity.class, bundle);
        }
    }


    /**
     * This and the callbacks below do nothing in this fragment.
     */
    @Override
    public void couponSingle(String link) {

    }

    @Override
    public void oil(String link) {

    }

    @Override
    public void mcdonald(String link) {

    }

    @Override
    public void kfc(String link) {

    }

    @Override
    public void movie(String link) {

    }
}
