/*
 * Receives a single result of any type, which callers cast as needed.
 */
package com.zentaria.ipebg.ndasign.dialog;

public interface ResultCallback {
    void onResult( Object object);
}
