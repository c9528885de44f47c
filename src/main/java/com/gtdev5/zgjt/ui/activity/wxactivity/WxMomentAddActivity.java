/*
 * Creates or edits a moments post, holding a sender, time, address, text, images, a like text and
 * a list of comments, and saves it through WxMomentCache. initData reads "chat_msg_id" (-1 means
 * new) and either loads the stored post into the views or starts from an empty bean. Child screens
 * report back by request code: 1 sender picker, 2 add image, 3 replace image, 4 comment editor, 5
 * like editor. The images list and imageAdapter are updated side by side on each change, and save
 * copies every field back into the bean before adding or updating it.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.geetol.mylibrary.utils.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.ImageChoseAdapter;
import com.gtdev5.zgjt.adapter.WxMomentSuggestSetAdapter;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.bean.WxMomentBean;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.data.ShopUserCache;
import com.gtdev5.zgjt.data.WxMomentCache;
import com.gtdev5.zgjt.ui.dialog.ListDialog;
import com.gtdev5.zgjt.widget.MaxGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 微信朋友圈动态添加
 */
public class WxMomentAddActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {

    private ImageView avatarView;
    private TextView nameView;

    private EditText timeEdit, addressEdit, textEdit;

    private MaxGridView imageGrid;
    private ImageChoseAdapter imageAdapter;
    private WxMomentCache momentManager;
    /**
     * -1 marks a new post; any other value is the id of the stored post being edited.
     */
    private Long msgId; //momentId
    private ShopUserBean sender;

    private WxMomentBean moment;
    /**
     * Image paths that save writes to the bean; each add, replace and remove is applied to this
     * list and to imageAdapter together.
     */
    private List<String> images;
    /**
     * Remembers which image slot to replace between the menu choice and the request 3 result in
     * onActivityResult.
     */
    private int pendingImageIndex;


    /**
     * These four fields are filled by WxMomentAddActivity_ViewBinding when ButterKnife.bind runs,
     * so they cannot be private.
     */
    @BindView(R.id.cl_setsuggest)
    ConstraintLayout clSetsuggest;
    @BindView(R.id.cl_setzan)
    ConstraintLayout clSetzan;
    @BindView(R.id.tv_suggestnum)
    TextView tvSuggestnum;
    @BindView(R.id.tv_zan)
    TextView tvZan;


    /**
     * The comments as a list, saved to the bean; suggestText holds the same items as joined text
     * for the editor screen.
     */
    private List<String> suggestions;
    private String suggestText;
    private String zanText;

    private void openSuggestEditor() {
        Intent intent = new Intent();
        // Null is turned into "" so the editor always receives a string extra.
        if (suggestText == null) {
            suggestText = "";
        }
        intent.putExtra(RecordKeys.momentString, suggestText);
        intent.setClass(context, WxMomentSuggestSetActivity.class);
        startActivityForResult(intent, 4);
    }

    /**
     * 图片点击选择菜单
     **/
    private void showImageMenu(int position) {
        // Entry order matters: index 0 (replace) and index 1 (remove) are matched by which in the
        // click handler below.
        String[] arr = {"替换图片", "移除图片"};

        List<Map<String, String>> list = new ArrayList<>();
        for (String s : arr) {
            Map<String, String> map = new HashMap<>();
            map.put("name", s);
            list.add(map);
        }
        ListDialog listDialog = new ListDialog(context,
                R.layout.dialog_onlylistview_layout, null);

        SimpleAdapter simpleAdapter = new SimpleAdapter(context,
                list,
                R.layout.item_onlyname_layout,
                new String[]{"name"},
                new int[]{R.id.tv_item_text});

        listDialog.show();

        listDialog.bindList(R.id.lv_dialog_list, simpleAdapter, (which, id) -> {
            switch (which) {
                case 0:
                    // The picker answers later in onActivityResult, so the slot is stored rather
                    // than passed along.
                    pendingImageIndex = position;
                    pickImage(3);
                    break;
                case 1:
                    // The adapter entry is always removed; the list entry only when the index is
                    // in range, which keeps the removal from going out of bounds if the two lists
                    // differ in length.
                    imageAdapter.removeAt(position);
                    if (position < images.size()) {
                        images.remove(position);
                    }
                    break;
            }
            listDialog.dismiss();
        });
    }


    private void openZanEditor() {
        Intent intent = new Intent();

        if (zanText == null) {
            zanText = "";
        }
        intent.putExtra(RecordKeys.momentString, zanText);
        intent.setClass(context, WxMomentZanSetActivity.class);
        startActivityForResult(intent, 5);
    }

    private void fillViews() {
        showSender();
        timeEdit.setText(moment.getWm_sendtime());

        String address = moment.getWm_address();
        if (StringUtils.isNotEmpty(address)) {
            addressEdit.setText(address);
        }

        String text = moment.getWm_text();
        if (StringUtils.isNotEmpty(text)) {
            textEdit.setText(text);
        }

        // images is filled from the stored paths before the adapter is built from the same stored
        // list; later changes go through the paired calls in onActivityResult and the menu.
        images.addAll(moment.getWm_images());
        imageAdapter = new ImageChoseAdapter(context, moment.getWm_images());
        imageGrid.setAdapter(imageAdapter);

        // An empty stored like text leaves zanText null, so openZanEditor then sends "".
        if (StringUtils.isNotEmpty(moment.getWm_zan())) {
            zanText = moment.getWm_zan();
            tvZan.setText(moment.getWm_zan());
        }

        // The stored list is kept even when empty; the count label and joined text are set only
        // when there is at least one comment.
        suggestions = moment.getWm_msgs();
        if (suggestions != null) {
            if (suggestions.size() != 0) {
                tvSuggestnum.setText(suggestions.size() + "条");
                suggestText = WxMomentSuggestSetAdapter.joinItems(suggestions);
            }
        }
    }

    /**
     * 保存动态
     **/
    private void save() {
        // A sender and a send time are required, checked in that order; address, text, images,
        // comments and like text may be empty.
        if (sender == null) {
            showToast(getString(R.string.send_null));
        } else {
            moment.setUid(sender.get_id());
            if (StringUtils.isEmpty(timeEdit.getText().toString())) {
                showToast(getString(R.string.send_time_null));
            } else {
                moment.setWm_sendtime(timeEdit.getText().toString());
                moment.setWm_address(addressEdit.getText().toString());
                moment.setWm_text(textEdit.getText().toString());
                moment.setWm_images(images);

                // suggestions stays null for a new post whose comment editor was never used.
                moment.setWm_msgs(suggestions);
                moment.setWm_zan(zanText);

                if (msgId != -1) {
                    momentManager.updateWxMoment(moment);
                } else {
                    momentManager.addWxMoment(moment);
                }
                finish();
            }
        }
    }

    private void showSender() {
        if (sender != null) {
            loadImage(avatarView, sender.getImage());
            nameView.setText(sender.getName());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_moment_add;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setDefaultStatusBar();
        setTitleRightAction("动态设置", "确定", view ->
                save()
        );
        ((TextView) findViewById(R.id.tv_include_type)).setText(R.string.chose_sender);

        avatarView = findViewById(R.id.iv_include_image);
        nameView = findViewById(R.id.tv_include_name);
        timeEdit = findViewById(R.id.et_moment_time);
        addressEdit = findViewById(R.id.et_moment_address);
        textEdit = findViewById(R.id.et_moment_text);

        imageGrid = findViewById(R.id.gridview);
        imageGrid.setOnItemClickListener(this);

        findViewById(R.id.ll_setdata).setOnClickListener(view ->
                startPersonSelect(sender, 1)
        );

        clSetzan.setOnClickListener(view ->
                openZanEditor()
        );
        clSetsuggest.setOnClickListener(view ->
                openSuggestEditor()
        );
    }

    @Override
    protected void initData() {
        msgId = getIntent().getLongExtra("chat_msg_id", -1);

        momentManager = WxMomentCache.getInstance(context);
        images = new ArrayList<>();

        // Editing takes the sender from the stored post and fills every view from it.
        if (msgId != -1) {
            //更改记录
            moment = momentManager.findWxMoment(msgId);
            sender = moment.getUser();
            fillViews();

        } else {
            //新记录
            moment = new WxMomentBean();
            moment.set_id(null);
            // A new post starts with an adapter built from a null list, with no stored images.
            imageAdapter = new ImageChoseAdapter(context, null);
            imageGrid.setAdapter(imageAdapter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // One check covers all five request codes; a cancelled child screen changes nothing.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    sender = ShopUserCache.getInstance(context)
                            .getShopUserOrDefault(data.getLongExtra("person_id", -1));
                    showSender();
                    break;
                case 2:
                    // A new image is appended to both lists so they stay the same length.
                    String path = getPathFromUri(data);
                    images.add(path);
                    imageAdapter.add(path);
                    break;
                case 3:
                    // Replaces the same slot in both lists with the newly picked path.
                    imageAdapter.setAt(pendingImageIndex, getPathFromUri(data));
                    images.set(pendingImageIndex, getPathFromUri(data));
                    break;
                case 4:
                    suggestText = data.getStringExtra(RecordKeys.momentString);
                    // The edited text is split back into items, and the label shows their count,
                    // for example "3条" for three items.
                    suggestions = WxMomentSuggestSetAdapter.splitItems(suggestText);
                    tvSuggestnum.setText(suggestions.size() + "条");
                    break;
                case 5:
                    zanText = data.getStringExtra(RecordKeys.momentString);
                    tvZan.setText(zanText);
                    break;

            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An item id of -1 is the add cell; any other id is an existing image and opens the menu.
        // The add path refuses once nine or more images are present, so with eight a ninth can
        // still be added.
        if (id == -1) {
            if (images.size() > 8) {
                showToast(getString(R.string.max9));
            } else {
                pickImage(2);
            }
        } else {
            showImageMenu(position);
        }
    }
}
