package com.gtdev5.zgjt.ui.activity.person;

import android.content.Intent;
import android.widget.ListView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.PersonAdapter;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.PersonBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.bean.ZfbShopUserBean;
import com.gtdev5.zgjt.database.DbAccess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The role library: the WeChat roles, or the Alipay roles when "is_zfb_person_id" is true. Started
 * for a result, a tap returns the role as "person_id" (plus "is_zfb_person_id" = true for Alipay);
 * otherwise a tap opens the role's edit screen. The title's add action opens the set screen in
 * create mode.
 */
public class PersonListActivity extends BaseActivity {

    private boolean isZfb;
    private PersonAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_list;
    }

    @Override
    protected void initView() {
        setDefaultStatusBar();
        // Chooses the table for the list, the result and the set screen.
        isZfb = getIntent().getBooleanExtra("is_zfb_person_id", false);
        // -1 opens the set screen in create mode.
        setTitleRightAction(getString(R.string.user_store), "添加", v -> openSetScreen(-1));
        ListView personList = (ListView) findViewById(R.id.lv_person);
        // Empty until onResume fills it.
        adapter = new PersonAdapter(context, null);
        personList.setAdapter(adapter);
        personList.setOnItemClickListener((parent, view, position, id) -> {
            long personId = ((PersonBean) adapter.getItem(position)).getId();
            // Non-null only when this screen was started with startActivityForResult.
            if (getCallingActivity() != null) {
                Intent intent = new Intent();
                intent.putExtra("person_id", personId);
                if (isZfb) {
                    // Added only for Alipay; a WeChat result has no such extra.
                    intent.putExtra("is_zfb_person_id", true);
                }
                setResult(RESULT_OK, intent);
                finish();
            } else {
                openSetScreen(personId);
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Reloaded on every return, since the set screens only finish() after adding.
     */
    @Override
    protected void onResume() {
        super.onResume();
        List<PersonBean> persons = new ArrayList<>();
        if (isZfb) {
            for (ZfbShopUserBean user : DbAccess.loadAllZfbShopUsers()) {
                persons.add(new PersonBean(user.get_id(), user.getName(), user.getImage()));
            }
        } else {
            for (ShopUserBean user : DbAccess.loadAllShopUsers()) {
                persons.add(new PersonBean(user.get_id(), user.getName(), user.getImage()));
            }
        }
        // Grouped by first letter, as the adapter's letter headers need; "#" goes last.
        Collections.sort(persons, (a, b) -> sortKey(a).compareTo(sortKey(b)));
        adapter.setPersons(persons);
    }

    private String sortKey(PersonBean person) {
        // "~" compares after every ASCII letter, which puts "#" last. Collections.sort is stable,
        // so roles with the same letter keep their load order.
        return "#".equals(person.getFirstPinYin()) ? "~" : person.getFirstPinYin();
    }

    /**
     * personId -1 opens the set screen in create mode.
     */
    private void openSetScreen(long personId) {
        // The set screen matches the library shown.
        Intent intent = new Intent(context, isZfb ? ZfbPersonSetActivity.class : PersonSetActivity.class);
        intent.putExtra("person_id", personId);
        startActivity(intent);
    }
}
