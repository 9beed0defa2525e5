/*
 * Drives LoginActivity's runtime-permission flow for five permissions under one request code. The
 * check either calls the granted method at once, hands the activity a PermissionRequest to show a
 * rationale, or opens the system prompt directly. The result handler then sorts the answer into
 * granted, denied or never-ask. The request object holds the activity only weakly, so a pending
 * rationale does not keep a closed activity alive.
 */
package com.zj.neibu.me.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LoginActivityPermissionsDispatcher {
  /**
   * Must match the case in onRequestPermissionsResult; results under any other code fall to
   * default and are ignored.
   */
  private static final int REQUEST_ONREQUESTPERMISSIONS = 0;

  private static final String[] PERMISSION_ONREQUESTPERMISSIONS = new String[] {"android.permission.CAMERA", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private LoginActivityPermissionsDispatcher() {
  }

  static void onRequestPermissionsWithPermissionCheck(LoginActivity target) {
    // The granted path runs only when every listed permission is held; if any one is missing, the
    // request lists all five.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONREQUESTPERMISSIONS)) {
      target.onRequestPermissions();
    } else  {
      // If the system suggests an explanation for any of them, the activity's dialog is shown
      // first. Its proceed or cancel then continues the flow.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONREQUESTPERMISSIONS)) {
        target.showRationaleForPermission(new LoginActivityOnRequestPermissionsPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_ONREQUESTPERMISSIONS, REQUEST_ONREQUESTPERMISSIONS);
      }
    }
  }

  static void onRequestPermissionsResult(LoginActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONREQUESTPERMISSIONS:
      // Granted means every entry in grantResults was granted; a single refusal takes the else
      // branch.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onRequestPermissions();
      } else {
        // After a refusal, the absence of a rationale means the system will not prompt again, so
        // the never-ask message is shown instead of the plain denial.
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

  private static final class LoginActivityOnRequestPermissionsPermissionRequest implements PermissionRequest {
    private final WeakReference<LoginActivity> weakTarget;

    private LoginActivityOnRequestPermissionsPermissionRequest(LoginActivity target) {
      this.weakTarget = new WeakReference<LoginActivity>(target);
    }

    @Override
    public void proceed() {
      LoginActivity target = weakTarget.get();
      // The activity may have been collected while the dialog was open; in that case nothing
      // happens.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_ONREQUESTPERMISSIONS, REQUEST_ONREQUESTPERMISSIONS);
    }

    @Override
    public void cancel() {
      LoginActivity target = weakTarget.get();
      if (target == null) return;
      // Declining the rationale reports a denial through the same method as refusing the system
      // prompt.
      target.OnPermissionDenied();
    }
  }
}
