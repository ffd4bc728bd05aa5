/*
 * Lists RealAccountBean payment rows showing card number, payee and amount, each behind a Chinese
 * label, with two tappable text views, bianji and shanchu. Taps pass through RxView click streams
 * throttled to one per second and reach the Click callback, together with the row's bean. Both
 * handlers call click directly, so setClick must be called before the user can tap a row.
 */
package elsatra.com.agricultural_report.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.bean.RealAccountBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 已提交过的
 */
public class AccountSubmitAdapter extends BaseQuickAdapter<RealAccountBean, BaseViewHolder> {
    /**
     * Receives both row actions. It stays null until setClick is called.
     */
    private Click click;

    public AccountSubmitAdapter(Context context, @Nullable List<RealAccountBean> data) {
        super(R.layout.account_money, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RealAccountBean item) {
        helper.setText(R.id.ka_hao, "卡号:" + item.getPay_user_card_no());
        helper.setText(R.id.shoukuanren, "收款人:" + item.getPay_User_name());
        helper.setText(R.id.jine, "金额:" + item.getPay_amt());

        TextView textView = helper.getView(R.id.bianji);
        TextView textView1 = helper.getView(R.id.shanchu);

        // throttleFirst passes the first click and drops any further clicks in the following
        // second, so a quick double tap calls bianji once.
        RxView.clicks(textView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        click.bianji(item);
                    }
                });
        // shanchu uses the same one-second throttle. The item passed is the bean bound when this
        // subscription was made.
        RxView.clicks(textView1)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        click.shanchu(item);
                    }
                });
    }

    public Click getClick() {
        return click;
    }

    public void setClick(Click click) {
        this.click = click;
    }

    /**
     * The host screen implements this to handle the two row actions. Each method receives the
     * tapped row's bean.
     */
    public interface Click {
        void bianji(RealAccountBean item);

        void shanchu(RealAccountBean item);
    }
}
