/*
 * Receives a list of ProjoBean items once a selection is made.
 */
package com.zentaria.ipebg.ndasign.dialog;

import com.zentaria.ipebg.ndasign.bean.ProjoBean;

import java.util.ArrayList;

public interface ProjosCallback {

    void onProjosSelected(ArrayList<ProjoBean> projos);
}
