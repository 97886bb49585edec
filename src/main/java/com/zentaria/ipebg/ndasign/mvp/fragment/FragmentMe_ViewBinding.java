/*
 * Connects FragmentMe's view fields and click methods to the views of an inflated layout, and
 * later undoes that. The constructor looks up each id and stores the view in the fragment's field
 * where one exists. It keeps its own reference in a private field and attaches a listener that
 * calls the matching fragment method. unbind walks the same views to clear fields and listeners
 * and then drops the target, so a binding can be undone only once.
 */
package com.zentaria.ipebg.ndasign.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentaria.ipebg.ndasign.R;

public class FragmentMe_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * released.
     */
    private FragmentMe target;

    /**
     * Private references to every view that gets a click listener, kept so unbind can detach the
     * listeners even for ids with no field in FragmentMe.
     */
    private View fragGroupView;
    private View searchView;
    private View saywordView;
    private View logoutView;
    private View aboutMeView;
    private View setView;
    private View accountView;
    private View userInfoView;

    @UiThread
    public FragmentMe_ViewBinding(final FragmentMe target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception quoting this description if the layout lacks
        // the id, so a missing view surfaces at bind time instead of as a null field later.
        view = Utils.findRequiredView(source, R.id.frag_group_signreocrd_layout, "field 'fragGroupSignreocrdLayout' and method 'onViewClicked'");
        target.fragGroupSignreocrdLayout = Utils.castView(view, R.id.frag_group_signreocrd_layout, "field 'fragGroupSignreocrdLayout'", LinearLayout.class);
        fragGroupView = view;
        // DebouncingOnClickListener filters rapid repeated taps before doClick forwards the event
        // to the fragment method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // These four views are only assigned to fields; none of them gets a click listener here.
        target.headimg = Utils.findRequiredViewAsType(source, R.id.frag_me_headimg, "field 'headimg'", ImageView.class);
        target.userNo = Utils.findRequiredViewAsType(source, R.id.frag_me_no, "field 'userNo'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.frag_me_name, "field 'name'", TextView.class);
        target.qrcode = Utils.findRequiredViewAsType(source, R.id.frag_me_qrcode, "field 'qrcode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.frag_me_signreocrd_layout, "field 'signRecordLayout' and method 'search'");
        target.signRecordLayout = Utils.castView(view, R.id.frag_me_signreocrd_layout, "field 'signRecordLayout'", LinearLayout.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_me_sayword, "field 'saywordlayout' and method 'feedback'");
        target.saywordlayout = Utils.castView(view, R.id.frag_me_sayword, "field 'saywordlayout'", LinearLayout.class);
        saywordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.feedback();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_logOut, "field 'logoutLayout' and method 'logOut'");
        target.logoutLayout = Utils.castView(view, R.id.layout_logOut, "field 'logoutLayout'", LinearLayout.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logOut();
            }
        });
        // From here on the ids are bound only to click methods, so the view is kept in this class
        // and no fragment field is set.
        view = Utils.findRequiredView(source, R.id.frag_me_aboutme, "method 'aboutme'");
        aboutMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aboutme();
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_me_set, "method 'set'");
        setView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.set();
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_me_account, "method 'account'");
        accountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.account();
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_me_userinfo, "method 'user'");
        userInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.user();
            }
        });
    }

    /**
     * CallSuper requires overriding subclasses to call this method, so the fields and listeners
     * are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        FragmentMe target = this.target;
        // A second unbind finds target null and throws, rather than running the clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first releases this object's hold on the fragment; the local copy is
        // used for the clearing below.
        this.target = null;

        target.fragGroupSignreocrdLayout = null;
        target.headimg = null;
        target.userNo = null;
        target.name = null;
        target.qrcode = null;
        target.signRecordLayout = null;
        target.saywordlayout = null;
        target.logoutLayout = null;

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the fragment through the anonymous listeners.
        fragGroupView.setOnClickListener(null);
        fragGroupView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        saywordView.setOnClickListener(null);
        saywordView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        aboutMeView.setOnClickListener(null);
        aboutMeView = null;
        setView.setOnClickListener(null);
        setView = null;
        accountView.setOnClickListener(null);
        accountView = null;
        userInfoView.setOnClickListener(null);
        userInfoView = null;
    }
}
