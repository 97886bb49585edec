/*
 * Shows the frag_strategy layout as a page with no behaviour of its own beyond a plain
 * BasePresenter. Its only state is the string passed to newInstance, which onCreate reads back
 * from the arguments Bundle.
 */
package com.zentaria.ipebg.ndasign.mvp.fragment;

import android.os.Bundle;
import android.view.View;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.mvp.base.BaseFragment;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public class FragmentStrategy extends BaseFragment {
    public static final String ARG_KEY = "argument";

    private String argument;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments, as when the fragment is created through the constructor rather than
        // newInstance, argument keeps its null value.
        if (args != null) {
            argument = args.getString(ARG_KEY);

        }
    }


    @Override
    protected void onViewReady(View rootView) {

    }

    public static BaseFragment newInstance(String argument) {
        Bundle args = new Bundle();

        args.putString(ARG_KEY, argument);

        BaseFragment fragment = new FragmentStrategy();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_strategy;
    }

    /**
     * Returns a null title, as FragmentMe does too.
     */
    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>(getApplication());
    }
}
