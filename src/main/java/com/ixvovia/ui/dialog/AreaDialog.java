/*
 * Drives a bottom-sheet region picker that walks four levels: type -1 for province, 1 for city, 2
 * for county and 3 for town. The host feeds one level at a time through setData. setData shows
 * that level's list, shows its tab with a prompt, and resets every deeper level's fields, list and
 * tab. Tapping an item records its name and code, marks it chosen, and calls area with the next
 * level's number and the item's code, so the host can load that level and call setData again. The
 * walk ends through finishArea and dismiss once a town is picked or a picked county has no
 * children.
 */
package com.ixvovia.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.base.dialog.IBaseDialog;
import com.ixvovia.bean.MemberAddressAreaBean;
import com.ixvovia.ui.dialog.adapter.AreaDialogAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class AreaDialog extends IBaseDialog {


    @BindView(R.id.rv_area)
    RecyclerView rvArea;

    /**
     * -1：省 1：市 2：区县 3：乡镇
     */
    private int type;
    /**
     * Selected names and codes per level. Item clicks fill them, and setData resets them to empty
     * strings for every level below the one loaded; finishArea receives them in declaration order.
     */
    private String provinceName, provinceCode, cityName, cityCode, regionName, regionCode, TownName, TownCode;
    /**
     * setData replaces each level's list with the caller's list, so these empty lists only matter
     * before that level has been loaded.
     */
    private List<MemberAddressAreaBean> ProvinceList = new ArrayList<>();


    private List<MemberAddressAreaBean> CityList = new ArrayList<>();


    private List<MemberAddressAreaBean> CountyList = new ArrayList<>();


    private List<MemberAddressAreaBean> TownList = new ArrayList<>();
    private AreaDialogAdapter adapter;
    @BindView(R.id.textViewProvince)
    TextView textViewProvince;
    @BindView(R.id.textViewCity)
    TextView textViewCity;
    @BindView(R.id.textViewCounty)
    TextView textViewCounty;
    @BindView(R.id.textViewTown)
    TextView textViewTown;
    @BindView(R.id.iv_close)
    ImageView ivClose;


    public AreaDialog(Context context) {
        super(context);
    }

    public AreaDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_area;
    }

    @Override
    public void initView() {
        Cancelable = true;
        CanceledOutside = true;
        gravityResid = Gravity.BOTTOM;


        adapter = new AreaDialogAdapter(context);


        // The position indexes whichever list type selects; this holds as long as the adapter
        // shows that same list, which setData and the tab clicks keep true.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (type == -1) {
                    // Clearing every flag before setting one leaves a single province marked as
                    // chosen.
                    for (int i = 0; i < ProvinceList.size(); i++) {
                        ProvinceList.get(i).setChoose(false);
                    }
                    ProvinceList.get(position).setChoose(true);
                    provinceName = ProvinceList.get(position).getArea();
                    provinceCode = ProvinceList.get(position).getAreaCode();
                    textViewProvince.setText(ProvinceList.get(position).getArea());
                    textViewProvince.setTextColor(Color.parseColor("#333333"));

                    // Asks the host for the cities under this province; the host answers with
                    // setData(1, cities), which clears any earlier city, county and town choice.
                    dialogInterface.area(1, ProvinceList.get(position).getAreaCode());
                } else if (type == 1) {
                    for (int i = 0; i < CityList.size(); i++) {
                        CityList.get(i).setChoose(false);
                    }
                    CityList.get(position).setChoose(true);
                    cityName = CityList.get(position).getArea();
                    cityCode = CityList.get(position).getAreaCode();
                    textViewCity.setText(CityList.get(position).getArea());
                    textViewCity.setTextColor(Color.parseColor("#333333"));
                    dialogInterface.area(2, CityList.get(position).getAreaCode());
                } else if (type == 2) {
                    for (int i = 0; i < CountyList.size(); i++) {
                        CountyList.get(i).setChoose(false);
                    }
                    CountyList.get(position).setChoose(true);
                    regionName = CountyList.get(position).getArea();
                    regionCode = CountyList.get(position).getAreaCode();
                    textViewCounty.setText(CountyList.get(position).getArea());
                    textViewCounty.setTextColor(Color.parseColor("#333333"));
                    // For example, a county whose getChildCount() is 0 ends the walk here. Since
                    // setData(2, ...) reset the town fields to empty strings, finishArea gets an
                    // empty town name and code.
                    if (CountyList.get(position).getChildCount() > 0) {
                        dialogInterface.area(3, CountyList.get(position).getAreaCode());
                    } else {
                        dialogInterface.finishArea(provinceName, provinceCode, cityName, cityCode, regionName, regionCode, TownName, TownCode);
                        dismiss();
                    }
                } else if (type == 3) {
                    for (int i = 0; i < TownList.size(); i++) {
                        TownList.get(i).setChoose(false);
                    }
                    TownList.get(position).setChoose(true);
                    TownName = TownList.get(position).getArea();
                    TownCode = TownList.get(position).getAreaCode();
                    textViewTown.setText(TownList.get(position).getArea());
                    textViewTown.setTextColor(Color.parseColor("#333333"));
                    dialogInterface.finishArea(provinceName, provinceCode, cityName, cityCode, regionName, regionCode, TownName, TownCode);
                    dismiss();
                }
            }
        });
        rvArea.setLayoutManager(new LinearLayoutManager(context));
        rvArea.setAdapter(adapter);
    }

    /**
     * Must be called after initView, since it uses the bound tab views and the adapter created
     * there. The type given becomes the level that later item clicks are read as.
     */
    public void setData(int type, List<MemberAddressAreaBean> beanList) {
        this.type = type;
        if (type == -1) {
            ProvinceList = beanList;
            textViewProvince.setTextColor(Color.parseColor("#FF4444"));
            textViewProvince.setText("请选择");
            // Loading provinces starts over: city, county and town fields are emptied, their lists
            // cleared and their tabs hidden.
            cityCode = "";
            cityName = "";
            CityList.clear();
            textViewCity.setVisibility(View.GONE);

            regionCode = "";
            regionName = "";
            CountyList.clear();
            textViewCounty.setVisibility(View.GONE);

            TownCode = "";
            TownName = "";
            TownList.clear();
            textViewTown.setVisibility(View.GONE);

        } else if (type == 1) {
            CityList = beanList;
            textViewCity.setVisibility(View.VISIBLE);
            textViewCity.setTextColor(Color.parseColor("#FF4444"));
            textViewCity.setText("请选择");


            // A new city list keeps the province choice but discards anything below it.
            regionCode = "";
            regionName = "";
            CountyList.clear();
            textViewCounty.setVisibility(View.GONE);

            TownCode = "";
            TownName = "";
            TownList.clear();
            textViewTown.setVisibility(View.GONE);
        } else if (type == 2) {
            CountyList = beanList;
            textViewCounty.setVisibility(View.VISIBLE);
            textViewCounty.setTextColor(Color.parseColor("#FF4444"));
            textViewCounty.setText("请选择");


            TownCode = "";
            TownName = "";
            TownList.clear();
            textViewTown.setVisibility(View.GONE);
        } else if (type == 3) {
            TownList = beanList;
            textViewTown.setVisibility(View.VISIBLE);
            textViewTown.setTextColor(Color.parseColor("#FF4444"));
            textViewTown.setText("请选择");
        }
        // Every branch ends by showing the new list; a type outside -1 to 3 only changes the
        // stored type and the shown list.
        adapter.setItems(beanList);
    }

    /**
     * Only the province and city tabs can switch back. Reselecting there resets deeper levels only
     * when the host's next setData call arrives.
     */
    @OnClick({R.id.iv_close, R.id.textViewProvince, R.id.textViewCity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.textViewProvince:
                // Switching type makes the next item click count as a province pick, matching the
                // list now shown.
                type = -1;
                adapter.setItems(ProvinceList);
                break;
            case R.id.textViewCity:
                type = 1;
                adapter.setItems(CityList);
                break;
        }
    }

    /**
     * Must be set before any item is tapped, since the click handler calls it with no null check.
     */
    DialogInterface dialogInterface;

    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    public interface DialogInterface {
        void area(int type, String cid);

        void finishArea(String provinceName, String provinceCode, String cityName, String cityCode, String regionName, String regionCode, String townName, String townCode);

    }
}
