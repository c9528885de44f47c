/*
 * Renders a chat transcript in a list, drawing each message as a left-hand row for the other side
 * or a right-hand row for yourself, depending on its num field. getView picks the layout, creates
 * or reuses a MsgViewHolder, loads the row's avatar, then calls resetVisibility and bindMessage.
 * bindMessage switches on the message's mold string and turns on only the views for that kind:
 * text, picture, voice, call, time, system notice, red packet, transfer, video, sticker, contact
 * card, forwarded article or group invite. Contact cards look up the user through DbAccess by the
 * id held in the message text.
 */
package com.gtdev5.zgjt.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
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
import com.geetol.mylibrary.utils.StringUtils;
import com.google.gson.Gson;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.MsgAloneBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.bean.TransferBean;
import com.gtdev5.zgjt.bean.WxArticleBean;
import com.gtdev5.zgjt.bean.WxRedBagBean;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.callback.Marker;
import com.gtdev5.zgjt.util.DensityUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

//聊天消息的adapter
public class ChatMsgAdapter extends BaseAdapter {

    private static final String TAG = ChatMsgAdapter.class.getSimpleName();
    private Marker listener;
    /**
     * Created with the adapter and only ever released through release(); after release() it cannot
     * be used again.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private LayoutInflater inflater;
    private List<MsgAloneBean> msgList;
    private Context context;
    /**
     * Each avatar may hold either a drawable resource id written as digits or a path or URL;
     * getView tries the numeric form first.
     */
    private String selfAvatar, otherAvatar; // 自己头像和对方头像
    private String selfName, otherName; // 自己名字和对方名字
    private String themeTag; //主题标记

    public ChatMsgAdapter(Context context, List<MsgAloneBean> msgList, String selfAvatar, String otherAvatar, String selfName, String otherName, String themeTag) {
        this.context = context;
        this.msgList = msgList;
        this.selfAvatar = selfAvatar;
        this.otherAvatar = otherAvatar;
        this.selfName = selfName;
        this.otherName = otherName;
        this.themeTag = themeTag;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(Marker listener) {
        this.listener = listener;
    }

    // The screen calls this when it is destroyed, so the player's native resources are freed.
    public void release() {
        mediaPlayer.release();
    }

    @Override
    public int getCount() {
        return msgList.size();
    }

    @Override
    public Object getItem(int position) {
        return msgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two row layouts, left and right; must agree with the 0/1 values returned by
        // getItemViewType, or ListView would hand back a recycled view of the wrong layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // num=1 表示自己，0表示对方
        int num = msgList.get(position).getNum();
        // Any num other than 1 (for example 0 or 2) is drawn as the other side's row, type 0.
        return num == 1 ? 1 : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only the holder for this row's type is set; the other stays null and is never read on
        // that path.
        MsgViewHolder selfHolder = null;
        MsgViewHolder otherHolder = null;
        final MsgAloneBean msg = msgList.get(position);
        int type = getItemViewType(position);
        // ListView only passes back a convertView of the same view type, so a recycled view always
        // carries the tag for this type's holder.
        if (convertView == null) {
            switch (type) {
                case 0:
                    convertView = inflater.inflate(R.layout.chatting_item_msg_text_left, null);
                    otherHolder = new MsgViewHolder();
                    bindViews(otherHolder, convertView);
                    // Each type stores its holder under its own tag key, and isSelf is fixed when
                    // the holder is created, so it always matches the row's layout side.
                    convertView.setTag(R.id.tag_second, otherHolder);
                    otherHolder.isSelf = false;
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.chatting_item_msg_text_right, null);
                    selfHolder = new MsgViewHolder();
                    selfHolder.isSelf = true;
                    bindViews(selfHolder, convertView);
                    convertView.setTag(R.id.tag_first, selfHolder);
                    break;
            }
        } else {
            switch (type) {
                case 0:
                    otherHolder = (MsgViewHolder) convertView.getTag(R.id.tag_second);
                    break;
                case 1:
                    selfHolder = (MsgViewHolder) convertView.getTag(R.id.tag_first);
                    break;
            }
        }

        // 设置数据
        switch (type) {
            case 0:
                try {
                    // Integer.valueOf succeeds only when the avatar string is all digits, which
                    // Glide loads as a resource id; a file path or URL throws
                    // NumberFormatException and falls back to loading the string itself.
                    Glide.with(context).load(Integer.valueOf(otherAvatar)).into(otherHolder.userHead);
                } catch (Exception e) {
                    Glide.with(context).load(otherAvatar).into(otherHolder.userHead);
                }
                // Must run before bindMessage: the row may be recycled from a message of another
                // kind, and bindMessage only turns on the views it needs.
                resetVisibility(otherHolder);
                bindMessage(otherHolder, msg, type);
                break;
            case 1:
                try {
                    Glide.with(context).load(Integer.valueOf(selfAvatar)).into(selfHolder.userHead);
                } catch (Exception e) {
                    Glide.with(context).load(selfAvatar).into(selfHolder.userHead);
                }
                resetVisibility(selfHolder);
                bindMessage(selfHolder, msg, type);
                break;
        }

        return convertView;
    }


    /**
     * Looks up every child view once, when the row is first inflated; both layouts must contain
     * all these ids, because resetVisibility and bindMessage use each one without a null check.
     */
    private void bindViews(MsgViewHolder holder, View convertView) {
        holder.sendTime = (TextView) convertView.findViewById(R.id.tv_sendtime);
        holder.systemMsg = (TextView) convertView.findViewById(R.id.tv_msgsystemmsg);
        holder.userName = (TextView) convertView.findViewById(R.id.tv_username);
        holder.chatContent = (TextView) convertView.findViewById(R.id.tv_chatcontent);
        holder.userHead = (ImageView) convertView.findViewById(R.id.iv_userhead);
        holder.grabRedBagLayout = convertView.findViewById(R.id.ll_hongbao_lingqu);
        holder.grabRedBagText = convertView.findViewById(R.id.tv_hongbao_lingqu);
        holder.voiceLayout = convertView.findViewById(R.id.ll_duihua_yuying);
        holder.voiceIcon = convertView.findViewById(R.id.iv_yuying);
        holder.voiceTime = convertView.findViewById(R.id.tv_yuying_time);
        holder.voiceUnread = convertView.findViewById(R.id.iv_yuying_weidu);
        holder.redBagLayout = convertView.findViewById(R.id.ll_duihua_hb);
        holder.redBagText = convertView.findViewById(R.id.tv_duihua_hb);
        holder.redBagState = convertView.findViewById(R.id.tv_duihua_hb_state);
        holder.transferLayout = convertView.findViewById(R.id.ll_duihua_zz);
        holder.transferText = convertView.findViewById(R.id.tv_duihua_zz);
        holder.transferAmount = convertView.findViewById(R.id.tv_duihua_zz2);
        holder.videoChatLayout = convertView.findViewById(R.id.ll_duihua_sp);
        holder.videoChatText = convertView.findViewById(R.id.tv_duihua_sp);
        holder.videoChatIcon = convertView.findViewById(R.id.iv_shipingicon);
        holder.pictureImage = convertView.findViewById(R.id.iv_tupian);
        holder.imageContainer = convertView.findViewById(R.id.rl_chat_imageview);
        holder.videoLayout = convertView.findViewById(R.id.cl_msg_vedio);
        holder.videoThumb = convertView.findViewById(R.id.iv_video_imag);
        holder.videoDuration = convertView.findViewById(R.id.tv_vedio_time);
        holder.emojiImage = convertView.findViewById(R.id.iv_bigemoji);
        holder.personCardLayout = convertView.findViewById(R.id.cl_personcard);
        holder.personCardHead = convertView.findViewById(R.id.iv_personcard_head);
        holder.personCardName = convertView.findViewById(R.id.tv_personcard_name);
        holder.personCardNumber = convertView.findViewById(R.id.tv_personcard_number);
        holder.forwardLayout = convertView.findViewById(R.id.cl_zhuanfa);
        holder.forwardIcon = convertView.findViewById(R.id.iv_zhuanfa_icon);
        holder.forwardTitle = convertView.findViewById(R.id.tv_zhuanfa_title);
        holder.forwardText = convertView.findViewById(R.id.tv_zhuanfa_text);
    }

    // 重置各控件的显示状态
    private void resetVisibility(MsgViewHolder holder) {
        // Hides every message-kind view and shows the avatar, giving bindMessage a blank row; the
        // time and system-notice kinds then hide the avatar again.
        holder.imageContainer.setVisibility(View.GONE);
        holder.sendTime.setVisibility(View.GONE);
        holder.userName.setVisibility(View.GONE);
        holder.chatContent.setVisibility(View.GONE);
        holder.userHead.setVisibility(View.VISIBLE);
        holder.grabRedBagLayout.setVisibility(View.GONE);
        holder.voiceLayout.setVisibility(View.GONE);
        holder.voiceIcon.setVisibility(View.GONE);
        holder.voiceTime.setVisibility(View.GONE);
        holder.redBagLayout.setVisibility(View.GONE);
        holder.transferLayout.setVisibility(View.GONE);
        holder.videoChatLayout.setVisibility(View.GONE);
        holder.pictureImage.setVisibility(View.GONE);
        holder.videoLayout.setVisibility(View.GONE);
        holder.emojiImage.setVisibility(View.GONE);
        holder.personCardLayout.setVisibility(View.GONE);
        holder.forwardLayout.setVisibility(View.GONE);
        holder.systemMsg.setVisibility(View.GONE);
    }

    // 执行数据填充
    private void bindMessage(MsgViewHolder holder, final MsgAloneBean msg, final int viewType) {
        // Shown by default for every kind; only the time kind hides it again.
        holder.imageContainer.setVisibility(View.VISIBLE);
        // The message this row shows now. A picture that finishes loading for an earlier message
        // of a reused row is dropped.
        holder.pictureImage.setTag(R.id.iv_tupian, msg);
        // Each case makes its own views visible; an unknown mold string matches no case and leaves
        // an empty bubble container with the avatar.
        switch (msg.getMold()) {
            case "[文本]":
                holder.chatContent.setVisibility(View.VISIBLE);
                holder.chatContent.setText(msg.getText());
                break;
            case "[图片]":
                holder.pictureImage.setVisibility(View.VISIBLE);
                // The bitmap is loaded first only to measure it; the image view's size is chosen
                // from that, and then the same source is loaded again into the view with rounded
                // corners.
                Glide.with(context).load(msg.getText()).asBitmap().into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> animation) {
                        // Without this check, a slow load from the row's previous message would
                        // overwrite the current one after scrolling.
                        if (holder.pictureImage.getTag(R.id.iv_tupian) != msg) {
                            return;
                        }
                        // Images within 10 px of square are pinned to 150 dp by 150 dp. For
                        // example, 300×305 (difference 5) becomes the fixed square, while 400×300
                        // (difference 100) uses wrap_content.
                        if (Math.abs(resource.getHeight() - resource.getWidth()) < 10) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.pictureImage.getLayoutParams();
                            layoutParams.width = DensityUtil.dp2px(context, 150);
                            layoutParams.height = DensityUtil.dp2px(context, 150);
                            holder.pictureImage.setLayoutParams(layoutParams);
                        } else {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.pictureImage.getLayoutParams();
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            holder.pictureImage.setLayoutParams(layoutParams);
                        }

                        // Corners are rounded with a 4 dp radius, and the margin is 0.
                        Glide.with(context).load(msg.getText())
                                .bitmapTransform(new Transformation[]{new RoundedCornersTransformation(context, DensityUtil.dp2px(context, 4), 0)})
                                .into(holder.pictureImage);
                    }
                });
                break;
            case "[语音]":
                holder.voiceLayout.setVisibility(View.VISIBLE);
                holder.voiceIcon.setVisibility(View.VISIBLE);
                holder.voiceTime.setVisibility(View.VISIBLE);
                holder.voiceTime.setText(msg.getText() + "\"");
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.voiceIcon.getLayoutParams();
                // The width grows linearly with duration: 80 dp plus seconds × 124 dp / 60, using
                // integer division in pixels. At density 2, a 30-second clip gives 160 + 30×248/60
                // = 160 + 124 = 284 px (142 dp), and a 60-second clip gives 204 dp.
                layoutParams.width = DensityUtil.dp2px(context, 80) + (Integer.valueOf(msg.getText()) * DensityUtil.dp2px(context, 124) / 60);
                holder.voiceIcon.setLayoutParams(layoutParams);
                // 判断语音未读
                if (!holder.isSelf && !msg.getHasread()) {
                    // The unread dot is shown only on the other side's rows whose message is not
                    // yet read; your own voice messages never show it.
                    holder.voiceUnread.setVisibility(View.VISIBLE);
                } else {
                    holder.voiceUnread.setVisibility(View.GONE);
                }
                // 设置了主题时
                if (StringUtils.isNotEmpty(themeTag)) {
                    // The theme is fixed for the adapter's lifetime, so every voice row in this
                    // list gets the same white duration text.
                    holder.voiceTime.setTextColor(Color.parseColor("#ffffff"));
                }
                break;
            case "[视频聊天]":
                holder.videoChatLayout.setVisibility(View.VISIBLE);
                holder.videoChatText.setText(msg.getText());
                if (holder.isSelf) {
                    holder.videoChatIcon.setImageResource(R.mipmap.shipin_s);
                } else {
                    holder.videoChatIcon.setImageResource(R.mipmap.shexj_o);
                }
                break;
            case "[语音聊天]":
                holder.videoChatLayout.setVisibility(View.VISIBLE);
                holder.videoChatText.setText(msg.getText());
                if (holder.isSelf) {
                    holder.videoChatIcon.setImageResource(R.mipmap.yuyin_m);
                } else {
                    holder.videoChatIcon.setImageResource(R.mipmap.yuiyin_o);
                }
                break;
            case "[时间]":
                // Time stamps are centred separators: the bubble and avatar are hidden, and only
                // the time label shows.
                holder.imageContainer.setVisibility(View.GONE);
                holder.userHead.setVisibility(View.GONE);
                holder.sendTime.setVisibility(View.VISIBLE);
                holder.sendTime.setText(msg.getText());
                // 设置了主题时
                if (StringUtils.isNotEmpty(themeTag)) {
                    holder.sendTime.setTextColor(Color.parseColor("#000000"));
                    holder.sendTime.setBackgroundResource(R.drawable.shape_time_bg2);
                }
                break;
            case "[系统提示]":
                holder.userName.setVisibility(View.GONE);
                holder.userHead.setVisibility(View.GONE);
                holder.systemMsg.setVisibility(View.VISIBLE);
                String txt = msg.getText();
                // Only the "you recalled a message" notice that is flagged as read gets the blue
                // "re-edit" suffix; any other notice text is rendered as is.
                if (txt.equals("你撤回了一条消息") && msg.getHasread()) {
                    txt += "<font color=#576b95> 重新编辑</font>";
                }
                // The text is parsed as HTML, so the font tag above is rendered as coloured text
                // rather than shown literally.
                holder.systemMsg.setText(Html.fromHtml(txt));
                break;
            case "[发红包]":
                holder.redBagLayout.setVisibility(View.VISIBLE);
                // The message text holds a JSON WxRedBagBean, and its bag_context field becomes
                // the packet's caption; null or empty text skips parsing.
                if (msg.getText() != null && !msg.getText().equals("")) {
                    Gson gson = new Gson();
                    WxRedBagBean redBag = gson.fromJson(msg.getText(), WxRedBagBean.class);
                    holder.redBagText.setText(redBag.getBag_context());
                }
                // The click changes only these views. Nothing is written back to msg, so a rebind
                // puts back the layout's state (no background, no state text) first.
                holder.redBagLayout.setBackgroundResource(0);
                holder.redBagState.setText(null);
                // The opened look depends on the side: hongbao_m for your own rows and hongbao for
                // the other side's, both with the "红包已领取" text.
                holder.redBagLayout.setOnClickListener(v -> {
                    // 对话红包点击后发生变化
                    if (holder.isSelf) {
                        holder.redBagLayout.setBackgroundResource(R.mipmap.hongbao_m);
                        holder.redBagState.setText("红包已领取");
                    } else {
                        holder.redBagLayout.setBackgroundResource(R.mipmap.hongbao);
                        holder.redBagState.setText("红包已领取");
                    }
                });
                break;
            case "[收红包]":
                holder.userHead.setVisibility(View.GONE);
                holder.grabRedBagLayout.setVisibility(View.VISIBLE);
                // viewType 1 is the self row: "你领取了<otherName>的".
                // Otherwise it is "<otherName>领取了你的".
                if (viewType == 1) {
                    holder.grabRedBagText.setText("你领取了" + otherName + "的");
                } else {
                    holder.grabRedBagText.setText(otherName + "领取了你的");
                }
                // 设置了主题时
                if (StringUtils.isNotEmpty(themeTag)) {
                    holder.grabRedBagText.setTextColor(Color.parseColor("#3c2c2e"));
                    holder.grabRedBagLayout.setBackgroundResource(R.drawable.shape_time_bg2);
                }
                break;
            case "[转账]":
                holder.transferLayout.setVisibility(View.VISIBLE);
                // A reused row may still have the received background of a tapped transfer or of
                // "[收钱]".
                holder.transferLayout.setBackgroundResource(0);
                if (msg.getText() != null && !msg.getText().equals("")) {
                    Gson gson = new Gson();
                    TransferBean transfer = gson.fromJson(msg.getText(), TransferBean.class);
                    // A custom note from the JSON wins; otherwise the caption depends on the side:
                    // "转账给<otherName>" on your row, "转账给你" on theirs.
                    if (StringUtils.isNotEmpty(transfer.getTran_context())) {
                        holder.transferText.setText(transfer.getTran_context());
                    } else {
                        // 根据是谁的位置转帐判断内容提示
                        if (holder.isSelf) {
                            holder.transferText.setText("转账给" + otherName);
                        } else {
                            holder.transferText.setText("转账给你");
                        }
                    }
                    holder.transferAmount.setText("￥" + transfer.getTran_change());
                }
                // Tapping marks the transfer as received for display only: the side-specific
                // received background is set, and the note, if any, is prefixed with "已被领取-".
                holder.transferLayout.setOnClickListener(v -> {
                    if (holder.isSelf) {
                        holder.transferLayout.setBackgroundResource(R.mipmap.zhuanz_ms);
                    } else {
                        holder.transferLayout.setBackgroundResource(R.mipmap.zhuanz_os);
                    }
                    Gson gson = new Gson();
                    TransferBean transfer = gson.fromJson(msg.getText(), TransferBean.class);
                    // Empty or null text parses to null (the bind above skips parsing it).
                    if (transfer != null && StringUtils.isNotEmpty(transfer.getTran_context())) {
                        holder.transferText.setText("已被领取-" + transfer.getTran_context());
                    } else {
                        holder.transferText.setText("已被领取");
                    }
                });
                break;
            case "[收钱]":
                holder.transferLayout.setVisibility(View.VISIBLE);
                // Received-money rows use the same transfer views but start in the received state,
                // with the "已收钱" text and the side-specific background.
                if (msg.getText() != null && !msg.getText().equals("")) {
                    Gson gson = new Gson();
                    TransferBean transfer = gson.fromJson(msg.getText(), TransferBean.class);
                    holder.transferText.setText("已收钱");
                    holder.transferAmount.setText("￥" + transfer.getTran_change());
                    if (holder.isSelf) {
                        holder.transferLayout.setBackgroundResource(R.mipmap.zhuanz_ms);
                    } else {
                        holder.transferLayout.setBackgroundResource(R.mipmap.zhuanz_os);
                    }

                }
                // Clears any click handler left on a recycled transfer row, so tapping a
                // received-money row changes nothing.
                holder.transferLayout.setOnClickListener(null);
                break;
            case "[视频]":
                holder.videoLayout.setVisibility(View.VISIBLE);
                // The message text is the video thumbnail source, drawn with 8 dp rounded corners;
                // the duration label comes from otherString.
                Glide.with(context)
                        .load(msg.getText())
                        .bitmapTransform(new Transformation[]{new RoundedCornersTransformation(context, DensityUtil.dp2px(context, 8), 0)})
                        .into(holder.videoThumb);
                holder.videoDuration.setText(msg.getOtherString());
                break;
            case "[表情]":
                holder.emojiImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(msg.getText()).into(holder.emojiImage);
                break;
            case "[名片]":
                holder.personCardLayout.setVisibility(View.VISIBLE);
                try {

                    // The message text is a user id. getUserAvatar returns either the stored
                    // image, or the launcher icon's resource id as digits when no user is found,
                    // so the numeric load is tried first and the string load is the fallback.
                    Glide.with(context).load(Integer.valueOf(getUserAvatar(Long.valueOf(msg.getText())))).into(holder.personCardHead);
                } catch (Exception e) {
                    Glide.with(context).load(getUserAvatar(Long.valueOf(msg.getText()))).into(holder.personCardHead);
                }
                // otherString supplies the number shown under the name on the card.
                holder.personCardName.setText(getUserName(Long.valueOf(msg.getText())));
                holder.personCardNumber.setText(msg.getOtherString());
                break;
            case "[转发]":
                holder.forwardLayout.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                // The message text holds a JSON WxArticleBean giving the article's image, title
                // and body.
                WxArticleBean article = gson.fromJson(msg.getText(), WxArticleBean.class);
                // 图片可能是资源id，也可能是路径
                try {
                    Glide.with(context).load(Integer.valueOf(article.getImage_path())).into(holder.forwardIcon);
                } catch (Exception e) {
                    Glide.with(context).load(article.getImage_path()).into(holder.forwardIcon);
                }
                holder.forwardTitle.setText(article.getTitle());
                holder.forwardText.setText(article.getContext());
                break;
            case "[邀请入群]":
                holder.forwardLayout.setVisibility(View.VISIBLE);
                holder.forwardTitle.setText("邀请你加入群聊");
                // Builds "“<name>”  邀请你加入群聊<group>，进入可查看详情", using selfName on your own rows and
                // otherName on the other side's; otherString is the group name and the message
                // text is the group icon.
                StringBuilder inviteText = new StringBuilder();
                inviteText.append("“");
                if (holder.isSelf) {
                    inviteText.append(selfName);
                } else {
                    inviteText.append(otherName);
                }
                inviteText.append("”");
                inviteText.append("  ");
                inviteText.append("邀请你加入群聊").append(msg.getOtherString()).append("，进入可查看详情");
                holder.forwardText.setText(inviteText.toString());
                Glide.with(context).load(msg.getText()).into(holder.forwardIcon);
                break;
        }
    }

    /**
     * Returns null for a null id, the stored name when DbAccess finds the user, and otherwise the
     * app's name as a placeholder.
     */
    private String getUserName(Long id) {
        String name = null;
        if (id != null) {
            ShopUserBean user = DbAccess.findShopUser(id);
            if (user != null) {
                name = user.getName();
            } else {
                name = context.getString(R.string.app_name);
            }
        }
        return name;
    }

    /**
     * Returns null for a null id, the stored image when the user exists, and otherwise the
     * launcher icon's resource id as a decimal string, which callers turn back into an int.
     */
    private String getUserAvatar(Long id) {
        String avatar = null;
        if (id != null) {
            ShopUserBean user = DbAccess.findShopUser(id);
            if (user != null) {
                avatar = user.getImage();
            } else {
                avatar = String.valueOf(R.mipmap.ic_launcher_jtx);
            }
        }
        return avatar;
    }

    /**
     * Holds one row's child views so they are looked up only once; one holder is created per
     * inflated row and reused for as long as ListView recycles that row.
     */
    static class MsgViewHolder {
        public TextView sendTime;
        private TextView systemMsg;
        public TextView userName;
        public TextView chatContent;
        public ImageView userHead;
        public LinearLayout grabRedBagLayout;
        public TextView grabRedBagText;
        public LinearLayout voiceLayout;
        public ImageView voiceIcon;
        public TextView voiceTime;
        public ImageView voiceUnread;

        public LinearLayout redBagLayout;
        public TextView redBagText;
        private TextView redBagState;
        public LinearLayout transferLayout;
        public TextView transferText;
        public TextView transferAmount;
        public LinearLayout videoChatLayout;
        public TextView videoChatText;
        private ImageView videoChatIcon;

        public ImageView pictureImage;
        private RelativeLayout imageContainer;

        private ConstraintLayout videoLayout;
        private ImageView videoThumb;
        private TextView videoDuration;

        private ImageView emojiImage;
        private ConstraintLayout personCardLayout;
        private ImageView personCardHead;
        private TextView personCardName;
        private TextView personCardNumber;

        private ConstraintLayout forwardLayout;
        private ImageView forwardIcon;
        private TextView forwardTitle;
        private TextView forwardText;

        /**
         * Set once when the holder is created: true for the right-hand (type 1) layout.
         * bindMessage uses it to choose side-specific icons, captions and backgrounds.
         */
        public boolean isSelf;
    }
}
