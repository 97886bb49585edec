// Stand-in for rollviewpager's click listener (outside code that no registry serves).
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
