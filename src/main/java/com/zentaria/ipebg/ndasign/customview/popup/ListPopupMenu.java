/*
 * Shows a bottom-anchored popup that lists strings above a cancel row, and reports either the
 * tapped row or the cancel to one listener. The constructor inflates the layout and wraps it in a
 * MenuPopup that is full screen width and as tall as its content. showItems then binds the adapter
 * and both click handlers, and caps the height for long lists. The listener must be set before a
 * row is tapped, and show() displays the menu over the parent's window.
 */
package com.zentaria.ipebg.ndasign.customview.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.utils.ScreenUtils;

import java.util.List;

public class ListPopupMenu {
    private Activity                activity;
    private MenuPopup               popup;
    private ListView                listView;
    private TextView                cancelView;
    private View                    view;
    private ItemSelectListener      itemSelectListener;

    public ListPopupMenu( Activity activity ){
        this.activity = activity;
        initViews();
        if ( popup == null ) {
            // attachView sets the inflated layout as the window content, with the width of the
            // screen measured by MenuPopup and a content-wrapping height.
            popup = new MenuPopup(activity).attachView(view);
        }
    }

    /**
     * Centers the menu horizontally at the bottom with no offset; MenuPopup dims the activity
     * until it is dismissed.
     */
    public void show( View parent ){
        // 设置layout在PopupWindow中显示的位置
        popup.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void initViews(){
        view = View.inflate(activity, R.layout.pop_menu_other, null);
        listView = (ListView) view.findViewById( R.id.popMenuOther_listview );
        cancelView = (TextView) view.findViewById( R.id.popMenuOther_cancle );
    }


    /**
     * Each call replaces the adapter and both listeners. The items list is captured so that a
     * clicked position indexes the same list the adapter shows.
     */
    public void showItems( final List<String> items ){
        listView.setAdapter( new ArrayAdapter<String>( activity , R.layout.pop_menu_other_item , items ) );
        listView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row before setItemSelectListener has been called throws here, so the
                // listener must be registered first.
                if( itemSelectListener == null )
                    throw new NullPointerException( "onSexClickListener is null" );

                // Concatenating with "" turns a null element into the text "null" instead of
                // passing null.
                itemSelectListener.onItemSelected( true, items.get(position)+"" , position );
                popup.dismiss();
            }
        });

        cancelView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel is reported as false, an empty string and position -1, so callers can
                // tell it apart from any real row.
                itemSelectListener.onItemSelected( false , "" , -1 );
                popup.dismiss();
            }
        });

        // 如果item大小超出屏幕的1/3，那么设置高度，防止菜单过长
        int maxHeight = ScreenUtils.getScreenHeight()/3;
        // Each row is estimated at 45 dp. For example, 10 items at density 1 give 450; with a
        // screen height of 1200 the limit is 400, so the height is capped at 400.
        if (items.size()*ScreenUtils.dp2px(45) > maxHeight){
            // Below the limit, the height set by attachView stays. Once capped, a later call with
            // fewer items keeps this height, because nothing here resets it.
            popup.setPopupHeight( maxHeight );
        }
    }

    /**
     * 列表项选择监听器
     */
    public interface ItemSelectListener{
        /**
         *
         * @param isSelected true即从列表中选择某项结果；false则是取消
         * @param selected 选择的结果
         * @param position 选择的item位置
         */
        void onItemSelected( boolean isSelected, String selected , int position );
    }
    public void setItemSelectListener( ItemSelectListener itemSelectListener ){
        this.itemSelectListener = itemSelectListener;
    }
}
