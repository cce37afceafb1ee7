/*
 * ListView adapter that gives each ProductCategoryListBean one row holding a FullyListView, which
 * lists that bean's children through a ProductCategory2ItemAdapter. setFoodDatas swaps the list
 * reference that getCount and getView read, and the view-holder tag lets a recycled row reuse its
 * inner list view.
 */
package com.ixvovia.ui.tab1.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvovia.R;
import com.ixvovia.bean.ProductCategoryListBean;
import com.ixvovia.widget.FullyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类列表的listview适配器
 */
public class ProductCategory2Adapter extends BaseAdapter {
    private List<ProductCategoryListBean> foodDatas = new ArrayList<>();
    private Context context;

    public ProductCategory2Adapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself instead of copying it, and nothing here notifies the list view
     * that the data changed.
     */
    public void setFoodDatas(List<ProductCategoryListBean> foodDatas) {
        this.foodDatas = foodDatas;
    }

    @Override
    public int getCount() {
        if (foodDatas!=null) {
            return foodDatas.size();
        }else {
            return 10;
        }
    }

    @Override
    public Object getItem(int position) {
        return foodDatas.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold=null;
        ProductCategoryListBean dataBean=foodDatas.get(position);
        List<ProductCategoryListBean.ChildrenBeanX> dataList=dataBean.getChildren();

        if (convertView==null) {
            convertView=View.inflate(context,R.layout.item_product_category_2,null);
            viewHold=new ViewHold();
            viewHold.fullyListView=convertView.findViewById(R.id.full_list_view);
            convertView.setTag(viewHold);
        }else {
            // A recycled row brings back the holder stored in its tag, so findViewById runs only
            // once per row.
            viewHold= (ViewHold) convertView.getTag();
        }

        // A new inner adapter is built on every bind, so a recycled row always shows the children
        // of its current position.
        ProductCategory2ItemAdapter adapter=new ProductCategory2ItemAdapter(context,dataList);
        viewHold.fullyListView.setAdapter(adapter);
        return convertView;
    }

    private static class ViewHold{
        private FullyListView fullyListView;
    }
}
