/*
 * Drives the runtime request for the five permissions MainActivity uses. The check entry point
 * calls onRequestPermissions at once when all five are held, shows the activity's rationale when
 * the system advises one, and otherwise asks the system under request code 1.
 * onRequestPermissionsResult routes that code's result to the granted, never-ask-again or denied
 * handler, while the nested request object lets the rationale dialog resume or cancel the flow
 * later.
 */
package com.zj.neibu.home.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  private static final int REQUEST_ONREQUESTPERMISSIONS = 1;

  private static final String[] PERMISSION_ONREQUESTPERMISSIONS = new String[] {"android.permission.CAMERA", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MainActivityPermissionsDispatcher() {
  }

  static void onRequestPermissionsWithPermissionCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONREQUESTPERMISSIONS)) {
      target.onRequestPermissions();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONREQUESTPERMISSIONS)) {
        target.showRationaleForPermission(new MainActivityOnRequestPermissionsPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_ONREQUESTPERMISSIONS, REQUEST_ONREQUESTPERMISSIONS);
      }
    }
  }

  static void onRequestPermissionsResult(MainActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONREQUESTPERMISSIONS:
      // Every entry in grantResults must be granted. If any is refused and the system advises no
      // rationale for the set, the refusal is treated as never ask again.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onRequestPermissions();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONREQUESTPERMISSIONS)) {
          target.OnNeverAskAgain();
        } else {
          target.OnPermissionDenied();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class MainActivityOnRequestPermissionsPermissionRequest implements PermissionRequest {
    /**
     * The activity is held weakly because the rationale dialog may outlive it; once the reference
     * is cleared, proceed and cancel do nothing.
     */
    private final WeakReference<MainActivity> weakTarget;

    private MainActivityOnRequestPermissionsPermissionRequest(MainActivity target) {
      this.weakTarget = new WeakReference<MainActivity>(target);
    }

    @Override
    public void proceed() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_ONREQUESTPERMISSIONS, REQUEST_ONREQUESTPERMISSIONS);
    }

    @Override
    public void cancel() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      target.OnPermissionDenied();
    }
  }
}
