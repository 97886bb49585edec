/*
 * Binds FeedbackActivity's et field to its text field and routes clicks on the submit view to
 * commit, then undoes both on unbind. The submit view is kept in commitView so that unbind can
 * remove its listener.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentaria.ipebg.ndasign.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View commitView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.et = Utils.findRequiredViewAsType(source, R.id.act_feedback_et, "field 'et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_feedback_commit, "method 'commit'");
    commitView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step has been posted
    // back on the main thread, so a fast double tap calls commit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;

    // Removing the listener drops the anonymous class's reference to the old target activity.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
