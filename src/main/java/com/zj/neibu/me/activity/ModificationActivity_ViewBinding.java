/*
 * Wires ModificationActivity's title bar, avatar image and four text views to their layout ids,
 * and forwards clicks on change_password to the activity's onClick. Lookups happen once, in the
 * constructor; unbind reverses them and may run only once.
 */
package com.zj.neibu.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.neibu.R;
import com.zj.neibu.view.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ModificationActivity_ViewBinding implements Unbinder {
  private ModificationActivity target;

  /**
   * The change_password view, kept so unbind can remove its click listener.
   */
  private View view7f080075;

  @UiThread
  public ModificationActivity_ViewBinding(ModificationActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModificationActivity_ViewBinding(final ModificationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, so a layout
    // change shows up at bind time.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_password, "method 'onClick'");
    view7f080075 = view;
    // Debounced, so rapid repeat taps do not reach onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModificationActivity target = this.target;
    // Stops a second unbind; target is nulled just below, so this check fires on any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_tel = null;
    target.tv_time = null;

    // Removes the listener so the row no longer calls into the released activity.
    view7f080075.setOnClickListener(null);
    view7f080075 = null;
  }
}
