/*
 * Collects a problem report for one bill and sends it through WenTiFanKuiPresenter. The bill's
 * code and type come from the launching Intent and are shown read-only. The user picks one of four
 * category views and types a description. The rtype field is the state shared between the category
 * taps and the submit tap, so submit is refused until a category is picked. The presenter replies
 * asynchronously through addNewData with tag 0 and a ResultBean: code 0 shows a success toast and
 * closes the screen, and any other code shows the server's message.
 */
package elsatra.com.agricultural_report.presenter.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.base.BaseActivity;
import elsatra.com.agricultural_report.bean.ResultBean;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WenTiFanKuiActivity extends BaseActivity<WenTiFanKuiPresenter> implements ArrayObjectView {
    @BindView(R.id.wt_apply_code)
    TextView wt_apply_code;
    @BindView(R.id.wt_bill_type)
    TextView wt_bill_type;
    @BindView(R.id.wt_rtype_lc)
    TextView wt_rtype_lc;
    @BindView(R.id.wt_rtype_qm)
    TextView wt_rtype_qm;
    @BindView(R.id.wt_rtype_th)
    TextView wt_rtype_th;
    @BindView(R.id.wt_rtype_qt)
    TextView wt_rtype_qt;
    @BindView(R.id.wt_content)
    EditText wt_content;
    @BindView(R.id.wt_submit)
    Button wt_submit;
    /**
     * Read once from the Intent in initView, displayed, and sent unchanged with the report.
     */
    private String apply_code;
    /**
     * Raw bill type code from the Intent; it is shown as a label and also sent to the server
     * as-is.
     */
    private String bill_type;
    /**
     * Null until one of the four category views is tapped; then it holds that view's label, which
     * is posted as the report type.
     */
    private String rtype;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wen_ti_fan_kui;
    }

    @Override
    public void initView() {
        setTitleContent("问题反馈");
        // getStringExtra returns null when the extra is absent; the null is then passed on to the
        // presenter as well.
        apply_code = getIntent().getStringExtra("apply_code");
        bill_type = getIntent().getStringExtra("bill_type");
        wt_apply_code.setText(apply_code);

        // Codes "1" to "6" each pick one label. Any other value, including null, leaves
        // wt_bill_type unchanged, and calling equals on the literal keeps a null code from
        // throwing.
        if("1".equals(bill_type)){
            wt_bill_type.setText("请示单");
        }
        if("2".equals(bill_type)){
            wt_bill_type.setText("申请");
        }
        if("3".equals(bill_type)){
            wt_bill_type.setText("合同申请");
        }
        if("4".equals(bill_type)){
            wt_bill_type.setText("公章申请单");
        }
        if("5".equals(bill_type)){
            wt_bill_type.setText("收入申报单");
        }
        if("6".equals(bill_type)){
            wt_bill_type.setText("资金申请单");
        }

        // throttleFirst passes only the first click in each one-second window, so a quick double
        // tap runs the handler once. The same applies to the submit button below.
        RxView.clicks(wt_rtype_lc)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                // Resetting all four first means that after any tap exactly one category shows the
                // selected look (headgreen text on white).
                initButton( );
                wt_rtype_lc.setTextColor(getResources().getColor(R.color.headgreen));
                wt_rtype_lc.setBackgroundColor(getResources().getColor(R.color.white));
                rtype="流程";
            }
        });

        RxView.clicks(wt_rtype_qm)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                initButton( );
                wt_rtype_qm.setTextColor(getResources().getColor(R.color.headgreen));
                wt_rtype_qm.setBackgroundColor(getResources().getColor(R.color.white));
                rtype="签名";
            }
        });

        RxView.clicks(wt_rtype_th)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                initButton( );
                wt_rtype_th.setTextColor(getResources().getColor(R.color.headgreen));
                wt_rtype_th.setBackgroundColor(getResources().getColor(R.color.white));
                rtype="退回";
            }
        });

        RxView.clicks(wt_rtype_qt)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                initButton( );
                wt_rtype_qt.setTextColor(getResources().getColor(R.color.headgreen));
                wt_rtype_qt.setBackgroundColor(getResources().getColor(R.color.white));
                rtype="其他";
            }
        });

        RxView.clicks(wt_submit)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                // Checked before the content check, so with neither filled in only the category
                // prompt is shown.
                if(rtype==null||rtype.length()<=0){
                    ToastUtil.showShortToast("请选择问题类型");
                    return;
                }
                String content=wt_content.getText().toString();
                // Only an empty string is rejected; a description of just spaces passes this
                // length test.
                if(content==null||content.length()<=0){
                    ToastUtil.showShortToast("请对问题进行说明");
                    return;
                }
                // Nothing changes on screen here; the outcome arrives later in addNewData.
                presenter.wenti(getContext(),apply_code,rtype,content,bill_type);
            }
        });
    }

    /**
     * Puts every category view back to the unselected look (white text on headgreen) without
     * touching rtype.
     */
    private void initButton() {
        wt_rtype_lc.setTextColor(getResources().getColor(R.color.white));
        wt_rtype_lc.setBackgroundColor(getResources().getColor(R.color.headgreen));
        wt_rtype_qm.setTextColor(getResources().getColor(R.color.white));
        wt_rtype_qm.setBackgroundColor(getResources().getColor(R.color.headgreen));
        wt_rtype_th.setTextColor(getResources().getColor(R.color.white));
        wt_rtype_th.setBackgroundColor(getResources().getColor(R.color.headgreen));
        wt_rtype_qt.setTextColor(getResources().getColor(R.color.white));
        wt_rtype_qt.setBackgroundColor(getResources().getColor(R.color.headgreen));
    }

    @Override
    public WenTiFanKuiPresenter createPresenter() {
        return new WenTiFanKuiPresenter();
    }

    /**
     * Only tag 0 is handled, and data must then be a ResultBean; replies with any other tag are
     * ignored.
     */
    @Override
    public void addNewData(List list, int index, Object data, int tag) {
        switch(tag){
            case 0:
                final ResultBean resultBean= (ResultBean) data;
                switch (resultBean.getCode()){
                    case 0:
                        ToastUtil.showLongToast("问题反馈成功，等待处理！");
                        // Closes the screen only on success, so after a failure the entered text
                        // stays for another try.
                        finish();
                        break;
                    default:
                        ToastUtil.showLongToast(resultBean.getMsg());
                        break;
                }
                break;
        }
    }
}
