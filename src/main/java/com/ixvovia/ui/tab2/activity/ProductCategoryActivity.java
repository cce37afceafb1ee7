/*
 * Shows product categories as two linked lists: the left menu lists top-level category names and
 * the right list shows their contents, with showTitle mapping each menu index to its row in the
 * right list. Tapping a menu entry scrolls the right list to that row, and user scrolling of the
 * right list moves the menu highlight and the floating title. Data is requested once in initView
 * and lands in productCategoryList. Taps on child categories arrive through the event bus and open
 * ClassifyNameActivity.
 */
package com.ixvovia.ui.tab2.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.bean.ProductCategoryListBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab1.ProductCategoryPresenter;
import com.ixvovia.ui.tab1.activity.ClassifyNameActivity;
import com.ixvovia.ui.tab1.adapter.ProductCategory1Adapter;
import com.ixvovia.ui.tab1.adapter.ProductCategory2Adapter;
import com.ixvovia.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ProductCategoryActivity extends BaseMvpActivity<ProductCategoryPresenter> implements IContract.IProductCategory.View {

    @BindView(R.id.view)
    View topView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_menu)
    ListView lvMenu;
    @BindView(R.id.lv_home)
    ListView lvHome;
    @BindView(R.id.tv_title_ch)
    TextView tv_title;

    private ProductCategory1Adapter menuAdapter;
    private ProductCategory2Adapter homeAdapter;
    /**
     * showTitle[i] is the right-list row where menu entry i starts; productCategoryList adds one
     * row per category, so three categories give [0, 1, 2].
     */
    private List<Integer> showTitle = new ArrayList<>();//索引List
    private List<String> menuList = new ArrayList<>();//title内容List
    /**
     * Index of the menu entry last synced from scrolling; it starts at 0, which matches the top
     * row.
     */
    private int currentItem;//右侧滑动的当前item位置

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
        return R.layout.activity_product_category;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("分类");
        menuAdapter = new ProductCategory1Adapter(mContext);
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the tapped entry and jumps the right list to its row. If the right
                // list is idle, the onScroll this causes is ignored, so the tapped highlight
                // stays.
                menuAdapter.setSelectItem(position);
                menuAdapter.notifyDataSetInvalidated();
                //点击左侧菜单栏 右侧联动
                lvHome.setSelection(showTitle.get(position));
            }
        });
        lvMenu.setAdapter(menuAdapter);
        homeAdapter = new ProductCategory2Adapter(mContext);
        lvHome.setAdapter(homeAdapter);

        //设置home的scroll监听 左侧当前item改变
        lvHome.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int scrollState;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //跟踪home滚动状态
                this.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only a scroll in progress updates the menu, so scroll callbacks while idle, such
                // as those after setSelection, leave the highlight alone.
                if (scrollState == 0)//0为SCROLL_STATE_IDLE静止状态的home
                    return;
                //查看ShowItem中是否存在当前可见的firstVisibleItem
                //不存在为-1
                int current = showTitle.indexOf(firstVisibleItem);
                //存在且当前的显示item改变 则重新绘制
                if (currentItem != current && current >= 0) {
                    currentItem = current;
                    tv_title.setText(menuList.get(currentItem));
                    menuAdapter.setSelectItem(currentItem);
                    menuAdapter.notifyDataSetInvalidated();
                }
            }
        });

        mPresenter.productCategoryList();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Runs on the main thread for child category taps posted with the tag
     * "ProductCategoryActivity"; the child's name is passed under the "type" key.
     */
    @Subscriber(tag = "ProductCategoryActivity", mode = ThreadMode.MAIN)
    public void onItemClick(ProductCategoryListBean.ChildrenBeanX.ChildrenBean item){
        Bundle bundle = new Bundle();
        bundle.putString("id",item.getId());
        bundle.putString("type",item.getName());
        ActivityUtils.startActivityFadeWithBundle(ProductCategoryActivity.this,ClassifyNameActivity.class,bundle);
    }

    @Override
    public void productCategoryList(List<ProductCategoryListBean> beanList) {
        showTitle = new ArrayList<>();
        int position = 0;
        for (int i = 0; i < beanList.size(); i++) {
            ProductCategoryListBean dataBean = beanList.get(i);
            menuList.add(dataBean.getName());
            showTitle.add(position);
            position += 1;
        }
        menuAdapter.setList(beanList);
        menuAdapter.notifyDataSetChanged();
        homeAdapter.setFoodDatas(beanList);
        homeAdapter.notifyDataSetChanged();
    }

}
