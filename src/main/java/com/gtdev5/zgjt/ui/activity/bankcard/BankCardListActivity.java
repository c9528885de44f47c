package com.gtdev5.zgjt.ui.activity.bankcard;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.BankCardAdapter;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.BankCardBean;
import com.gtdev5.zgjt.data.BankCardDao;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.dialog.InputDialog;

import java.util.ArrayList;

/**
 * The bank-card library. The title's add action asks for bank name, last four digits and tip in a
 * dialog and stores the card. Started for a result, a tap returns the card's id as "bank_card_id".
 */
public class BankCardListActivity extends BaseActivity {

    private BankCardAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card_list;
    }

    @Override
    protected void initView() {
        setDefaultStatusBar();
        setTitleRightAction(getString(R.string.card_store), "添加", v -> showAddDialog());
        ListView cardList = (ListView) findViewById(R.id.lv_bank_card);
        // Starts empty; onResume fills it, the first time too.
        adapter = new BankCardAdapter(context, new ArrayList<>());
        cardList.setAdapter(adapter);
        // The adapter's item id is the card's id.
        cardList.setOnItemClickListener((parent, view, position, id) -> {
            // Only a screen started for a result returns a card; opened plainly, a tap does
            // nothing.
            if (getCallingActivity() != null) {
                Intent intent = new Intent();
                // Put as a long, so the caller reads it with getLongExtra.
                intent.putExtra("bank_card_id", id);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        reload();
    }

    private void reload() {
        // Read straight from the database, so a card inserted through BankCardDao shows here too.
        adapter.setCards(DbAccess.loadAllBankCards());
        adapter.notifyDataSetChanged();
    }

    /**
     * A card needs a bank name and four digits; the tip may be empty. New cards get the bank-card
     * icon.
     */
    private void showAddDialog() {
        // InputDialog, unlike ListDialog, lets the soft keyboard open; the input is the bank name.
        InputDialog dialog = new InputDialog(context, R.layout.dialog_bank_card_add, R.id.dialog_et_bank_name,
                new int[]{R.id.dialog_bt_dis, R.id.dialog_bt_ok});
        dialog.setListener((clickedDialog, view, content) -> {
            if (view.getId() != R.id.dialog_bt_ok) {
                return;
            }
            // content is the bank-name field; trimmed so spaces alone count as empty.
            String name = content.trim();
            String last4 = ((EditText) clickedDialog.findViewById(R.id.dialog_et_bank_last4)).getText().toString().trim();
            String tip = ((EditText) clickedDialog.findViewById(R.id.dialog_et_bank_tip)).getText().toString().trim();
            // Example: "1234" passes, while "123" or "12345" does not; spaces are trimmed first.
            if (name.length() == 0 || last4.length() != 4) {
                showToast("请填写银行名称和卡号后四位");
                return;
            }
            // A null id lets the database assign one; the icon is stored as the drawable id in
            // digits.
            BankCardDao.getInstance(context).insert(new BankCardBean(null, String.valueOf(R.mipmap.yhk), name, last4, tip));
            // Reload from the database so the new card appears in the list.
            reload();
        });
        dialog.show();
    }
}
