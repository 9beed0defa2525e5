/*
 * Looks up the four text views of a SJXFJLDetailActivityAdapter.ViewHolder by id in the row view
 * and stores them in the holder, then nulls them in unbind so the holder stops referencing the
 * views.
 */
package com.zj.neibu.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.neibu.R;

public class SJXFJLDetailActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SJXFJLDetailActivityAdapter.ViewHolder target;

  @UiThread
  public SJXFJLDetailActivityAdapter$ViewHolder_ViewBinding(
      SJXFJLDetailActivityAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_current_time1 = Utils.findRequiredViewAsType(source, R.id.tv_current_time1, "field 'tv_current_time1'", TextView.class);
    target.tv_Monetary1 = Utils.findRequiredViewAsType(source, R.id.tv_Monetary1, "field 'tv_Monetary1'", TextView.class);
    // The field name and the id differ here; the message string uses the field name, so an error
    // about a missing view names tv_Businesse1.
    target.tv_Businesse1 = Utils.findRequiredViewAsType(source, R.id.tv_Business1, "field 'tv_Businesse1'", TextView.class);
    target.tv_coil1 = Utils.findRequiredViewAsType(source, R.id.tv_coil1, "field 'tv_coil1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SJXFJLDetailActivityAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_current_time1 = null;
    target.tv_Monetary1 = null;
    target.tv_Businesse1 = null;
    target.tv_coil1 = null;
  }
}
