/*
 * Flattens a list of ModelTypeBean groups into one RecyclerView sequence. Each group contributes a
 * header row with its name, then one row per model. Group g's header sits at the sizes of all
 * earlier groups plus g. Item rows show the model's icon and name, plus a corner icon: delete for
 * group 0, add for the other groups. When editable, tapping the corner icon posts a Message to the
 * handler, with what set to 1 or 2 and obj set to the model id. Tapping an item row forwards its
 * position, taken from the itemView tag, to ModelGridItemClickListener.
 */
package com.zentaria.ipebg.ndasign.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.ModelTypeBean;
import com.zentaria.ipebg.ndasign.utils.ImageLoader;
import com.zentaria.ipebg.ndasign.utils.NetworkUtils;

import java.util.List;

public class ModelGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;

    private ModelGridItemClickListener itemClickListener = null;

    /**
     * Receives the corner-icon messages; it is only used when editable is true.
     */
    private Handler messageHandler;

    List<ModelTypeBean> modelTypes;

    boolean editable = false;

    /**
     * Header and item rows share one holder class and layout; the type only decides which click
     * listener a row gets and how it is bound.
     */
    private static final int TYPE_HEADER = 0; //标题
    private static final int TYPE_ITEM = 1;  //正常显示模块

    public ModelGridAdapter(Context context, List<ModelTypeBean> list, Handler handler, boolean editable) {
        mContext = context;
        modelTypes = list;
        messageHandler = handler;
        this.editable = editable;
    }

    @Override
    public int getItemViewType(int position) {

        // Position 0 is always group 0's header.
        if (position == 0) {
            return TYPE_HEADER;
        }
        // Running total of earlier group sizes. With sizes [3, 2, 4], i=1 gives sum 3 and a header
        // at 4, and i=2 gives sum 5 and a header at 7, so headers are at 0, 4 and 7.
        int sum = 0;
        for (int i = 1; i < modelTypes.size(); i++) {
            sum = sum + modelTypes.get(i - 1).getModelList().size();
            if (position == sum + i) {
                return TYPE_HEADER;
            }
        }
        return TYPE_ITEM;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_HEADER:
                // Header rows get a null listener, so only item rows reach onClick.
                holder = new GridItemViewHolder(mContext, parent, null);
                break;
            case TYPE_ITEM:
                holder = new GridItemViewHolder(mContext, parent, this);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        int sum = 0;
        //区分不同的ViewType，绑定View
        switch (viewType) {
            case TYPE_HEADER:
                GridItemViewHolder header = (GridItemViewHolder) holder;
                if (position == 0) {
                    header.setTitle(modelTypes.get(0).getModelTypeName());
                }
                // This is the same scan as getItemViewType, repeated to find which group this
                // header belongs to.
                for (int i = 1; i < modelTypes.size(); i++) {
                    sum = sum + modelTypes.get(i - 1).getModelList().size();
                    if (position == sum + i) {
                        header.setTitle(modelTypes.get(i).getModelTypeName());
                    }
                }

                break;
            case TYPE_ITEM:
                GridItemViewHolder itemHolder = (GridItemViewHolder) holder;

                // Items are located through four fixed groups. The index in a group is position
                // minus the sizes of earlier groups minus the headers so far. With sizes 3 and 2,
                // position 6 gives 6-3-2=1, the second item of group 1. The last branch reads
                // group 3 and walks on to later groups.
                if (position < (modelTypes.get(0).getModelList().size() + 1)) {
                    // Group 0 items occupy positions 1 to size0, so position - 1 is the index.
                    // Group 0 is marked with tag 1 and the delete icon.
                    itemHolder.topIconView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.delete));
                    // These two tags are read back by the corner click listener, as what and obj
                    // respectively.
                    itemHolder.topIconView.setTag(R.id.item_mygridview_iv, 1);
                    itemHolder.topIconView.setTag(R.id.item_mygridview_topiv, modelTypes.get(0).getModelList().get(position - 1).getModelId());
                    itemHolder.setTitle(modelTypes.get(0).getModelList().get(position - 1).getModelName());
                    ImageLoader.load(mContext, Integer.valueOf(NetworkUtils.getIconResId(modelTypes.get(0).getModelList().get(position - 1).getIconCode())), itemHolder.iconView, R.mipmap.ic_launcher);
                } else if (position < (modelTypes.get(0).getModelList().size() + modelTypes.get(1).getModelList().size() + 2)) {
                    // Group 1 rows are marked with 2 and the add icon; every group after 0 is
                    // handled the same way.
                    itemHolder.topIconView.setTag(R.id.item_mygridview_iv, 2);
                    itemHolder.topIconView.setTag(R.id.item_mygridview_topiv, modelTypes.get(1).getModelList().get(position - modelTypes.get(0).getModelList().size() - 2).getModelId());
                    itemHolder.topIconView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.add));
                    itemHolder.setTitle(modelTypes.get(1).getModelList().get(position - modelTypes.get(0).getModelList().size() - 2).getModelName());
                    ImageLoader.load(mContext, Integer.valueOf(NetworkUtils.getIconResId(modelTypes.get(1).getModelList().get(position - modelTypes.get(0).getModelList().size() - 2).getIconCode())), itemHolder.iconView, R.mipmap.ic_launcher);
                } else if (position < (modelTypes.get(0).getModelList().size() + modelTypes.get(1).getModelList().size() + modelTypes.get(2).getModelList().size() + 3)) {
                    // Using sizes [3, 2, 4], group 2's header is at 7 and its items at 8 to 11, so
                    // position 9 gives 9-3-2-3 = 1.
                    itemHolder.topIconView.setTag(R.id.item_mygridview_iv, 2);
                    itemHolder.topIconView.setTag(R.id.item_mygridview_topiv, modelTypes.get(2).getModelList().get(position - modelTypes.get(0).getModelList().size() - modelTypes.get(1).getModelList().size() - 3).getModelId());
                    itemHolder.topIconView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.add));
                    itemHolder.setTitle(modelTypes.get(2).getModelList().get(position - modelTypes.get(0).getModelList().size() - modelTypes.get(1).getModelList().size() - 3).getModelName());
                    ImageLoader.load(mContext, Integer.valueOf(NetworkUtils.getIconResId(modelTypes.get(2).getModelList().get(position - modelTypes.get(0).getModelList().size() - modelTypes.get(1).getModelList().size() - 3).getIconCode())), itemHolder.iconView, R.mipmap.ic_launcher);
                } else {
                    // Group 3 and any later group: skip each earlier group's items and header.
                    int group = 3;
                    int index = position - modelTypes.get(2).getModelList().size() - modelTypes.get(1).getModelList().size() - modelTypes.get(0).getModelList().size() - 4;
                    // Each step moves past one whole group and its header. With sizes [3, 2, 4, 2,
                    // 5], position 17 starts at index 4, which is not below 2, so it becomes 4-3 =
                    // 1 in group 4, the second item there.
                    while (index >= modelTypes.get(group).getModelList().size()) {
                        index -= modelTypes.get(group).getModelList().size() + 1;
                        group++;
                    }
                    itemHolder.topIconView.setTag(R.id.item_mygridview_iv, 2);
                    itemHolder.topIconView.setTag(R.id.item_mygridview_topiv, modelTypes.get(group).getModelList().get(index).getModelId());
                    itemHolder.topIconView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.add));
                    itemHolder.setTitle(modelTypes.get(group).getModelList().get(index).getModelName());
                    ImageLoader.load(mContext, Integer.valueOf(NetworkUtils.getIconResId(modelTypes.get(group).getModelList().get(index).getIconCode())), itemHolder.iconView, R.mipmap.ic_launcher);
                }

                // When not editable, the corner icon is hidden and gets no listener, so no
                // messages are sent.
                if (!editable) {
                    itemHolder.topIconView.setVisibility(View.GONE);
                } else {
                    itemHolder.topIconView.setVisibility(View.VISIBLE);
                    // The tags are read when the click happens, so a recycled row reports the
                    // model it currently shows.
                    itemHolder.topIconView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // what is 1 for group 0 and 2 for later groups, and obj is the model
                            // id stored in the tag.
                            Message msg = new Message();
                            msg.what = (Integer) v.getTag(R.id.item_mygridview_iv);
                            msg.obj = v.getTag(R.id.item_mygridview_topiv);
                            messageHandler.sendMessage(msg);
                        }
                    });
                }

                break;
        }
        //将数据保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // The count is all models plus one header per group; sizes [3, 2, 4] give 9 + 3 = 12 rows,
        // positions 0 to 11.
        int total = 0;
        for (int i = 0; i < modelTypes.size(); i++) {
            total = total + modelTypes.get(i).getModelList().size();
        }
        return total + modelTypes.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The position comes from the itemView tag set at the end of onBindViewHolder.
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(ModelGridAdapter.ModelGridItemClickListener listener) {
        this.itemClickListener = listener;
    }


    public interface ModelGridItemClickListener {
        void onItemClick(View view, int position);
    }
}
