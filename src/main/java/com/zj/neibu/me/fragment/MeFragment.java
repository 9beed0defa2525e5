/*
 * Personal-centre screen for the signed-in staff member. It fetches and shows their name and
 * photo, lets them replace the photo from the camera (with crop) or the gallery, opens the scan
 * and profile screens, logs out, and checks for and installs app updates. A picked or cropped
 * picture is written to imgPath, then showImg passes it to uploadHeadImg, which compresses and
 * posts it and refreshes the profile through getData on success. The update path runs
 * checkVersion, then either the upgrade prompt or a direct downloadData, which verifies the
 * package signature before launching the installer and exiting. Network callbacks are created once
 * and reused, and both dialogs are built in onCreateView before any click can reach them.
 */
package com.zj.neibu.me.fragment;

import android.Manifest;
import android.app.Activity;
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.satsna.compressimage.compress.CompressCallBack;
import com.satsna.compressimage.compress.CompressHelper;
import com.squareup.picasso.Picasso;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseFragment;
import com.zj.neibu.config.ConfigInfo;
import com.zj.neibu.manager.UserManager;
import com.zj.neibu.me.activity.LoginActivity;
import com.zj.neibu.me.activity.ModificationActivity;
import com.zj.neibu.me.activity.SJScanLifeActivity;
import com.zj.neibu.me.activity.YHScanLifeActivity;
import com.zj.neibu.picasso.PicassoUtil;
import com.zj.neibu.utils.LogUtil;
import com.zj.neibu.utils.StringUtil;
import com.zj.neibu.utils.ToastUtil;
import com.zj.neibu.view.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @file MeFragment.java
 * @package com.zj.neibu.me.fragment
 * @TODO 个人中心
 */
public class MeFragment extends BaseFragment {


    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @BindView(R.id.iv_head)
    CircleImageView iv_head;

    @BindView(R.id.tv_name2)
    TextView tv_name2;

    @BindView(R.id.ScanLife_yh)
    RelativeLayout ScanLife_yh;
    @BindView(R.id.ScanLife_sj)
    RelativeLayout ScanLife_sj;
    @BindView(R.id.personal_information)
    RelativeLayout personal_information;
    /**
     * Bottom-anchored avatar chooser; its view and dialog are built in initAvatarDialog and shown
     * when the head image is tapped.
     */
    View customDialogView;
    Dialog customDialog;
    /**
     * Local path of the picture just cropped or picked, shared by both pickers and read by showImg
     * right after they set it.
     */
    private String imgPath;

    TextView dispose1;
    TextView camera;
    TextView select;
    /**
     * Progress dialog for the APK download; fileCallBack updates its text and its 0–100 progress.
     */
    private MaterialDialog dialogDownload;

    /**
     * Explanation text inside the upgrade prompt; checkVersion replaces it only when the server
     * sends a non-empty update message.
     */
    private TextView tv_explain;
    /**
     * Shown on download or signature failure and on missing storage permission; its buttons either
     * rerun checkVersion or exit the app.
     */
    private MaterialDialog failDialog;
    /**
     * Version-check callback, created on the first checkVersion and reused afterwards.
     */
    private StringCallback stringCallback;
    /**
     * 下载文件回调
     */
    FileCallback fileCallBack;
    /**
     * Optional-upgrade prompt with cancel and upgrade buttons, built in initDialog.
     */
    private Dialog upgradeAppDialog;
    /**
     * Blocks a second upload while one is in flight; set before compression starts and cleared in
     * both the success and error handlers.
     */
    boolean isUploading = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The root view is inflated and bound only once, so a recreated view reuses the same
        // layout and bound fields; the setup calls below still run on every call, rebuilding the
        // dialogs and refetching the profile.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_fifth, container, false);
            ButterKnife.bind(this, rootView);
        }
        init();
        initDialog();
        initAvatarDialog();
        getData();
        return rootView;
    }

    private void init() {
        titleBarView.setBackgroundColor(getResources().getColor(R.color.yellow_9));


    }

    /**
     * One handler for all six clickable rows; the binding class forwards each click here and the
     * switch picks the action by view id.
     */
    @OnClick({R.id.ScanLife_sj, R.id.ScanLife_yh, R.id.iv_head
            , R.id.personal_information, R.id.rl_logout, R.id.rl_update})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ScanLife_yh:
                startActivity(new Intent(context, YHScanLifeActivity.class));
                break;
            case R.id.ScanLife_sj:
                startActivity(new Intent(context, SJScanLifeActivity.class));
                break;
            case R.id.personal_information:
                startActivity(new Intent(context, ModificationActivity.class));
                break;
            case R.id.rl_logout:
                logout();
                break;
            case R.id.iv_head:
                // The chooser exists by now because initAvatarDialog runs in onCreateView before
                // any click.
                customDialog.show();
                break;
            case R.id.rl_update:
                checkVersion();
                break;
        }

    }

    /**
     * 选择头像 dialog
     */
    private void initAvatarDialog() {
        // Shared listener for the chooser's three buttons; every branch dismisses the dialog,
        // after starting the camera or the gallery for the first two.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.camera:
                        showCamera();
                        customDialog.dismiss();
                        break;

                    case R.id.select:
                        openGallery();
                        customDialog.dismiss();
                        break;
                    case R.id.dispose1:
                        customDialog.dismiss();

                        break;

                }

            }
        };
        // Inflated with a null parent, so the layout root's own size settings are dropped; the
        // window parameters below set size and position instead.
        customDialogView = getLayoutInflater().inflate(R.layout.layout_avatar_dialog, null);
        dispose1 = customDialogView.findViewById(R.id.dispose1);
        dispose1.setOnClickListener(listener);
        camera = customDialogView.findViewById(R.id.camera);
        camera.setOnClickListener(listener);
        select = customDialogView.findViewById(R.id.select);
        select.setOnClickListener(listener);
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        // Pins the dialog window to the bottom edge and stretches it to the display width; y 0
        // means no offset from that edge.
        WindowManager.LayoutParams params = customDialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        params.y = 0;
        customDialog.getWindow().setAttributes(params);
    }

    /**
     * 开启拍照
     */
    public void showCamera() {
        // Permissions are only checked here, not requested; if camera or storage access is missing
        // the user gets a toast and nothing opens.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            //未授予权限
            ToastUtil.shortshow(context, "未授予拍照权限");
            return;
        }
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(context, permissions)) {
            //未授予权限
            ToastUtil.shortshow(context, "未授予读写权限");
            return;
        }
        // The crop listener registered on this shared instance gets its result only because
        // onActivityResult forwards to the same instance.
        SimpleRxGalleryFinal simpleRxGalleryFinal = SimpleRxGalleryFinal.get();
        simpleRxGalleryFinal.init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
            @NonNull
            @Override
            public Activity getSimpleActivity() {
                return getActivity();
            }

            @Override
            public void onCropCancel() {
                LogUtil.e(context, "裁剪被取消");
            }

            @Override
            public void onCropSuccess(@Nullable Uri uri) {
                //getPath()就是裁剪保存路径
                String path = uri.getPath();
                // The crop output path replaces imgPath only when non-empty; otherwise showImg
                // still runs with the earlier value.
                if (!TextUtils.isEmpty(path)) {
                    imgPath = path;//把裁剪文件路径传出就行
                }
                showImg();
            }

            @Override
            public void onCropError(@NonNull String errorMsg) {
                ToastUtil.shortshow(context, "erooro=" + errorMsg);

            }
        }).openCamera();
    }

    //获取图片选择器回显数据
    private void openGallery() {

        // Limits the picker to one image; the loop keeps the last path returned, so with one
        // selection imgPath is that image's original file.
        RxGalleryFinalApi.openMultiSelectImage(getActivity(), 1, new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                List<MediaBean> result = imageMultipleResultEvent.getResult();
                for (MediaBean mediaBean : result) {
                    String originalPath = mediaBean.getOriginalPath();
                    imgPath = originalPath;

                }
                showImg();
            }
        });
    }

    /**
     * 上传选中的头像
     */
    private void showImg() {
        // Every picker path ends here, so each successful pick or crop triggers an upload of the
        // current imgPath.
        File file = new File(imgPath);
        uploadHeadImg(file);
    }

    /**
     * Upload callback, built on the first upload and reused for every later one.
     */
    StringCallback callBack;

    /**
     * 上传头像
     *
     * @param file
     */
    private void uploadHeadImg(final File file) {
        if (isUploading) {
            ToastUtil.shortshow(context, "上传中...");
            return;
        }
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    isUploading = false;

                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // onResult is the base class's check of the parsed response; when it returns
                    // true the handler stops, so neither the success toast nor the refresh
                    // happens.
                    if (onResult(jsonObject)) return;
                    ToastUtil.shortshow(context, "上传成功");
                    // Refetches the profile so the new photo is loaded into the head image.
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUploading = false;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // The employee id goes in the query string; the image goes in the multipart part named
        // "fileName".
        String url = "http://203.0.113.10:8081/api/staff/updatePhoto?emid=" + UserManager.getInstance().getUserIdStr();
        LogUtil.e(tag, "url====sjshxq==" + url);
        final HttpParams params = new HttpParams();
        // Set before the asynchronous compression so a tap during compression is also rejected.
        isUploading = true;
        // On success the first compressed file is posted; on error the original file is posted
        // under the same part name, so an upload is attempted either way.
        CompressHelper.getDefault(file.getAbsolutePath(), new CompressCallBack() {
            @Override
            public void onFinish(List<File> compressList) {
                params.put("fileName", compressList.get(0));
                // Inside this anonymous class `this` is the CompressCallBack, so the request is
                // tagged with that object, not the fragment.
                PostRequest postRequest = OkGo.<String>post(url)
                        .tag(this);
                postRequest.params(params);
                postRequest.execute(callBack);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                params.put("fileName", file);
                PostRequest postRequest = OkGo.<String>post(url)
                        .tag(this);
                postRequest.params(params);
                postRequest.execute(callBack);
            }
        });
    }

    /**
     * 注销
     */
    public void logout() {
        // User data is cleared before the screen switch so the login screen starts without a
        // session; finishing the host activity drops this screen from the back stack.
        UserManager.getInstance().clear();
        getActivity().startActivity(new Intent(context, LoginActivity.class));
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the gallery library so camera and crop results from showCamera
        // reach its crop listener; without this onCropSuccess would never fire.
        SimpleRxGalleryFinal simpleRxGalleryFinal = SimpleRxGalleryFinal.get();
        simpleRxGalleryFinal.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Profile callback, created on the first getData and reused, including after each upload.
     */
    StringCallback userInfoCallBack;

    /**
     * 获取用户信息
     */
    private void getData() {
        if (userInfoCallBack == null) {
            userInfoCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {


                    String body = response.body();
                    LogUtil.e(tag, body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (onResult(jsonObject)) return;

                    // The data object supplies "photo", a file name appended to the employee photo
                    // folder, and "name" for the label.
                    JSONObject data = jsonObject.getJSONObject("data");
                    String headUrl = "http://203.0.113.10:8080/FTP/employee/" + data.getString("photo");

                    // Picasso shows the placeholder while loading and the error image if the photo
                    // cannot be fetched.
                    Picasso.get().load(headUrl)
                            .placeholder(PicassoUtil.placeholder)
                            .error(PicassoUtil.error)
                            .into(iv_head);
                    String name = data.getString("name");
                    tv_name2.setText(name);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String host = "http://203.0.113.10:8081/api/staff/getSysUser";
        String emid = UserManager.getInstance().getUserIdStr();
        // The stored user id is sent as the emid query parameter.
        String url = host + "?emid=" + emid;
        PostRequest<String> postRequest = OkGo.<String>post(url).tag(this);
        postRequest.execute(userInfoCallBack);
    }

    /**
     * 初始化 升级对话框与正在下载对话框
     */
    private void initDialog() {
        // Consumes the first back-key event (repeat count 0) so back does not close the download
        // and failure dialogs; other keys and repeated events fall through.
        DialogInterface.OnKeyListener onKeyListener=new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent event) {
                if (i == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    //按下返回键,不处理
                    return true;
                } else {
                    return false;
                }
            }
        };
        /**
         * 升级后续操作
         */
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.bt_cancle:
                        upgradeAppDialog.dismiss();
                        break;
                    case R.id.bt_upgrade:
                        // The prompt closes, then the progress dialog shows, then the download
                        // starts, so progress updates land on a visible dialog.
                        upgradeAppDialog.dismiss();
                        dialogDownload.show();
                        downloadData();
                        break;
                }
            }
        };
        View upgradeAppView = getLayoutInflater().inflate(R.layout.layout_dialog_upgrade_app, null);
        upgradeAppView.findViewById(R.id.bt_cancle).setOnClickListener(onClickListener);
        upgradeAppView.findViewById(R.id.bt_upgrade).setOnClickListener(onClickListener);
        tv_explain = upgradeAppView.findViewById(R.id.tv_explain);
        upgradeAppDialog = new Dialog(context, R.style.dialog_transparent_close_true);
        upgradeAppDialog.setContentView(upgradeAppView);
        WindowManager.LayoutParams layoutParams = upgradeAppDialog.getWindow().getAttributes();
        // Width is computed as 80% of the screen width, e.g. a 1080-pixel screen gives 864; height
        // wraps content.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Determinate bar with maximum 100 and min/max shown; autoDismiss off keeps the dialog
        // open when its button is pressed, which only shows a toast.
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
        // With autoDismiss off the handler dismisses the dialog itself, then positive reruns the
        // whole version check and negative exits the app.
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


        // The same back-key listener guards both dialogs.
        dialogDownload.setOnKeyListener(onKeyListener);
        failDialog.setOnKeyListener(onKeyListener);
    }

    /**
     * 检测网络版本
     */
    public void checkVersion() {
        // Removes any leftover app.apk in the download directory before each check.
        File file = new File(ConfigInfo.DOWNLOAD_PATH, "app.apk");
        if (file.exists()) {
            file.delete();
        }
        if (stringCallback == null) {
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // A body that is not JSON, or one without a data object below, ends the check
                    // silently.
                    if (jsonObject == null) return;
                    // Falls back to 1 when the installed package info cannot be read, so any
                    // server version above 1 then counts as newer.
                    int localVesion = 1;
                    try {
                        localVesion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        LogUtil.e("enter catch", e.getMessage());
                        e.printStackTrace();
                    }
                    JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                    if (jsonObjectData == null) {
                        return;
                    }
                    boolean stopUpgrade = jsonObjectData.getBooleanValue("stopUpgrade");
                    // stopUpgrade true ends the check before any version comparison.
                    if (stopUpgrade) {//停止更新
                        LogUtil.e(tag, "停止更新");
                        return;
                    }
                    int webversion = jsonObjectData.getIntValue("versionCode");
                    String updateExplain = jsonObjectData.getString("updateMessage");
                    if (!StringUtil.isEmpty(updateExplain)) {
                        tv_explain.setText(updateExplain);
                    }
                    // Example: server versionCode 12 and installed 11 gives 12 > 11, so an update
                    // is offered; equal or lower server versions do nothing.
                    if (webversion > localVesion) {//弹出更新对话框
                        // forceUpgrade skips the prompt and starts the download at once.
                        if (jsonObjectData.getBooleanValue("forceUpgrade")) {
                            //强制更新
                            dialogDownload.show();
                            downloadData();
                        } else {//弹出更新对话框
                            sp.getBoolean("version_" + webversion, false);
                            // The prompt shows and key "version_<server code>", e.g. "version_12",
                            // is written true into sp; commit writes synchronously.
                            upgradeAppDialog.show();
                            sp.edit().putBoolean("version_" + webversion, true).commit();
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    LogUtil.e(context, "enter onFailure ");
                    super.onError(response);
                }
            };
        }
        String url = "http://203.0.113.10:8081/android/busVersionInfo" + "?sign=0";
        // Tagged with the fragment like the profile request; the response is handled by the shared
        // stringCallback.
        PostRequest<String> postRequest = OkGo.<String>post(url).tag(this);
        postRequest.execute(stringCallback);
    }

    /**
     * 下载数据
     */
    public void downloadData() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Storage write permission is required; without it the failure dialog explains and no
        // request is made.
        if (!EasyPermissions.hasPermissions(context, permissions)) {
            //未授予权限
            failDialog.setContent("下载失败,请授予读写权限");
            failDialog.show();
            return;
        }
        if (fileCallBack == null) {
            // Download callback created once; its handlers drive dialogDownload and failDialog.
            fileCallBack = new FileCallback() {
                @Override
                public void downloadProgress(Progress progress) {
                    super.downloadProgress(progress);
                    dialogDownload.setContent("下载中,请稍后...");
                    LogUtil.e(tag, "progress=" + progress);
                    // fraction runs from 0 to 1, e.g. 0.375 becomes 37 after scaling and
                    // truncation to int.
                    dialogDownload.setProgress((int) (progress.fraction * 100));
                }

                @Override
                public void onError(Response<File> response) {
                    LogUtil.e("下载失败");
                    ToastUtil.shortshow(context, "下载失败");
                    dialogDownload.setContent("下载失败");
                    // Closes the progress dialog and shows the failure dialog so the user can
                    // retry or exit.
                    dialogDownload.dismiss();
                    failDialog.setContent("下载失败...");
                    failDialog.show();
                    super.onError(response);
                }

                @Override
                public void onSuccess(Response<File> response) {

                    File file = response.body();
                    // The downloaded file is kept only if its package name and signatures match
                    // the installed app; otherwise it is deleted and the same failure dialogs
                    // appear as for a network error.
                    if (!hasInstalledAppSignature(file)) {
                        LogUtil.e("下载失败");
                        if (file != null) {
                            file.delete();
                        }
                        dialogDownload.setContent("下载失败");
                        dialogDownload.dismiss();
                        failDialog.setContent("下载失败...");
                        failDialog.show();
                        return;
                    }
                    ToastUtil.shortshow(context, "下载成功");
                    dialogDownload.setContent("下载成功");
                    dialogDownload.dismiss();

                    Intent i = new Intent();
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(context, "com.zj.neibu.fileProvider", file);
                        i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);    //添加这一句表示对目标应用临时授权该Uri所代表的文件
                    } else {
                        uri = Uri.fromFile(file);
                    }
                    // NEW_TASK plus ACTION_VIEW with the APK MIME type hands the file to the
                    // system package installer.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setDataAndType(uri, "application/vnd.android.package-archive");
                    i.setAction(Intent.ACTION_VIEW);
                    i.addCategory(Intent.CATEGORY_DEFAULT);
                    startActivity(i);
                    // The process ends right after the installer is launched.
                    exitApp();
                }
            };
        }
        // The download starts only when external storage is mounted; otherwise only a toast is
        // shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String url = "http://203.0.113.10:8080/FTP/android/employee/优惠家顾问端.apk";
            PostRequest<File> postRequest = OkGo.<File>post(url)
                    .tag(this);
            postRequest.execute(fileCallBack);
        } else {
            ToastUtil.shortshow(context, "存储器异常");
        }
    }

    /**
     * 校验安装包与当前应用的包名和签名一致
     */
    private boolean hasInstalledAppSignature(File file) {
        // A null or missing file is rejected before the package manager is asked.
        if (file == null || !file.exists()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        // Reads the signatures stored in the APK without installing it; null info, no signatures
        // or another package name all reject it.
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !context.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            // Compared as sets, so order does not matter: installed {A} and archive {A} gives
            // true; archive {A, B} gives false.
            return new HashSet<Signature>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // If the installed package cannot be looked up, the archive is rejected.
            LogUtil.e("enter catch", e.getMessage());
            return false;
        }
    }

    /**
     * 退出应用
     */
    private void exitApp() {
        // Finishes the host activity and then ends the process, so nothing in this fragment runs
        // afterwards.
        getActivity().finish();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
