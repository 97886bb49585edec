// Stand-in for the location SDK's application holder (outside code that no registry serves),
// written from the calls the com/baidu fragments make: the running application's context.
package com.baidu.location;

import android.content.Context;

public class LocationApplication {
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
