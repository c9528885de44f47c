/*
 * Lists editable comment strings for a moment and turns them into text rows. The list is the
 * caller's own or, when null, a new empty one. addItem, replaceItem and the delete icon change it
 * in place and call notifyDataSetChanged. bindItem splits each string on RecordKeys font tags into
 * an author line and the comment body. joinItems and splitItems convert such a list to one
 * delimited string and back.
 */
package com.gtdev5.zgjt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.geetol.mylibrary.util.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.constant.RecordKeys;

import java.util.ArrayList;
import java.util.List;

public class WxMomentSuggestSetAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<String> items;
    private OnSuggestDeleteListener listener;


    public WxMomentSuggestSetAdapter(Context context, List<String> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = list;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
    }

    /**
     * Each item is followed by the delimiter, the last one too: ["a", "b"] gives
     * "a/#zeoysugest#/b/#zeoysugest#/", and null gives "".
     */
    public static String joinItems(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String s : list) {
                sb.append(s);
                sb.append("/#zeoysugest#/");
            }
        }
        return sb.toString();
    }

    /**
     * String.split drops trailing empty pieces, so the string above returns ["a", "b"]; empty
     * items in the middle survive but trailing ones are lost. Null or empty input yields an empty
     * list. The delimiter holds no regex metacharacters, so split matches it literally.
     */
    public static List<String> splitItems(String items) {
        List<String> list = new ArrayList<>();
        list.clear();
        if (!StringUtils.isEmpty(items)) {
            String[] arr = items.split("/#zeoysugest#/");
            for (String s : arr) {
                s = s.replace("/#zeoysugest#/", "");
                list.add(s);
            }
        }
        return list;
    }

    public void addItem(String item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public List<String> getItems() {
        return items;
    }

    /**
     * Throws IndexOutOfBoundsException if position is not an existing index.
     */
    public void replaceItem(int position, String text) {
        // Removing and then adding at the same index keeps the other items in order.
        items.remove(position);
        items.add(position, text);
        notifyDataSetChanged();
    }

    public void setDeleteListener(OnSuggestDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_wxpay_set_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        bindItem(items.get(position), holder, position);

        return view;
    }

    private void bindItem(String text, ViewHolder holder, int position) {
        // After splitting on the close tag, piece 0 minus the open tag is the author. Three or
        // more pieces mean a reply: piece 1 minus "回复" and the open tag is the reply target, and
        // piece 2 minus its first character is the body. Exactly two pieces mean a plain comment
        // whose body is piece 1 minus its first character. E.g. with open tag O and pieces
        // ["OAnn", "回复OBob", "xhi"], line one reads "Ann (回复) Bob" and line two "hi".
        String[] texts = text.split(RecordKeys.fontTagClose);

        StringBuilder sb = new StringBuilder();
        String first = texts[0];
        first = first.replace(RecordKeys.fontColorTagOpen, "");
        sb.append(first);

        if (texts.length > 2) {
            String last = texts[2];
            last = last.substring(1);

            sb.append(" (回复) ");
            String replyTo = texts[1];
            replyTo = replyTo.replace("回复" + RecordKeys.fontColorTagOpen, "");
            sb.append(replyTo);

            holder.tvItemWxmainText2.setText(last);
        }

        if (texts.length == 2) {
            String comment = texts[1];
            comment = comment.substring(1);

            sb.append(" (评论)");
            holder.tvItemWxmainText2.setText(comment);
        }

        holder.tvItemWxmianText1.setText(sb.toString());

        // The shared item layout's charge view is not used for comments.
        holder.tvPaycharge.setVisibility(View.GONE);

        if (listener != null) {
            // The listener is told the index before the item is removed, so it sees the list as it
            // was. The click listener is only attached when a listener was set before this bind.
            holder.ivItemWxmainDelete.setOnClickListener(v -> {
                listener.onDelete(position);
                items.remove(position);
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Receives the list index of the comment about to be removed.
     */
    public interface OnSuggestDeleteListener {
        void onDelete(int position);
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_wxmian_text1)
        TextView tvItemWxmianText1;
        @BindView(R.id.tv_item_wxmain_text2)
        TextView tvItemWxmainText2;
        @BindView(R.id.tv_paycharge)
        TextView tvPaycharge;
        @BindView(R.id.iv_item_wxmain_delete)
        ImageView ivItemWxmainDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
