/*
 * Feeds a list view with preview rows of moments. Each row shows the author, text, pictures, place
 * and time, a delete label for the user's own moments, and a likes-and-comments block. getView
 * reuses a row's ViewHolder through the view tag and rebinds every part from the WxMomentBean at
 * that position. Which long texts are expanded is kept in expandedPositions, shared by all rows.
 * The "全文"/"收起" label listeners add or remove a position and call notifyDataSetChanged, so the
 * list calls getView again and redraws the text collapsed or full. Two or more pictures, and a
 * non-empty comment list, are each handed to a nested adapter built anew on every bind.
 */
package com.gtdev5.zgjt.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.geetol.mylibrary.util.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.bean.WxMomentBean;
import com.gtdev5.zgjt.widget.MaxGridView;
import com.gtdev5.zgjt.widget.MaxListView;

import java.util.ArrayList;
import java.util.List;

public class WxMomentPreviewAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stored as given and never replaced, so it must not be null: getCount and getView read it
     * directly.
     */
    private List<WxMomentBean> moments;
    private LayoutInflater inflater;
    /**
     * Compared with each author id to decide whether the delete label appears; a null value
     * matches no author.
     */
    private Long currentUserId;

    /**
     * 保存展开的消息位置
     */
    private List<Integer> expandedPositions;

    public WxMomentPreviewAdapter(Context context, List<WxMomentBean> moments, Long currentUserId) {
        this.context = context;
        this.moments = moments;
        this.inflater = LayoutInflater.from(context);
        this.currentUserId = currentUserId;
        // Starts with no expanded positions. Entries are list indices, so an expanded state stays
        // with an index, not with a particular moment, if the list changes.
        this.expandedPositions = new ArrayList<>();
        this.expandedPositions.clear();
    }

    @Override
    public int getCount() {
        return moments.size();
    }

    @Override
    public Object getItem(int position) {
        return moments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the index.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        WxMomentBean moment = moments.get(position);

        ViewHolder holder;
        // A row is inflated only when there is none to recycle. A recycled row brings the holder
        // stored in its tag, so each branch below must set every view an earlier moment may have
        // changed.
        if (view == null) {
            view = inflater.inflate(R.layout.item_wxmoment_preview_main_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        ShopUserBean user = moment.getUser();
        if (user == null) {
            // A moment without an author is shown as the app itself: id -1, the app name, and the
            // launcher icon's resource id written out as a decimal string.
            user = new ShopUserBean(-1l, context.getResources().getString(R.string.app_name), String.valueOf(R.mipmap.ic_launcher_jtx));
        }

        try {
            // An image string that parses as an integer is loaded as a drawable resource id; this
            // is how the fallback author's icon is drawn.
            Glide.with(context)
                    .load(Integer.valueOf(user.getImage()))
                    .into(holder.ivMomentUsericon);
        } catch (Exception e) {
            // Any other image string makes Integer.valueOf throw NumberFormatException and is
            // loaded as a URL or path instead. A null image also lands here.
            Glide.with(context)
                    .load(user.getImage())  //显示网络数据
                    .into(holder.ivMomentUsericon);
        }


        holder.tvUsername.setText(user.getName());
        //微信-正文
        if (StringUtils.isNotEmpty(moment.getWm_text())) {
            holder.tvMomenttext.setVisibility(View.VISIBLE);
            holder.tvMomenttext.setText(moment.getWm_text());
            // The row is measured at the list's width here, so getLineCount below counts this
            // text's lines even in a row that is new or not laid out since its last text.
            view.measure(View.MeasureSpec.makeMeasureSpec(viewGroup.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.UNSPECIFIED);

            //六行以后的给省略
            //大于六行 并且消息没有展开
            if (holder.tvMomenttext.getLineCount() > 6 && !expandedPositions.contains(position)) {
                holder.tvMomentTextmore.setVisibility(View.VISIBLE);
                holder.tvMomentTextmore.setText("全文");
                holder.tvMomenttext.setMaxLines(6);
                holder.tvMomentTextmore.setOnClickListener(v -> {
                    expandedPositions.add(position);

                    notifyDataSetChanged();
                });
                //展开
            } else if (holder.tvMomenttext.getLineCount() > 6 && expandedPositions.contains(position)) {
                holder.tvMomentTextmore.setVisibility(View.VISIBLE);
                // Expanded text is still capped at 100 lines; the "收起" label collapses it again.
                holder.tvMomenttext.setMaxLines(100);
                holder.tvMomentTextmore.setText("收起");
                holder.tvMomentTextmore.setOnClickListener(v -> {
                    // The Integer cast picks List.remove(Object), which drops the stored position.
                    // remove(int) would remove by index instead: with expandedPositions [5] and
                    // position 5 it would throw IndexOutOfBoundsException.
                    expandedPositions.remove((Integer) position);
                    notifyDataSetChanged();
                });

            } else {
                // With six lines or fewer, the limit is reset and the label hidden, because a
                // recycled row may still carry the six-line limit of an earlier, collapsed moment.
                holder.tvMomenttext.setMaxLines(100);
                holder.tvMomentTextmore.setVisibility(View.GONE);
            }
        } else {
            holder.tvMomenttext.setVisibility(View.GONE);
            holder.tvMomentTextmore.setVisibility(View.GONE);
        }


        //微信-9宫格
        holder.images = moment.getWm_images();

        // A null or empty picture list hides both the single image and the grid.
        if (holder.images == null || holder.images.size() == 0) {
            holder.ivSingleimage.setVisibility(View.GONE);
            holder.gv9image.setVisibility(View.GONE);
        }

        //只有1张的只显示单张图片
        if (holder.images != null && holder.images.size() == 1) {
            holder.ivSingleimage.setVisibility(View.VISIBLE);
            holder.gv9image.setVisibility(View.GONE);

            Glide.with(context)
                    .load(holder.images.get(0))
                    .into(holder.ivSingleimage);
        }

        // Two or more pictures go to the grid through a fresh WxMomentImagesAdapter.
        if (holder.images != null && holder.images.size() > 1) {
            holder.ivSingleimage.setVisibility(View.GONE);
            holder.gv9image.setVisibility(View.VISIBLE);

            //对4宫格进行处理
            if (holder.images.size() == 4) {
                // With four pictures, the list handed to the grid becomes five entries with an
                // empty string at index 2, e.g. [a, b, c, d] becomes [a, b, "", c, d]. The
                // moment's own list keeps its four entries.
                holder.addGridPlaceholder();
            }


            holder.imagesAdapter = new WxMomentImagesAdapter(context, holder.images);
            holder.gv9image.setAdapter(holder.imagesAdapter);
        }


        //微信-位置信息
        if (StringUtils.isNotEmpty(moment.getWm_address())) {
            holder.tvMomentLocation.setVisibility(View.VISIBLE);
            holder.tvMomentLocation.setText(moment.getWm_address());
        } else {
            holder.tvMomentLocation.setVisibility(View.GONE);
        }

        holder.tvMomentTime.setText(moment.getWm_sendtime());

        //不是自己的 不显示删除
        if (user.get_id().equals(currentUserId)) {
            holder.tvMomentDelete.setVisibility(View.VISIBLE);
        } else {
            holder.tvMomentDelete.setVisibility(View.GONE);
        }

        holder.suggestions = moment.getWm_msgs();
        // Four layouts follow. Comments and likes together show the list, the divider and the
        // likes line. Comments alone hide the divider and the likes line. Likes alone show the
        // likes line and hide the divider and the list. With neither, the whole bottom block is
        // hidden and its children are left as they were.
        if (holder.suggestions != null && holder.suggestions.size() != 0) {
            holder.llBottomZanSuggest.setVisibility(View.VISIBLE);
            holder.lvSuggest.setVisibility(View.VISIBLE);
            holder.suggestAdapter = new WxMomentSuggestPreviewAdapter(context, moment.getWm_msgs());
            holder.lvSuggest.setAdapter(holder.suggestAdapter);


            if (StringUtils.isNotEmpty(moment.getWm_zan())) {
                //赞和评论的分割线
                holder.vZanandsugestLine.setVisibility(View.VISIBLE);

                //赞
                holder.tvZan.setVisibility(View.VISIBLE);

                String zantext = moment.getWm_zan();
                // Three placeholder characters are put in front so the dianzhan ImageSpan can
                // replace indices 0 to 2. For example, likes "A,B" become "111A,B" and are drawn
                // as the icon followed by "A,B".
                zantext = "111" + zantext;
                ImageSpan span = new ImageSpan(context, R.mipmap.dianzhan);
                SpannableString spannableString = new SpannableString(zantext);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at its
                // edges, so it covers exactly the three prefix characters.
                spannableString.setSpan(span, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvZan.setText(spannableString);
            } else {
                holder.vZanandsugestLine.setVisibility(View.GONE);
                holder.tvZan.setVisibility(View.GONE);
            }
        } else {
            //下边点赞评论UI框
            if (StringUtils.isNotEmpty(moment.getWm_zan())) {
                holder.llBottomZanSuggest.setVisibility(View.VISIBLE);

                //赞和评论的分割线
                holder.vZanandsugestLine.setVisibility(View.GONE);

                //赞
                holder.tvZan.setVisibility(View.VISIBLE);

                holder.lvSuggest.setVisibility(View.GONE);

                String zantext = moment.getWm_zan();
                // Same icon prefix and span as in the comments branch above.
                zantext = "111" + zantext;
                ImageSpan span = new ImageSpan(context, R.mipmap.dianzhan);
                SpannableString spannableString = new SpannableString(zantext);
                spannableString.setSpan(span, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvZan.setText(spannableString);
            } else {
                holder.llBottomZanSuggest.setVisibility(View.GONE);
            }


        }


        return view;
    }


    /**
     * Holds the row's views, filled by the generated binding in ButterKnife.bind, plus the data
     * and nested adapters last bound to the row.
     */
    static class ViewHolder {
        @BindView(R.id.iv_moment_usericon)
        ImageView ivMomentUsericon;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_momenttext)
        TextView tvMomenttext;
        @BindView(R.id.tv_moment_textmore)
        TextView tvMomentTextmore;
        @BindView(R.id.gv_9image)
        MaxGridView gv9image;
        @BindView(R.id.iv_singleimage)
        ImageView ivSingleimage;
        @BindView(R.id.tv_moment_location)
        TextView tvMomentLocation;
        @BindView(R.id.tv_moment_time)
        TextView tvMomentTime;
        @BindView(R.id.tv_moment_delete)
        TextView tvMomentDelete;
        @BindView(R.id.iv_moment_suggest)
        ImageView ivMomentSuggest;
        @BindView(R.id.tv_zan)
        TextView tvZan;
        @BindView(R.id.v_zanandsugest_line)
        View vZanandsugestLine;
        @BindView(R.id.lv_suggest)
        MaxListView lvSuggest;
        @BindView(R.id.ll_bottom_zan_suggest)
        LinearLayout llBottomZanSuggest;

        /**
         * Pictures of the moment bound last; addGridPlaceholder may replace the list with a padded
         * copy.
         */
        private List<String> images;
        private WxMomentImagesAdapter imagesAdapter;

        private List<String> suggestions;
        private WxMomentSuggestPreviewAdapter suggestAdapter;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * 如果是4个图片，加一张占位图片
         */
        public void addGridPlaceholder() {
            // The guard repeats the caller's size check, so a second call on an already padded
            // five-entry list does nothing.
            if (images != null && images.size() == 4) {
                //对4宫格进行处理
                List<String> list = new ArrayList<>();
                list.addAll(images);

                list.add(2, "");
                images = list;
            }
        }

    }

}
