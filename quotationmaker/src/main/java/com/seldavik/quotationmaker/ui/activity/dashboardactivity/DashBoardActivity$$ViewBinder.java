/*
 * Looks up the dashboard activity's toolbar, container, root layout and floating button by id and
 * assigns them to the target's fields. It returns an unbinder that later sets those four fields
 * back to null.
 */
package com.seldavik.quotationmaker.ui.activity.dashboardactivity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldavik.quotationmaker.R;

public class DashBoardActivity$$ViewBinder<T extends DashBoardActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each id must exist in source; the quoted field name is the label the finder uses when it
    // reports a missing or wrongly typed view.
    target.toolbar = finder.castView(finder.<View>findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.container = finder.castView(finder.<View>findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
    target.activityMain = finder.castView(finder.<View>findRequiredView(source, R.id.rootView, "field 'activityMain'"), R.id.rootView, "field 'activityMain'");
    target.fab = finder.castView(finder.<View>findRequiredView(source, R.id.fab, "field 'fab'"), R.id.fab, "field 'fab'");
    return unbinder;
  }

  /**
   * This is the only place the unbinder is built, so a subclass can override it to return an
   * unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DashBoardActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override public final void unbind() {
      // target is set to null only after the fields are cleared, so unbind works once and any
      // second call throws instead of touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolbar = null;
      target.container = null;
      target.activityMain = null;
      target.fab = null;
    }
  }
}
