/*
 * ListView adapter that shows each string as a labelled cell with a fixed icon. When a Handler is
 * given, each cell also gets a corner icon: delete when type is "my", add otherwise. Tapping the
 * corner icon sends a Message with what set to 1 or 2 and arg1 set to the cell's position. The
 * two-argument constructor leaves the handler and type null, so its corner icons stay hidden and
 * type is never read.
 */
package com.zentaria.ipebg.ndasign.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentaria.ipebg.ndasign.R;

import java.util.List;

public class StringGridAdapter extends BaseAdapter {

    private Context context;
    private List<String> strings;

    private Handler messageHandler;

    /**
     * Only compared with "my". It must be non-null whenever a handler is given, because equals is
     * called on it.
     */
    private String type;  //判断是我的模块还是其他模块

    public StringGridAdapter(List<String> list, Context context, Handler handler, String type) {
        strings = list;
        this.context = context;
        messageHandler = handler;
        this.type = type;
    }

    /**
     * With no handler, getView hides every corner icon and never reads type.
     */
    public StringGridAdapter(List<String> list, Context context) {
        strings = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return strings.size();
    }

    @Override
    public Object getItem(int position) {
        // This always returns an empty string, so callers must read the list directly to get a
        // label.
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        StringGridViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_mygridview, null);
            holder = new StringGridViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.item_mygridview_iv);
            holder.cornerIcon = (ImageView) convertView.findViewById(R.id.item_mygridview_topiv);
            holder.labelText = (TextView) convertView.findViewById(R.id.item_mygridview_tv);
            convertView.setTag(holder);
        } else {
            holder = (StringGridViewHolder) convertView.getTag();
        }


        if (position == strings.size()) {
            holder.cornerIcon.setVisibility(View.GONE);
        } else {
            if (messageHandler != null) {
                holder.cornerIcon.setVisibility(View.VISIBLE);
                // "my" marks cells that can be removed (delete icon); any other value marks cells
                // that can be added.
                if (type.equals("my")) {
                    holder.cornerIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.delete));
                } else {
                    holder.cornerIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.add));
                }
                // The position is stored in the tag so that the click reads the cell's current
                // position, even after the view is recycled.
                holder.cornerIcon.setTag(position);
                holder.cornerIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Message msg = new Message();
                        if (type.equals("my")) {
                            msg.what = 1;
                        } else {
                            msg.what = 2;
                        }
                        // arg1 carries the tagged position; the handler tells delete from add by
                        // what.
                        msg.arg1 = (int) view.getTag();
                        messageHandler.sendMessage(msg);
                    }
                });
            } else {
                // Without a handler there is nowhere to send clicks, so the corner icon is hidden.
                holder.cornerIcon.setVisibility(View.GONE);
            }

            // Every cell shows the same drawable; only the label text comes from the list.
            holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.baodaodanicon));
            holder.labelText.setText(strings.get(position));
        }

        return convertView;
    }

    class StringGridViewHolder {
        public ImageView iconView;
        public ImageView cornerIcon;
        public TextView labelText;
    }

}
