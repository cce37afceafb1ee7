/*
 * One page of the first-launch guide. The pager position passed to newInstance decides whether the
 * enter button shows, and tapping that button clears the first-launch flag and opens the main
 * screen.
 */
package com.ixvovia.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.BaseFragment;
import com.ixvovia.ui.main.activity.MainActivity;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.SPUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class GuidePageFrgment extends BaseFragment {
    private static final String PAGE_NUMBER = "page";
    private int page;
    @BindView(R.id.ivTop)
    ImageView ivTop;
    @BindView(R.id.tvInto)
    TextView tvInto;
    @BindView(R.id.ivBottom)
    ImageView ivBottom;

    public static GuidePageFrgment newInstance(int sectionNumber) {
        GuidePageFrgment fragment = new GuidePageFrgment();
        Bundle args = new Bundle();
        args.putInt(PAGE_NUMBER, sectionNumber);
        // Keeping the position in the arguments rather than in a field lets it survive the system
        // recreating the fragment.
        fragment.setArguments(args);
        return fragment;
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
        return R.layout.fragment_guide;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        page = getArguments().getInt(PAGE_NUMBER);
        // Position 2 is the last of the three pages GuidePageAdapter creates, so only that page
        // offers the way out.
        if (page == 2) {
            tvInto.setVisibility(View.VISIBLE);
        } else {
            tvInto.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.tvInto)
    public void onViewClicked() {
        // Writes false under "first_launch" before leaving, then finishes the host activity so
        // Back does not return to the guide.
        SPUtils.save("first_launch", false);
        ActivityUtils.startActivityFade(getActivity(), MainActivity.class);
        getActivity().finish();
    }
}
