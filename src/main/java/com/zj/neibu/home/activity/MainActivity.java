/*
 * Hosts a two-tab screen that swaps a home fragment and a me fragment in the content frame,
 * recolouring the bottom bar and the system bar on each switch, and asks a server for a newer app
 * build at start. onCreate binds views and builds the fragments, click handlers and upgrade
 * dialogs before it calls checkVersion, because the version callback shows those dialogs and
 * writes into tv_explain. A reply with a higher versionCode either starts the download at once or
 * offers the upgrade prompt. The download is signature-checked against the installed app before
 * the installer is launched and the process exits.
 */
package com.zj.neibu.home.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseActivity;
import com.zj.neibu.config.ConfigInfo;
import com.zj.neibu.home.fragment.HomeFragment;
import com.zj.neibu.me.fragment.MeFragment;
import com.zj.neibu.utils.LogUtil;
import com.zj.neibu.utils.StringUtil;
import com.zj.neibu.utils.ToastUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The RuntimePermissions annotation pairs with the NeedsPermission, OnShowRationale,
 * OnPermissionDenied and OnNeverAskAgain methods below, which MainActivityPermissionsDispatcher
 * calls by name, so renaming any of them breaks that class.
 */
@RuntimePermissions
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These six views are assigned by ButterKnife.bind in onCreate through
     * MainActivity_ViewBinding, so they stay null before that call and need package access for the
     * binding class to set them.
     */
    @BindView(R.id.ll_first)
    LinearLayout ll_first;
    @BindView(R.id.iv_first)
    ImageView iv_first;
    @BindView(R.id.tv_first)
    TextView tv_first;
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;
    @BindView(R.id.iv_fourth)
    ImageView iv_fourth;
    @BindView(R.id.tv_fourth)
    TextView tv_fourth;

    private FrameLayout content;
    private LayoutInflater inflater;
    private HomeFragment homeFragment;
    private MeFragment meFragment;
    /**
     * upgradeAppDialog, tv_explain, dialogDownload and failDialog are all created in initDialog,
     * which must run before checkVersion or downloadData touch them.
     */
    private Dialog upgradeAppDialog;
    private TextView tv_explain;
    private MaterialDialog dialogDownload;
    private MaterialDialog failDialog;
    private boolean isFront = false;
    private View v_Parent_Cover;
    /**
     * Time in milliseconds of the last back release that showed the exit toast; starting at 0
     * means the first back press always shows the toast.
     */
    private long firstTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding comes before initView, initFragment and initEvent because they use the bound tab
        // views.
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        initView();
        initFragment(savedInstanceState);
        initEvent();
        // initDialog must finish before checkVersion, whose asynchronous callback may show
        // upgradeAppDialog or dialogDownload and set tv_explain.
        initDialog();
        checkVersion();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The permission check is posted 500 ms after onStart so the screen is laid out before any
        // rationale dialog or system prompt appears; it repeats on every onStart, and when all
        // five permissions are held the dispatcher just calls onRequestPermissions.
        ll_first.postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivityPermissionsDispatcher.onRequestPermissionsWithPermissionCheck(MainActivity.this);
            }
        }, 500);
    }

    private void initView() {
        inflater = getLayoutInflater();
        content = findViewById(R.id.content);
        v_Parent_Cover = findViewById(R.id.v_Parent_Cover);
    }

    private void initEvent() {
        ll_first.setOnClickListener(this);
        ll_fourth.setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        getCode(intent);

    }

    /**
     * Reads the int extra code from the new intent, defaulting to -1 when it is absent; a null
     * intent or an intent without extras yields no bundle, so nothing is read.
     */
    private void getCode(@NonNull Intent intent) {
        Bundle bundle = intent == null ? null : intent.getExtras();
        if (bundle != null) {
            int errorCode = bundle.getInt("code", -1);
            if (errorCode == -1) {
                return;
            }
        }

    }

    /**
     * On a restore the fragments are looked up by the tags HomeFragment and MeFragment instead of
     * creating new instances, and either may stay null if no fragment carries that tag; on a fresh
     * start both are created. The home tab is selected in both cases.
     */
    private void initFragment(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (null != getSupportFragmentManager().findFragmentByTag("HomeFragment")) {
                homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HomeFragment");
            }

            if (null != getSupportFragmentManager().findFragmentByTag("MeFragment")) {
                meFragment = (MeFragment) getSupportFragmentManager().findFragmentByTag("MeFragment");
            }
        } else {
            homeFragment = new HomeFragment();
            meFragment = new MeFragment();
        }
        switchFragment(R.id.content, homeFragment);
        tv_first.setTextColor(getResources().getColor(R.color.yellow_11));
        iv_first.setImageResource(R.mipmap.zy);
        initSystemBar(R.color.yellow_11, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_first:
                // A fragment can still be null here after a restore that found nothing under its
                // tag, so it is created lazily on first click.
                if (null == homeFragment) {
                    homeFragment = new HomeFragment();
                }
                switchFragment(R.id.content, homeFragment);
                changeBottomColor(ll_first);
                initSystemBar(R.color.yellow_11, false);
                break;
            case R.id.ll_fourth:
                if (null == meFragment) {
                    meFragment = new MeFragment();
                }
                switchFragment(R.id.content, meFragment);
                changeBottomColor(ll_fourth);
                initSystemBar(R.color.yellow_9, false);
                break;
        }
    }

    /**
     * Highlights the tab whose container is passed in: that tab gets its selected icon and
     * yellow_9 text while the other gets its alternate icon and gray text. Any other view changes
     * nothing.
     */
    public void changeBottomColor(View v) {
        switch (v.getId()) {
            case R.id.ll_first:
                iv_first.setImageResource(R.mipmap.zy);
                iv_fourth.setImageResource(R.mipmap.wd_1);
                tv_first.setTextColor(getResources().getColor(R.color.yellow_9));
                tv_fourth.setTextColor(getResources().getColor(R.color.text_color_gray_4));
                break;
            case R.id.ll_fourth:
                iv_fourth.setImageResource(R.mipmap.wd);
                iv_first.setImageResource(R.mipmap.zy_1);
                tv_fourth.setTextColor(getResources().getColor(R.color.yellow_9));
                tv_first.setTextColor(getResources().getColor(R.color.text_color_gray_4));
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher matches the request code and calls onRequestPermissions, OnNeverAskAgain
        // or OnPermissionDenied.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called by the dispatcher once all five permissions listed here are granted; it takes no
     * further action.
     */
    @NeedsPermission(value = {Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onRequestPermissions() {

    }

    /**
     * Shown when at least one permission was refused but can still be asked for again, either from
     * the system prompt or after refusing in the rationale dialog.
     */
    @OnPermissionDenied(value = {Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void OnPermissionDenied() {
        new MaterialDialog.Builder(context)
                .title(R.string.permission_denied_title)
                .content(R.string.permission_denied_content)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Shown when a refused permission no longer gets a rationale from the system, which the
     * dispatcher treats as never ask again; the dialog only informs and closes.
     */
    @OnNeverAskAgain(value = {Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void OnNeverAskAgain() {
        new MaterialDialog.Builder(context)
                .title(R.string.permission_denied_never_ask_title)
                .content(R.string.permission_never_ask_content)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @OnShowRationale(value = {Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForPermission(final PermissionRequest request) {
        //在对话框中显示说明
        showRationaleDialog(request);
    }

    /**
     * 展示权限说明
     */
    public void showRationaleDialog(final PermissionRequest request) {
        // autoDismiss and cancelable are off, so the user has to pick a button. Agree re-enters
        // the system request through request.proceed, and refuse reaches OnPermissionDenied
        // through request.cancel; without either call the permission flow would just stop.
        new MaterialDialog.Builder(context)
                .title(R.string.permission_request_title)
                .content(R.string.permission_request_content)
                .autoDismiss(false)
                .cancelable(false)
                .positiveText("同意")
                .negativeText("拒绝")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (DialogAction.POSITIVE == which) {
                            dialog.dismiss();
                            request.proceed();
                        } else {
                            dialog.dismiss();
                            request.cancel();
                        }
                    }
                })
                .show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 1111 and 69 are passed by hand to meFragment, so meFragment has to
        // exist when such a result arrives.
        if (requestCode == 1111 || requestCode == 69) {
            meFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds the three upgrade dialogs once. The shared key listener consumes a back press with
     * repeat count 0, so neither the progress dialog nor the failure dialog can be closed with
     * back, which leaves only their buttons.
     */
    private void initDialog() {

        DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    //取消对话框的默认消失
                    return true;
                } else {
                    return false;
                }
            }
        };
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.bt_cancle:
                        upgradeAppDialog.dismiss();
                        break;
                    // Choosing upgrade closes the prompt, shows the progress dialog and starts
                    // downloadData, the same path a forced upgrade takes.
                    case R.id.bt_upgrade:
                        upgradeAppDialog.dismiss();
                        dialogDownload.show();
                        downloadData();
                        break;
                }

            }
        };
        View dialogView = getLayoutInflater().inflate(R.layout.layout_dialog_upgrade_app, null);
        dialogView.findViewById(R.id.bt_cancle).setOnClickListener(onClickListener);
        dialogView.findViewById(R.id.bt_upgrade).setOnClickListener(onClickListener);
        tv_explain = dialogView.findViewById(R.id.tv_explain);
        upgradeAppDialog = new Dialog(context, R.style.dialog_transparent_close_true);
        upgradeAppDialog.setContentView(dialogView);
        WindowManager.LayoutParams params = upgradeAppDialog.getWindow().getAttributes();
        // The prompt is 80% of the screen width, so a 1080 px screen gives 864 px, and its height
        // wraps the content.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.80);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // progress(false, 100, true) gives a determinate bar with a maximum of 100, which matches
        // the percentage set in downloadProgress. With autoDismiss off, its confirm button only
        // shows a toast.
        dialogDownload = new MaterialDialog.Builder(context)
                .title("更新")
                .content("更新中,请稍等...")
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .contentGravity(GravityEnum.CENTER)
                .progress(false, 100, true)
                .positiveText("确定")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (which == DialogAction.POSITIVE) {
                            ToastUtil.shortshow(context, "更新中,请稍等");
                        }
                    }
                })
                .build();

        // failDialog is the single retry point. Retry calls checkVersion again, which queries the
        // server anew rather than resuming a download, and cancel exits the process.
        failDialog = new MaterialDialog.Builder(context)
                .title("失败")
                .content("亲,失败了......")
                .contentGravity(GravityEnum.CENTER)
                .positiveText("重试")
                .negativeText("取消")
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        if (which == DialogAction.POSITIVE) {
                            checkVersion();
                        } else {
                            exitApp();
                        }
                    }
                })
                .build();
        dialogDownload.setOnKeyListener(onKeyListener);
        failDialog.setOnKeyListener(onKeyListener);

    }

    /**
     * Any app.apk left in the download directory is deleted first, then the version info is
     * posted. The reply must be a JSON object whose data member holds stopUpgrade, versionCode,
     * updateMessage and forceUpgrade; anything else ends the check with no message.
     */
    public void checkVersion() {
        File file = new File(ConfigInfo.DOWNLOAD_PATH, "app.apk");
        if (file.exists()) {
            file.delete();
        }
        if (null == stringCallback) {
            // The string callback is built on the first call only and reused on retries from
            // failDialog.
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject parseObject = JSON.isValidObject(response.body()) ? JSON.parseObject(response.body()) : null;
                    if (null == parseObject) {
                        return;
                    }

                    int oldCode = 0;
                    PackageInfo pinfo = null;

                    try {
                        pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        oldCode = pinfo.versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        LogUtil.e("enter catch", e.getMessage());
                        // If the installed package can't be read, the installed code falls back to
                        // 1, so any server versionCode of 2 or more still counts as newer.
                        oldCode = 1;
                        e.printStackTrace();
                    }

                    JSONObject data = parseObject.getJSONObject("data");
                    if (null == data) return;
                    boolean stopUpgrade = data.getBooleanValue("stopUpgrade");
                    if (stopUpgrade) {
                        LogUtil.e(tag, "停止更新");
                        return;
                    }
                    int newCode = data.getIntValue("versionCode");
                    String updateMessage = data.getString("updateMessage");
                    if (!StringUtil.isEmpty(updateMessage)) {
                        tv_explain.setText(updateMessage);
                    }

                    // For example, with installed 11 and server 12, a forced upgrade downloads at
                    // once. Otherwise the prompt appears only if the flag version_12 is not yet
                    // set, and setting it right after means the optional prompt shows once per new
                    // versionCode. A server code of 11 or lower changes nothing.
                    if (newCode > oldCode) {
                        boolean forceUpgrade = data.getBooleanValue("forceUpgrade");
                        if (forceUpgrade) {
                            dialogDownload.show();
                            downloadData();
                        } else {
                            if (!sp.getBoolean("version_" + newCode, false)) {
                                upgradeAppDialog.show();
                                sp.edit().putBoolean("version_" + newCode, true).commit();
                            }
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    LogUtil.e(context, "enter onFailure");
                    super.onError(response);
                }
            };
        }
        // The request is tagged with this activity, the same tag the download request uses.
        OkGo.<String>post("http://203.0.113.10:8081/android/busVersionInfo?sign=0").tag(this).execute(stringCallback);
    }

    /**
     * Created lazily on the first download and reused, so a retry does not build a new callback.
     */
    FileCallback fileCallBack;
    private StringCallback stringCallback;

    public void downloadData() {
        // Only write-storage permission is checked here. When it is missing, the flow ends at
        // failDialog, whose retry starts over from checkVersion.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            dialogDownload.dismiss();
            failDialog.setContent("下载失败,请授予读写权限");
            failDialog.show();
            return;
        }
        if (null == fileCallBack) {
            fileCallBack = new FileCallback() {

                @Override
                public void downloadProgress(Progress progress) {
                    super.downloadProgress(progress);
                    dialogDownload.setContent("下载中,请稍后...");

                    LogUtil.e(tag, "progress=" + progress);
                    // fraction runs from 0 to 1, so 0.37 becomes 37 on the 0–100 bar; the cast
                    // truncates, so 0.999 shows 99.
                    dialogDownload.setProgress((int) (progress.fraction * 100));
                }

                @Override
                public void onError(Response<File> response) {
                    LogUtil.e("下载失败");
                    ToastUtil.shortshow(context, "下载失败");
                    dialogDownload.setContent("下载失败");
                    dialogDownload.dismiss();
                    failDialog.setContent("下载失败...");
                    failDialog.show();
                    super.onError(response);
                }

                @Override
                public void onSuccess(Response<File> response) {
                    File file = response.body();
                    // The file is installed only if its package name matches this app and its
                    // signer set equals the installed one. Otherwise it is deleted and the failure
                    // dialog offers a retry.
                    if (file == null || !isSignedAsThisApp(file)) {
                        if (file != null && file.exists()) {
                            file.delete();
                        }
                        LogUtil.e("下载失败");
                        ToastUtil.shortshow(context, "下载失败");
                        dialogDownload.setContent("下载失败");
                        dialogDownload.dismiss();
                        failDialog.setContent("下载失败...");
                        failDialog.show();
                        return;
                    }
                    ToastUtil.shortshow(context, "下载成功");
                    dialogDownload.setContent("下载成功");
                    dialogDownload.dismiss();
                    Intent intent = new Intent();
                    Uri uri = null;
                    //判断是否是AndroidN以及更高的版本
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(context, "com.zj.neibu.fileProvider", file);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        uri = Uri.fromFile(file);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    startActivity(intent);
                    exitApp();
                }
            };
        }
        // The download starts only when external storage is mounted; otherwise a toast is shown
        // and the download dialog gives way to failDialog.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            String url = "http://203.0.113.10:8080/FTP/android/employee/app.apk";
            OkGo.<File>post(url).tag(this).execute(fileCallBack);
        } else {
            ToastUtil.shortshow(context, "存储器异常");
            dialogDownload.dismiss();
            failDialog.setContent("存储器异常");
            failDialog.show();
        }
    }

    /**
     * A null archive info means the file could not be parsed as a package. Comparing the
     * signatures as sets ignores order and duplicates, so [A, B] equals [B, A]. An archive with no
     * signatures is refused, and a NameNotFoundException for this app also counts as a mismatch.
     */
    private boolean isSignedAsThisApp(File apk) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] archiveSigs = archive.signatures;
            Signature[] installedSigs = installed.signatures;
            if (archiveSigs == null || installedSigs == null || archiveSigs.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archiveSigs)).equals(new HashSet<>(Arrays.asList(installedSigs)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Closes the activity and then ends the whole process, so every screen and pending request
     * goes with it.
     */
    private void exitApp() {

        finish();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
