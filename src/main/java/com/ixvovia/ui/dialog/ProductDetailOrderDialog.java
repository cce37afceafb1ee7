/*
 * A bottom sheet for ordering a product: the user picks one value in each attribute group and a
 * quantity, then confirms. setData gives the product and its groups to the list adapter. Each pick
 * arrives as an EventBus event tagged "ProductDetailOrderDialog", which updates the per-group
 * selection state and, once every group has a value, asks the caller for stock through
 * productStock with the matching skuIds. setProductIdAttributeIds takes the resulting SKU details
 * and fills in price, stock and spec text, and OK only places an order once those details are
 * present. OK's ok callback passes the image, spec data, product id, quantity and either the price
 * or the coupon count.
 */
package com.ixvovia.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixvovia.R;
import com.ixvovia.base.dialog.IBaseDialog;
import com.ixvovia.bean.ProductDetailBean;
import com.ixvovia.bean.ProductIdAttributeIdsBean;
import com.ixvovia.bean.eventbus.ProductDetailEventBusBean;
import com.ixvovia.ui.dialog.adapter.SpecificationsAdapter;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SpanUtils;
import com.ixvovia.utils.StringUtils;
import com.ixvovia.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 描述：商品详情下单
 */
public class ProductDetailOrderDialog extends IBaseDialog {

    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.rv_specifications)
    RecyclerView rvSpecifications;
    @BindView(R.id.et_number)
    TextView etNumber;

    DialogInterface dialogInterface;

    private SpecificationsAdapter adapter;
    /**
     * Names of the attribute groups that currently have a value picked, each stored at most once;
     * OK and the "please choose" prompts test membership by name.
     */
    private List<String> specificationsSelect = new ArrayList<>();
    /**
     * Maps a group position to the skuIds of the value picked in that group; its entries decide
     * which ids productStock receives.
     */
    private HashMap<Integer, List<Long>> xuazeSKU = new HashMap<>();
    /**
     * Holds the picked value for each group position, empty or null when nothing is picked.
     * setData allocates it only when the group list is non-empty, so selection events need setData
     * to have run first.
     */
    private String[] specificationsValue;
    private ProductDetailBean bean;
    /**
     * SKU details for the current full selection. It is reset to null whenever a value is
     * deselected, which blocks OK until new details arrive.
     */
    private ProductIdAttributeIdsBean attributeIdsBean;
    private String goodsNum, iconUrl, goodsNameStr, specificationsStr;
    private String imagePathStr;
    private int orderType;//0、1 按价格下单，其他按券下单

    public interface DialogInterface {
        public void productStock(String skuIds);

        public void ok(String pic, String sidAttr, String productId, String goodsNum, String totalPrice);
    }

    public ProductDetailOrderDialog(Context context) {
        super(context);
    }

    public ProductDetailOrderDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_product_detail_order;
    }

    public void initView() {
        // The dialog listens on EventBus while it is open, so a closed sheet does not take the
        // selections of the next one.
        EventBus.getDefault().register(this);
        setOnDismissListener(dialog -> EventBus.getDefault().unregister(this));
        Cancelable = true;
        CanceledOutside = true;
        gravityResid = Gravity.BOTTOM;

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty value of 0 or less is replaced with "1"; that replacement runs this
                // watcher again but passes, since 1 is positive. Text that Integer.valueOf cannot
                // parse, e.g. a number beyond int range, throws here.
                if (!StringUtils.isEmpty(s.toString())) {
                    if (Integer.valueOf(s.toString()) <= 0) {
                        etNumber.setText("1");
                    }
                }
            }
        });

        adapter = new SpecificationsAdapter(context);
        rvSpecifications.setLayoutManager(new LinearLayoutManager(context));
        rvSpecifications.setAdapter(adapter);
    }

    /**
     * 设置下单识别
     *
     * @param orderType
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }


    /**
     * vv is a View visibility constant such as View.VISIBLE; selectSpecifications shows the
     * loading overlay before each productStock call.
     */
    public void isLoadingView(int vv) {
        ll_loading.setVisibility(vv);
    }

    @OnClick({R.id.tv_add, R.id.tv_reduce, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reduce:
                // The minus button stops at 1: "3" becomes "2", while "1" or empty text is left as
                // it is.
                if (TextUtils.isEmpty(etNumber.getText().toString())) {
                    return;
                }
                if (Integer.valueOf(etNumber.getText().toString()) <= 1) {
                    return;
                }

                int subtractNum = Integer.valueOf(etNumber.getText().toString().trim());
                subtractNum = subtractNum - 1;

                etNumber.setText(String.valueOf(subtractNum));
                break;
            case R.id.tv_add:
                // The plus button resets empty or negative text to "1"; otherwise "2" becomes "3".
                // A zero does not reach here, because the watcher has already turned it into "1".
                if (TextUtils.isEmpty(etNumber.getText().toString()) || Integer.valueOf(etNumber.getText().toString()) < 0) {
                    etNumber.setText("1");
                } else {
                    int plusNum = Integer.valueOf(etNumber.getText().toString().trim());
                    plusNum = plusNum + 1;
                    etNumber.setText(String.valueOf(plusNum));
                }
                break;
            case R.id.tv_ok:
                // Without SKU details, OK only names the first unpicked group in a toast, and it
                // returns in every case, so no order is placed.
                if (attributeIdsBean == null) {
                    for (int i = 0; i < bean.getList().size(); i++) {
                        if (!specificationsSelect.contains(bean.getList().get(i).getProductAttributeName())) {
                            ToastUtils.showToast(context, "请选择" + bean.getList().get(i).getProductAttributeName());
                            return;
                        }
                    }
                    return;
                } else {
                    // A stock of zero for the chosen SKU blocks the order before the all-groups
                    // check runs.
                    if (attributeIdsBean.getStock() == 0) {
                        ToastUtils.showToast(context, "库存不足，请减少购买数量");
                        return;
                    }
                    for (int i = 0; i < bean.getList().size(); i++) {//把多属性选择之后才可以加入购物车
                        if (!specificationsSelect.contains(bean.getList().get(i).getProductAttributeName())) {
                            ToastUtils.showToast(context, "请选择" + bean.getList().get(i).getProductAttributeName());
                            return;
                        }
                    }
                }

                // The last ok argument is the SKU price for order types 0 and 1 and its coupon
                // count otherwise, matching what tvPrice shows.
                if (orderType == 0 || orderType == 1) {
                    dialogInterface.ok(imagePathStr, attributeIdsBean.getSpDate(),
                            attributeIdsBean.getProductId(), etNumber.getText().toString().trim(),
                            attributeIdsBean.getPrice());
                } else {
                    dialogInterface.ok(imagePathStr, attributeIdsBean.getSpDate(),
                            attributeIdsBean.getProductId(), etNumber.getText().toString().trim(),
                            attributeIdsBean.getCouponsCount());
                }

                // dismiss also fires the dismiss listener set in initView, which unregisters the
                // dialog from EventBus.
                dismiss();
                break;
        }
    }

    public void setData(ProductDetailBean detailBean) {
        this.bean = detailBean;

        // With a null or empty group list, specificationsValue keeps its earlier value, which is
        // null on first use.
        if (detailBean.getList() != null && detailBean.getList().size() != 0) {
            specificationsValue = new String[detailBean.getList().size()];
        }
        //加载图片
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(detailBean.getProduct().getPic()).apply(options).into(ivGoods);
        // Before any SKU is chosen, the price line shows the product-level price or coupon count,
        // picked by orderType, so setOrderType has to be called before this method.
        if (orderType == 0 || orderType == 1) {
            //设置价格
            tvPrice.setText(new SpanUtils()
                    .append("¥").setFontSize(15, true).setForegroundColor(Color.parseColor("#FF433C"))
                    .append(bean.getProduct().getPrice()).setFontSize(21, true).setForegroundColor(Color.parseColor("#FF433C"))
                    .create());
        } else {
            tvPrice.setText(new SpanUtils()
                    .append(bean.getProduct().getCouponsCount()).setFontSize(21, true).setForegroundColor(Color.parseColor("#FF433C"))
                    .append("券").setFontSize(15, true).setForegroundColor(Color.parseColor("#FF433C"))
                    .create());
        }

        adapter.setItems(detailBean.getList());
    }

    /**
     * 设置商品库存和规格
     *
     * @param bean
     */
    public void setProductIdAttributeIds(ProductIdAttributeIdsBean bean) {
        // Replaces the product-level price with the SKU's own, using the same orderType rule as
        // setData.
        this.attributeIdsBean = bean;
        if (orderType == 0 || orderType == 1) {
            tvPrice.setText(new SpanUtils()
                    .append("¥").setFontSize(15, true).setForegroundColor(Color.parseColor("#FF433C"))
                    .append(bean.getPrice()).setFontSize(21, true).setForegroundColor(Color.parseColor("#FF433C"))
                    .create());
        } else {
            tvPrice.setText(new SpanUtils()
                    .append(bean.getCouponsCount()).setFontSize(21, true).setForegroundColor(Color.parseColor("#FF433C"))
                    .append("券").setFontSize(15, true).setForegroundColor(Color.parseColor("#FF433C"))
                    .create());
        }

        tvStock.setText("库存：" + bean.getStock());
        // With no spec data, the spec line keeps its current text, such as the last "please
        // choose" prompt.
        if (StringUtils.isEmpty(bean.getSpDate())) {
            return;
        }

        String spData = "";
        // spDate is read as a JSON object, and each entry is appended as key, full-width colon,
        // value and a space; {"color":"red"} becomes "color：red ".
        JSONObject jsonpwd = JSON.parseObject(bean.getSpDate());
        Iterator<String> sIterator = jsonpwd.keySet().iterator();
        while (sIterator.hasNext()) {
            String key = sIterator.next();
            spData = spData + key + "：";
            String value = jsonpwd.getString(key);
            spData = spData + value + " ";

        }
        tvColor.setText(spData);
    }

    /**
     * Runs on the main thread for events posted with this tag, and only while the dialog is
     * registered.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "ProductDetailOrderDialog")
    public void selectSpecifications(ProductDetailEventBusBean bean) {
        boolean isSelect = bean.isSelect();
        // A deselection drops the SKU details at once, so OK can never use a SKU for a selection
        // that no longer holds.
        if (!isSelect) {
            attributeIdsBean = null;
        }
        int position = bean.getPosition();//第几个规格
        int Index = bean.getIndex();//当前规格第几个属性
        String specifications = this.bean.getList().get(position).getProductAttributeName();
        if (position == 0) {//第一个规格决定商品图片
            // imagePathStr is what ok later receives as pic. It is set on both select and deselect
            // in the first group, to the image of the value at Index.
            imagePathStr = this.bean.getList().get(position).getList().get(Index).getImagePath();
            //加载图片
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).load(this.bean.getList().get(position).getList().get(Index).getImagePath()).apply(options).into(ivGoods);
        }
        if (isSelect) {//选中
            // Picking in a group that already has a value replaces that group's value and skuIds,
            // while the group's name is kept only once.
            if (!specificationsSelect.contains(specifications)) {
                specificationsSelect.add(specifications);
            }
            specificationsValue[position] = this.bean.getList().get(position).getList().get(Index).getValue();
            xuazeSKU.put(position, this.bean.getList().get(position).getList().get(Index).getSkuIds());
        } else {//取消选中
            // Removes the group's name and clears its value and its skuIds; names are only ever
            // added once, so at most one entry matches.
            for (int i = 0; i < specificationsSelect.size(); i++) {
                if (specificationsSelect.get(i).equals(specifications)) {
                    specificationsSelect.remove(i);
                    specificationsValue[position] = "";
                    xuazeSKU.remove(position);
                }
            }
        }


        // Each unpicked group overwrites the prompt, so the last unpicked group in list order is
        // the one shown; e.g. with colour and size both unpicked, size is named.
        for (int i = 0; i < this.bean.getList().size(); i++) {//把多属性选择之后才可以加入购物车
            if (!specificationsSelect.contains(this.bean.getList().get(i).getProductAttributeName())) {
                tvColor.setText("请选择" + this.bean.getList().get(i).getProductAttributeName());
            }
        }

        boolean isSeleall = true;
        // isSeleall stays true only when every group slot holds a non-empty value.
        for (int i = 0; i < specificationsValue.length; i++) {//判断是不是全部选择好了
            if (StringUtils.isEmpty(specificationsValue[i])) {
                isSeleall = false;
            }
        }

        // When nothing is picked at all, the prompt names the first group instead of the last
        // unpicked one.
        if (specificationsSelect.size() == 0) {
            if (this.bean != null) {
                if (this.bean.getList().size() != 0) {
                    tvColor.setText("请选择" + this.bean.getList().get(0).getProductAttributeName());
                }
            }
        } else {
            for (int i = 0; i < this.bean.getList().size(); i++) {//把多属性选择之后才可以加入购物车
                if (!specificationsSelect.contains(this.bean.getList().get(i).getProductAttributeName())) {
                    tvColor.setText("请选择" + this.bean.getList().get(i).getProductAttributeName());
                }
            }
        }


        if (isSeleall) {//请求规格库存和价格
            String attributeIds = "";
            for (int i = 0; i < specificationsValue.length; i++) {
                attributeIds = attributeIds + specificationsValue[i] + ",";
            }
            attributeIds = attributeIds.substring(0, attributeIds.length() - 1);

            // Joins every group's skuIds into one comma list and drops the trailing comma. This
            // needs at least one id across the groups, since substring(0, -1) on an empty string
            // throws.
            String skuStr = "";
            for (Integer key : xuazeSKU.keySet()) {
                for (int i = 0; i < xuazeSKU.get(key).size(); i++) {
                    skuStr = skuStr + xuazeSKU.get(key).get(i) + ",";
                }
            }
            skuStr = skuStr.substring(0, skuStr.length() - 1);

            String[] sku = skuStr.split(",");
            // With one group, all of its skuIds are sent in one request. With several groups, each
            // id that appears in every group's lists triggers its own request, once. For
            // example, {1,2} and {2,3} request "2".
            if (xuazeSKU.size() == 1) {
                isLoadingView(View.VISIBLE);
                dialogInterface.productStock(skuStr);
            } else {
                //判断重复的
                List<String> requested = new ArrayList<>();
                // Ids are compared as strings, the same form inAllGroups checks, and requested
                // limits each id to one productStock call per event.
                for (int i = 0; i < sku.length - 1; i++) {
                    for (int j = i + 1; j < sku.length; j++) {
                        if (sku[i].equals(sku[j]) && i != j && inAllGroups(sku[j]) && !requested.contains(sku[j])) {
                            requested.add(sku[j]);
                            System.out.println("重复元素 : " + sku[j]);
                            LogUtils.d("——重复元素——" + sku[j]);

                            isLoadingView(View.VISIBLE);
                            dialogInterface.productStock(sku[j]);
                        }
                    }
                }
            }
        }
    }

    /**
     * Must be set before a full selection is made or OK is tapped, since productStock and ok are
     * called with no null check.
     */
    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    /**
     * Returns true when id matches the decimal form of some Long in every group's list; with no
     * groups at all it returns true.
     */
    private boolean inAllGroups(String id) {
        for (List<Long> ids : xuazeSKU.values()) {
            boolean found = false;
            for (Long skuId : ids) {
                if (String.valueOf(skuId).equals(id)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

}
