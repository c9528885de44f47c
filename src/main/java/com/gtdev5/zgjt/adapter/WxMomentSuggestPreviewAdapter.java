package com.gtdev5.zgjt.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gtdev5.zgjt.R;

import java.util.List;

/**
 * Comment list of one moment in the preview. Each string is stored as WxMomentBaseSuggestAddActivity
 * builds it, with the names in RecordKeys' font tags: "<name>:text" or "<name>回复<name>:text".
 * The tags are rendered, so a row reads "A:text" or "A回复B:text" with the names in link blue.
 */
public class WxMomentSuggestPreviewAdapter extends BaseAdapter {

    private List<String> suggestions;
    private LayoutInflater inflater;

    /**
     * The list is kept by reference.
     */
    public WxMomentSuggestPreviewAdapter(Context context, List<String> suggestions) {
        this.suggestions = suggestions;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Read live from the list passed in. Edits show after notifyDataSetChanged.
        return suggestions.size();
    }

    @Override
    public Object getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wxmoment_suggest_layout, null);
            textView = (TextView) convertView.findViewById(R.id.tv_suggest);
            // The tag is the TextView itself. A row has a single view, so no holder class is
            // needed.
            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }
        // The whole string is parsed as HTML, not only the name tags. Any tag-like text or entity
        // typed into a comment is interpreted too.
        textView.setText(Html.fromHtml(suggestions.get(position)));
        return convertView;
    }
}
