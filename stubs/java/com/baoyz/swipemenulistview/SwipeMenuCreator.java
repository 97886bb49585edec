// Stand-in for swipemenulistview's menu factory (outside code that no registry serves).
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
