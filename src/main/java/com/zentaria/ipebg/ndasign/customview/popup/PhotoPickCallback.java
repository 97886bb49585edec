/*
 * A single-method callback that receives one value of type E.
 */
package com.zentaria.ipebg.ndasign.customview.popup;

public interface PhotoPickCallback<E>
{
    void accept(E data);
}
