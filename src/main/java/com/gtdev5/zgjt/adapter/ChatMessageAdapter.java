/*
 * Feeds a ListView with the messages of a group chat, using a left-hand layout for other users'
 * messages and a right-hand one for the current user's messages or messages with no sender.
 * getView inflates a row or reuses one, loads the sender's avatar, hides every bubble through
 * resetItemViews, and then lets bindMessage show and fill only the bubble that matches the
 * message's mold string. Sender names and avatars are looked up by uid from DbAccess on each bind.
 * The group settings from GroupChatManager decide whether member names are shown and which colors
 * suit a custom chat background. getCount, getItem and getView all read the list the caller passed
 * in, not a copy.
 */
package com.gtdev5.zgjt.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.geetol.mylibrary.util.StringUtils;
import com.google.gson.Gson;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.MsgGroupBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.bean.WxArticleBean;
import com.gtdev5.zgjt.bean.WxRedBagBean;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.data.GroupChatManager;
import com.gtdev5.zgjt.util.DensityUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 消息列表适配器
 */
public class ChatMessageAdapter extends BaseAdapter {

    private final static String TAG = ChatMessageAdapter.class.getSimpleName();
    private LayoutInflater inflater;
    private Context context;
    /**
     * The caller's list itself, never copied; every adapter call reads it directly, so its size
     * and order define the rows.
     */
    private List<MsgGroupBean> messages;
    /**
     * A message whose uid equals this user's _id is drawn with the right-hand layout.
     */
    private ShopUserBean currentUser;

    public ChatMessageAdapter(Context context, List<MsgGroupBean> messages,ShopUserBean currentUser) {
        this.context = context;
        this.messages = messages;
        this.inflater = LayoutInflater.from(context);
        this.currentUser = currentUser;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a message's id changes whenever rows are inserted or
        // removed before it.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // The two layouts: 0 for other users' messages on the left and 1 for own messages on the
        // right. getItemViewType must return only these values, so that a recycled row handed back
        // by the list has the same layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        MsgGroupBean message = messages.get(position);
        // A message with no uid gets the own-message layout, type 1, and never reaches the equals
        // call below.
        if(message.getUid() == null){
            return 1;
        }else{
            if(!message.getUid().equals(currentUser.get_id())){
                return 0;
            }else{
                return 1;
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The type is computed once and drives both the choice of layout and the binding, so a row
        // always binds into the holder of its own layout.
        MsgGroupBean message = messages.get(position);
        final int viewType = getItemViewType(position);
        ViewHolder otherHolder = null;
        ViewHolder selfHolder = null;
        // A fresh row stores its holder under a tag key of its own type. A recycled row comes back
        // only for the same type, so reading the matching key below finds a holder.
        if (convertView == null) {
            switch (viewType) {
                case 0:{
                    convertView = inflater.inflate(R.layout.chatting_item_msg_text_left, null);
                    otherHolder = new ViewHolder();
                    findViews(otherHolder,convertView);
                    convertView.setTag(R.id.tag_second, otherHolder);
                    // isSelf is fixed at inflation. It later decides the unread mark on voice
                    // messages and which background a clicked red bag gets.
                    otherHolder.isSelf = false;
                }break;
                case 1:{
                    convertView = inflater.inflate(R.layout.chatting_item_msg_text_right, null);
                    selfHolder = new ViewHolder();
                    findViews(selfHolder,convertView);
                    convertView.setTag(R.id.tag_first, selfHolder);
                    selfHolder.isSelf = true;
                }break;
            }
        } else {
            switch (viewType) {
                case 0:{
                    otherHolder = (ViewHolder) convertView.getTag(R.id.tag_second);
                }break;
                case 1:{
                    selfHolder = (ViewHolder) convertView.getTag(R.id.tag_first);
                }break;
            }
        }

        //刷新数据
        switch (viewType) {
            // Other user's row: avatar, then the optional member name, then the message bubble.
            case 0:{
                try {
                    // The avatar string is either a decimal resource id or some other string. For
                    // an unknown user, getUserAvatar returns the launcher icon id as text.
                    // Integer.valueOf throws on anything non-numeric or null, and the catch then passes
                    // the raw string instead.
                    Glide.with(context).load(Integer.valueOf(getUserAvatar(message.getUid()))).into(otherHolder.avatar);
                } catch (Exception e) {
                    Glide.with(context).load(getUserAvatar(message.getUid())).into(otherHolder.avatar);
                }

                //隐藏所有组件显示需要的
                resetItemViews(otherHolder);

                //是否显示群成员昵称
                if (GroupChatManager.getInstance(context).getGroupInfo().isIs_show_name()) {
                    otherHolder.userNameText.setVisibility(View.VISIBLE);
                    otherHolder.userNameText.setText(getUserName(message.getUid()));
                }

                //绑定数据
                bindMessage(otherHolder,message,viewType);
            }break;
            // Own row: the same steps as the other user's row, but a member name is never shown.
            case 1:{
                try {
                    Glide.with(context).load(Integer.valueOf(getUserAvatar(message.getUid()))).into(selfHolder.avatar);
                } catch (Exception e) {
                    Glide.with(context).load(getUserAvatar(message.getUid())).into(selfHolder.avatar);
                }

                //隐藏所有组件显示需要的
                resetItemViews(selfHolder);

                //绑定数据
                bindMessage(selfHolder,message,viewType);
            }break;
        }
        return convertView;
    }

    /**
     * UI组件布置
     */
    private void findViews(ViewHolder viewHolder, View convertView) {
        // Each child view is looked up once per inflated row, so later binds only touch holder
        // fields. Both row layouts must contain every id used by resetItemViews, because it calls
        // setVisibility on each of them.
        viewHolder.timeText = convertView.findViewById(R.id.tv_sendtime);
        viewHolder.systemMsgText = convertView.findViewById(R.id.tv_msgsystemmsg);
        viewHolder.userNameText = convertView.findViewById(R.id.tv_username);
        viewHolder.contentText = convertView.findViewById(R.id.tv_chatcontent);
        viewHolder.voiceDurationText = convertView.findViewById(R.id.tv_yuying_time);
        viewHolder.avatar = convertView.findViewById(R.id.iv_userhead);
        viewHolder.redBagClaimLayout = convertView.findViewById(R.id.ll_hongbao_lingqu);
        viewHolder.claimText = convertView.findViewById(R.id.tv_hongbao_lingqu);
        viewHolder.voiceLayout = convertView.findViewById(R.id.ll_duihua_yuying);
        viewHolder.voiceImage = convertView.findViewById(R.id.iv_yuying);
        viewHolder.unreadImage = convertView.findViewById(R.id.iv_yuying_weidu);
        viewHolder.redBagLayout = convertView.findViewById(R.id.ll_duihua_hb);
        viewHolder.redBagText = convertView.findViewById(R.id.tv_duihua_hb);
        viewHolder.redBagStateText = convertView.findViewById(R.id.tv_duihua_hb_state);
        viewHolder.transferLayout = convertView.findViewById(R.id.ll_duihua_zz);
        viewHolder.transferText = convertView.findViewById(R.id.tv_duihua_zz);
        viewHolder.transferText2 = convertView.findViewById(R.id.tv_duihua_zz2);
        // "[收钱]" shows its amount in the transfer bubble.
        viewHolder.moneyLayout = convertView.findViewById(R.id.ll_duihua_zz);
        viewHolder.moneyText = convertView.findViewById(R.id.tv_duihua_zz2);
        viewHolder.videoChatLayout = convertView.findViewById(R.id.ll_duihua_sp);
        viewHolder.videoChatText = convertView.findViewById(R.id.tv_duihua_sp);
        viewHolder.pictureImage = convertView.findViewById(R.id.iv_tupian);
        viewHolder.imageLayout = convertView.findViewById(R.id.rl_chat_imageview);
        viewHolder.emojiImage = convertView.findViewById(R.id.iv_bigemoji);
        viewHolder.personCardLayout = convertView.findViewById(R.id.cl_personcard);
        viewHolder.personCardAvatar = convertView.findViewById(R.id.iv_personcard_head);
        viewHolder.personCardName = convertView.findViewById(R.id.tv_personcard_name);
        viewHolder.personCardNumber = convertView.findViewById(R.id.tv_personcard_number);
        viewHolder.forwardLayout = convertView.findViewById(R.id.cl_zhuanfa);
        viewHolder.forwardIcon = convertView.findViewById(R.id.iv_zhuanfa_icon);
        viewHolder.forwardTitle = convertView.findViewById(R.id.tv_zhuanfa_title);
        viewHolder.forwardText = convertView.findViewById(R.id.tv_zhuanfa_text);
        viewHolder.videoLayout = convertView.findViewById(R.id.cl_msg_vedio);
        viewHolder.videoImage = convertView.findViewById(R.id.iv_video_imag);
        viewHolder.videoTime = convertView.findViewById(R.id.tv_vedio_time);
    }

    /**
     * 隐藏所有组件显示需要的
     */
    private void resetItemViews(ViewHolder holder) {
        // Every bubble starts hidden, so a recycled row keeps nothing visible from its earlier
        // message. The avatar is turned back on because time, system and claim messages hide it.
        // imageLayout is left to bindMessage, which makes it visible again on every bind.
        holder.timeText.setVisibility(View.GONE);
        holder.userNameText.setVisibility(View.GONE);
        holder.contentText.setVisibility(View.GONE);
        holder.voiceDurationText.setVisibility(View.GONE);
        holder.avatar.setVisibility(View.VISIBLE);
        holder.redBagClaimLayout.setVisibility(View.GONE);
        holder.voiceLayout.setVisibility(View.GONE);
        holder.redBagLayout.setVisibility(View.GONE);
        holder.transferLayout.setVisibility(View.GONE);
        holder.videoChatLayout.setVisibility(View.GONE);
        holder.pictureImage.setVisibility(View.GONE);
        holder.emojiImage.setVisibility(View.GONE);
        holder.personCardLayout.setVisibility(View.GONE);
        holder.forwardLayout.setVisibility(View.GONE);
        holder.systemMsgText.setVisibility(View.GONE);
        holder.videoLayout.setVisibility(View.GONE);
        holder.userNameText.setVisibility(View.GONE);
    }


    // 缓存View

    static class ViewHolder {
        private TextView timeText;
        private TextView systemMsgText;
        private TextView userNameText;
        private TextView contentText;
        private ImageView avatar;
        private LinearLayout redBagClaimLayout;
        private TextView claimText;
        private LinearLayout voiceLayout;
        private ImageView voiceImage;
        private TextView voiceDurationText;
        private ImageView unreadImage;
        private LinearLayout redBagLayout;
        private TextView redBagStateText;
        private TextView redBagText;
        private LinearLayout transferLayout;
        private TextView transferText;
        private TextView transferText2;
        private LinearLayout videoChatLayout;
        private TextView videoChatText;
        private ImageView pictureImage;
        private ImageView emojiImage;
        private ConstraintLayout personCardLayout;
        private ImageView personCardAvatar;
        private TextView personCardName;
        private TextView personCardNumber;
        private ConstraintLayout forwardLayout;
        private ImageView forwardIcon;
        private TextView forwardTitle;
        private TextView forwardText;
        /**
         * False for the left-hand layout and true for the right-hand one, set once when the row is
         * inflated.
         */
        private boolean isSelf;
        private ConstraintLayout videoLayout;
        private ImageView videoImage;
        private TextView videoTime;
        private LinearLayout moneyLayout;
        private TextView moneyText;
        private RelativeLayout imageLayout;
    }

    /**
     * 获取对应用户名，找不到用户时返回应用名
     */
    private String getUserName(Long uid){
        // Three outcomes: a null uid gives null, a uid missing from DbAccess gives the app name,
        // and any other uid gives the stored name.
        String userName = null;
        if(uid != null){
            ShopUserBean userBean = DbAccess.findShopUser(uid);
            if(userBean != null){
                userName = userBean.getName();
            }else{
                userName = context.getString(R.string.app_name);
            }
        }else{
            userName = null;
        }
        return userName;
    }

    /**
     * 获取对应头像，没有就是默认头像
     */
    private String getUserAvatar(Long uid){
        // A String is returned so that one type can carry both a stored image value and a resource
        // id as decimal text. A null uid gives null, which makes Integer.valueOf throw at the
        // callers.
        String userImage = null;
        if(uid != null){
            ShopUserBean userBean = DbAccess.findShopUser(uid);
            if(userBean != null){
                userImage = userBean.getImage();
            }else{
                userImage = String.valueOf(R.mipmap.ic_launcher_jtx);
            }
        }else{
            userImage = null;
        }
        return userImage;
    }

    /**
     * 根据类型绑定数据显示
     */
    private void bindMessage(final ViewHolder holder, final MsgGroupBean message, int viewType) {

        // imageLayout is shown here because time rows hide it and resetItemViews never restores
        // it.
        holder.imageLayout.setVisibility(View.VISIBLE);
        // The message this row shows now. A picture that finishes loading for an earlier message
        // of a reused row is dropped.
        holder.pictureImage.setTag(R.id.iv_tupian, message);

        // A switch on a String compares with equals, and a null mold throws. A mold that matches
        // no case leaves every bubble hidden, so only the avatar shows.
        switch (message.getMold()){
            case "[时间]": {
                holder.userNameText.setVisibility(View.GONE);
                // Time rows drop the bubble area and the avatar so that only the label remains.
                holder.imageLayout.setVisibility(View.GONE);
                holder.avatar.setVisibility(View.GONE);
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(message.getText());

                // A custom chat background switches the time label to black text on
                // shape_time_bg2. Without a background, nothing is changed here.
                if(StringUtils.isNotEmpty(GroupChatManager.getInstance(context).getGroupInfo().getChat_background_path())){
                    holder.timeText.setTextColor(Color.parseColor("#000000"));
                    holder.timeText.setBackgroundResource(R.drawable.shape_time_bg2);
                }
            }break;
            case "[文本]": {
                holder.contentText.setVisibility(View.VISIBLE);
                holder.contentText.setText(message.getText());
            }break;
            case "[系统提示]": {
                holder.userNameText.setVisibility(View.GONE);
                holder.avatar.setVisibility(View.GONE);
                holder.systemMsgText.setVisibility(View.VISIBLE);
                String systemMsg = message.getText();
                // Only the own-recall notice with hasread set gets the blue re-edit link appended.
                // equals is called on the text, so the text must not be null.
                if (systemMsg.equals("你撤回了一条消息") && message.getHasread()) {
                    systemMsg += "<font color=#576b95> 重新编辑</font>";
                }
                // For a text of the form A修改群名为B, the part before the phrase is shown in quotes
                // and in blue, giving "A" 修改群名为B. Only split[0] and split[1] are used, so any text
                // after a second occurrence of the phrase is dropped.
                if (systemMsg.contains("修改群名为")) {
                    String[] split = systemMsg.split("修改群名为");
                    systemMsg = "\"" + "<font color=#576b95>" + split[0] + "</font>" + "\""+ " 修改群名为" + split[1];
                }

                // Html.fromHtml turns the font tags added above into colored spans.
                holder.systemMsgText.setText(Html.fromHtml(systemMsg));

            }break;
            case "[收红包]": {
                holder.avatar.setVisibility(View.GONE);
                holder.redBagClaimLayout.setVisibility(View.VISIBLE);
                // num 1 means the current user claimed the bag from the named user. Any other
                // value reads the other way round.
                if(message.getNum() == 1){
                    holder.claimText.setText("你领取了"+ getUserName(message.getUid()) +"的");
                }else{
                    holder.claimText.setText(getUserName(message.getUid()) + "领取了你的");
                }

                if(StringUtils.isNotEmpty(GroupChatManager.getInstance(context).getGroupInfo().getChat_background_path())){
                    holder.claimText.setTextColor(Color.parseColor("#3c2c2e"));
                    holder.redBagClaimLayout.setBackgroundResource(R.drawable.shape_time_bg2);
                }
            }break;
            case "[语音]": {
                holder.voiceLayout.setVisibility(View.VISIBLE);
                holder.voiceImage.setVisibility(View.VISIBLE);
                holder.voiceDurationText.setVisibility(View.VISIBLE);
                holder.voiceDurationText.setText(message.getText() + "\"");

                // 语音条宽度随时长变化
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.voiceImage.getLayoutParams();
                // The text holds the clip length in whole seconds. Integer.valueOf throws on any
                // other content.
                int voiceTime = Integer.valueOf(message.getText());
                // The width is 80dp plus 124dp scaled by seconds over 60. If dp2px gives 248 for
                // 124dp, a 30-second clip adds 248*30/60 = 124 px, and a 60-second clip gets 80dp
                // + 124dp. The multiplication runs before the integer division, so short clips
                // still add a few pixels.
                params.width = DensityUtil.dp2px(context, 80) + DensityUtil.dp2px(context, 124) * voiceTime / 60;
                holder.voiceImage.setLayoutParams(params);

                //是否显示未读标志
                if (holder.isSelf || (!holder.isSelf && message.getHasread())) {
                    holder.unreadImage.setVisibility(View.GONE);
                } else {
                    holder.unreadImage.setVisibility(View.VISIBLE);
                }

                if(StringUtils.isNotEmpty(GroupChatManager.getInstance(context).getGroupInfo().getChat_background_path())){
                    holder.voiceDurationText.setTextColor(Color.parseColor("#ffffff"));
                }
            }break;
            case "[发红包]": {
                holder.redBagLayout.setVisibility(View.VISIBLE);

                // The red bag text is JSON for WxRedBagBean, of which only bag_context is shown. A
                // null or empty text skips the parsing.
                if(message.getText()!= null && !message.getText().equals("")){
                    Gson gson = new Gson();
                    WxRedBagBean redBagBean = gson.fromJson(message.getText(),WxRedBagBean.class);
                    holder.redBagText.setText(redBagBean.getBag_context());
                }

                // The claimed look is kept only on the view, not on the message, so a reused row
                // first gets the layout's unclaimed state back. Own bags switch to hongbao_m,
                // others' to hongbao.
                holder.redBagLayout.setBackgroundResource(0);
                holder.redBagStateText.setText(null);
                holder.redBagLayout.setOnClickListener(view -> {
                    if (holder.isSelf) {
                        holder.redBagLayout.setBackgroundResource(R.mipmap.hongbao_m);
                        holder.redBagStateText.setText("红包已领取");
                    } else {
                        holder.redBagLayout.setBackgroundResource(R.mipmap.hongbao);
                        holder.redBagStateText.setText("红包已领取");
                    }
                });
            }break;
            case "[图片]": {
                // The picture is first fetched as a Bitmap only to read its size. A new target is
                // created for each bind.
                holder.pictureImage.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(message.getText())
                        .asBitmap()
                        .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
                                if (holder.pictureImage.getTag(R.id.iv_tupian) != message) {
                                    return;
                                }
                                // Width and height within 10 pixels count as square. A 400x405
                                // bitmap gets a fixed 150dp by 150dp box, while a 400x600 one
                                // keeps WRAP_CONTENT, so the second load sets the view's size.
                                if(Math.abs(resource.getHeight() - resource.getWidth()) < 10){
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.pictureImage.getLayoutParams();
                                    params.width = DensityUtil.dp2px(context, 150);
                                    params.height = DensityUtil.dp2px(context, 150);
                                    holder.pictureImage.setLayoutParams(params);
                                }else{
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.pictureImage.getLayoutParams();
                                    params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                    params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                    holder.pictureImage.setLayoutParams(params);
                                }

                                // The same source is loaded again into the view with 4dp rounded
                                // corners, after the size has been set.
                                Glide.with(context).load(message.getText())
                                        .bitmapTransform(new Transformation[]{new RoundedCornersTransformation(context,
                                                DensityUtil.dp2px(context, 4), 0)})
                                        .into(holder.pictureImage);
                            }
                        });

            }break;
            case "[表情]": {
                holder.emojiImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(message.getText()).into(holder.emojiImage);
            }break;
            case "[视频聊天]": {
                holder.videoChatLayout.setVisibility(View.VISIBLE);
                holder.videoChatText.setText(message.getText());
            }break;
            // Voice calls reuse the video-call bubble; only the text differs.
            case "[语音聊天]": {
                holder.videoChatLayout.setVisibility(View.VISIBLE);
                holder.videoChatText.setText(message.getText());
            }break;
            case "[收钱]": {
                holder.moneyLayout.setVisibility(View.VISIBLE);
                holder.moneyText.setText("\uffe5"+message.getText()+".00");
            }break;
            case "[转账]":{

            }break;
            case "[名片]": {
                holder.personCardLayout.setVisibility(View.VISIBLE);

                try {
                    // The card's text is the uid of the user on the card in decimal. The card's
                    // avatar and name come from DbAccess in the same way as a sender's, and the
                    // shown number comes from other.
                    Glide.with(context).load(Integer.valueOf(getUserAvatar(Long.valueOf(message.getText()))))
                            .into(holder.personCardAvatar);
                } catch (Exception e) {
                    Glide.with(context).load(getUserAvatar(Long.valueOf(message.getText())))
                            .into(holder.personCardAvatar);
                }

                holder.personCardName.setText(getUserName(Long.valueOf(message.getText())));
                holder.personCardNumber.setText(message.getOther());
            }break;
            case "[转发]": {
                holder.forwardLayout.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                // The text is JSON for WxArticleBean. Like an avatar, image_path may be a resource
                // id as decimal text, tried first, or any other Glide source.
                WxArticleBean articleBean = gson.fromJson(message.getText(), WxArticleBean.class);

                try {
                    Glide.with(context).load(Integer.valueOf(articleBean.getImage_path())).
                            into(holder.forwardIcon);
                } catch (Exception e) {
                    Glide.with(context).load(articleBean.getImage_path()).
                            into(holder.forwardIcon);
                }

                holder.forwardTitle.setText(articleBean.getTitle());
                holder.forwardText.setText(articleBean.getContext());
            }break;
            case "[视频]": {
                holder.videoLayout.setVisibility(View.VISIBLE);

                // The text is the thumbnail source, drawn with 8dp rounded corners. other holds
                // the duration label.
                Glide.with(context).load(message.getText())
                        .bitmapTransform(new Transformation[]{new RoundedCornersTransformation(context,
                                DensityUtil.dp2px(context, 8), 0)})
                        .into(holder.videoImage);

                holder.videoTime.setText(message.getOther());
            }break;
        }
    }

}
