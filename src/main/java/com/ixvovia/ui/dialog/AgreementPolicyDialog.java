/*
 * Shows a consent dialog whose text holds two bracketed document titles that the user can tap;
 * each title calls back to the host through DialogInterface. Choosing yes reports consent and
 * closes the dialog. Choosing no opens AgreementPolicyDisagreeDialog, and agreeing there reports
 * consent through this dialog's callback and closes this dialog too. No click handler checks
 * dialogInterface for null, so the host must call setDialogInterface before the dialog can be
 * tapped.
 */
package com.ixvovia.ui.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.dialog.IBaseDialog;

import butterknife.BindView;
import butterknife.OnClick;

public class AgreementPolicyDialog extends IBaseDialog {

    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    /**
     * Host callback used by every span and button here; it must be set before any tap.
     */
    DialogInterface dialogInterface;

    public AgreementPolicyDialog(Context context) {
        super(context);
    }

    public AgreementPolicyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Created on the first "no" tap and reused after that.
     */
    private AgreementPolicyDisagreeDialog agreementPolicyDisagreeDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_agreement_policy;
    }

    @Override
    public void initView() {
        Cancelable = false;
        CanceledOutside = false;

        String content1 = "感谢您信任并使用拼乐多!";
        tvContent1.setText(content1);

        String content2 = "拼乐多团队十分重视用户隐私并严格按照相关法律法规的要求以及" +
                "《拼乐多用户注册协议》与《隐私政策》";
        String content3 = ",并做出是否同意授权的决定。\n" +
                "1、您需要注册成为拼乐多用户后方可使用本软件的网上购物、拼团等功能，" +
                "在您注册前仍可以浏览本软件中的部分商品和服务内容。\n" +
                "2、为了完成您订单的支付、配送或售后，我们可能会收集使用您订单中的信息，" +
                "相关必要信息可能需要共享给平台内商户、支付、物流等三方合作方。";

        // content2 comes first in the joined string, so index positions taken from content2 are
        // also valid positions in ss. content3 gets no spans.
        SpannableString ss = new SpannableString(content2 + content3);
        // The first span runs from the first 《 through the first 》 inclusive. For "ab《X》与《Y》",
        // indexOf gives 2 and 4, so the span covers [2,5), which is "《X》".
        ss.setSpan(new agreementOnClick(), content2.indexOf("《"), content2.indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置可点击文本的范围
        //设置超链接文本点击时所显示的链接颜色
        tvContent2.setMovementMethod(LinkMovementMethod.getInstance());
        ss.setSpan(new ForegroundColorSpan(tvContent2.getResources().getColor(R.color.theme_color)), content2.indexOf("《"), content2.indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second span runs from the last 《 to the end of content2, so it relies on content2
        // ending with the second title. In "ab《X》与《Y》" it covers [6,9), which is "《Y》".
        ss.setSpan(new privacypolicyOnClick(), content2.lastIndexOf("《"), content2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置可点击文本的范围
        //设置超链接文本点击时所显示的链接颜色
        tvContent2.setMovementMethod(LinkMovementMethod.getInstance());
        // Gives the second title the same theme colour as the first, using the same span range.
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_color)), content2.lastIndexOf("《"), content2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent2.setText(ss);

    }

    @OnClick({R.id.tv_no, R.id.tv_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no:
                // Lazy creation means repeated "no" taps reuse one disagree dialog instead of
                // stacking new ones.
                if (agreementPolicyDisagreeDialog == null) {
                    agreementPolicyDisagreeDialog = new AgreementPolicyDisagreeDialog(context, R.style.Custom_Dialog);
                }
                // The listener is replaced on every "no" tap; each new listener forwards to this
                // dialog's current dialogInterface.
                agreementPolicyDisagreeDialog.setDialogInterface(new AgreementPolicyDisagreeDialog.DialogInterface() {
                    @Override
                    public void yes() {
                        // Agreeing in the second dialog counts as agreeing here: the host gets
                        // yes() and this dialog is dismissed. The second dialog dismisses itself
                        // after calling this.
                        dialogInterface.yes();
                        dismiss();
                    }
                });
                agreementPolicyDisagreeDialog.show();
                break;
            case R.id.tv_yes:
                // Reports consent before dismissing, so the host's yes() runs while the dialog is
                // still showing.
                dialogInterface.yes();
                dismiss();
                break;
        }
    }

    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    private class agreementOnClick extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // Opens nothing itself; the host decides what showing the registration agreement
            // means.
            dialogInterface.Registration_Agreement();
        }
    }

    private class privacypolicyOnClick extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            dialogInterface.Privacy_Policy();
        }
    }

    /**
     * Host callbacks: one for each tappable title, plus yes() for consent, which is reached from
     * either dialog.
     */
    public interface DialogInterface {
        void Registration_Agreement();

        void Privacy_Policy();

        void yes();
    }

}
