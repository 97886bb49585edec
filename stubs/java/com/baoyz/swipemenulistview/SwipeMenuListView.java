// Stand-in for swipemenulistview's list (outside code that no registry serves). A long press on a
// swipeable row stands for the swipe: it opens the row's menu, built by the creator, as a row of
// buttons; a button click reports its index to the menu item listener.
package com.baoyz.swipemenulistview;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private OnSwipeListener swipeListener;
    private OnMenuStateChangeListener menuStateChangeListener;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                ListAdapter adapter = getAdapter();
                if (menuCreator == null || !(adapter instanceof BaseSwipListAdapter)
                        || !((BaseSwipListAdapter) adapter).getSwipEnableByPosition(position)) {
                    return false;
                }
                openMenu(position);
                return true;
            }
        });
    }

    /**
     * Opens the menu of a row, as a completed swipe does.
     */
    public AlertDialog openMenu(final int position) {
        // Both swipe callbacks fire back to back before the menu opens. In the library they
        // bracket the user's drag: the start comes as the row begins to slide and the end when the
        // touch lifts.
        if (swipeListener != null) {
            swipeListener.onSwipeStart(position);
            swipeListener.onSwipeEnd(position);
        }
        // The creator is called again on every opening, so each open builds a fresh menu. The
        // library differs: it builds a row's menu once, when that row's view is first made, and
        // reuses it.
        final SwipeMenu menu = new SwipeMenu();
        menuCreator.create(menu);
        LinearLayout row = new LinearLayout(getContext());
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(row).create();
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            ImageButton button = new ImageButton(getContext());
            button.setBackground(item.background);
            button.setImageResource(item.icon);
            row.addView(button, new LinearLayout.LayoutParams(item.width, LinearLayout.LayoutParams.WRAP_CONTENT));
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menuItemClickListener == null || !menuItemClickListener.onMenuItemClick(position, menu, index)) {
                        dialog.dismiss();
                    }
                }
            });
        }
        dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface d) {
                if (menuStateChangeListener != null) {
                    menuStateChangeListener.onMenuClose(position);
                }
            }
        });
        dialog.show();
        if (menuStateChangeListener != null) {
            menuStateChangeListener.onMenuOpen(position);
        }
        return dialog;
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.swipeListener = listener;
    }

    public void setOnMenuStateChangeListener(OnMenuStateChangeListener listener) {
        this.menuStateChangeListener = listener;
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    public interface OnMenuStateChangeListener {
        void onMenuOpen(int position);

        void onMenuClose(int position);
    }
}
