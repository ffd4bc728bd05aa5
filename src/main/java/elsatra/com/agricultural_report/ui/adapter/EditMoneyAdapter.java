/*
 * Presents AccountDataBean payees with an editable amount and an editable remark per row,
 * pre-filled from the bean's inputMoney and remarks. Every edit is reported to the
 * SaveEditListener set by the host, along with the row's current adapter position and the full
 * field text. The adapter never writes into the bean itself, so storing the values is up to the
 * listener.
 */
package elsatra.com.agricultural_report.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.bean.AccountDataBean;

import java.util.List;

public class EditMoneyAdapter extends BaseQuickAdapter<AccountDataBean, BaseViewHolder> {
    /**
     * Both text watchers call this without a null check, so set it before the list is shown.
     */
    private SaveEditListener saveEditListener;

    public EditMoneyAdapter(Context context, @Nullable List<AccountDataBean> data) {
        super(R.layout.text_deiit_money, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDataBean item) {
        helper.setText(R.id.xingming, "姓名:" + item.getPayeeName());
        helper.setText(R.id.zhanghao, "账号:" + item.getPayeeNo());
        // A recycled row still carries the watchers of its last bind; they go first, so that each
        // edit is reported once.
        EditText editText1 = helper.getView(R.id.re_marks);
        editText1.removeTextChangedListener((TextWatcher) editText1.getTag(R.id.re_marks));
        editText1.setText(item.getRemarks());
        EditText editText = helper.getView(R.id.edit_money);
        editText.removeTextChangedListener((TextWatcher) editText.getTag(R.id.edit_money));
        editText.setText(item.getInputMoney());
        TextWatcher moneyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // getAdapterPosition is read when the text changes, not at bind time, so the
                // reported index follows later moves. It is RecyclerView.NO_POSITION (-1) while
                // the row is being removed or before layout completes.
                saveEditListener.SaveEdit(helper.getAdapterPosition(), s.toString());

            }
        };
        editText.addTextChangedListener(moneyWatcher);
        editText.setTag(R.id.edit_money, moneyWatcher);

        TextWatcher remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remark edits go to a separate callback, so the listener can tell the two fields
                // apart even though both report the same position.
                saveEditListener.SaveRemark(helper.getAdapterPosition(), s.toString());

            }
        };
        editText1.addTextChangedListener(remarkWatcher);
        editText1.setTag(R.id.re_marks, remarkWatcher);
    }

    public SaveEditListener getSaveEditListener() {
        return saveEditListener;
    }

    public void setSaveEditListener(SaveEditListener saveEditListener) {
        this.saveEditListener = saveEditListener;
    }


    /**
     * position is the adapter index of the edited row, and s is the whole field text after the
     * change. For example, typing 5 after "12" reports "125", not "5".
     */
    public interface SaveEditListener {

        void SaveEdit(int position, String s);

        void SaveRemark(int position, String s);
    }
}
