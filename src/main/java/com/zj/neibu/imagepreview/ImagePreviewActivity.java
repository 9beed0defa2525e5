/*
 * Shows a full-screen, swipeable gallery of image URLs taken from the launching Intent, with a
 * "current/total" counter and a dialog for saving the shown image as a PNG. onCreate sets up the
 * window and then calls initView, initEvent, initDialog and mkdirs in that order. initView reads
 * the extras and builds the pager, initEvent wires the page and back listeners, initDialog builds
 * the dialog, and mkdirs prepares the save folder. A long-press on a page stores its image view in
 * pv and opens the dialog, and tapping a page or the back area closes the screen.
 */
package com.zj.neibu.imagepreview;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ImageUtils;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseActivity;
import com.zj.neibu.config.ConfigInfo;
import com.zj.neibu.utils.LogUtil;
import com.zj.neibu.utils.ToastUtil;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 预览图片
 */
public class ImagePreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private List<String> imgList;
    private RelativeLayout rl_back;
    private TextView tv_number; // 图片总数指示器
    private NoScrollViewPager vp;

    /**
     * One-based, as shown in the counter; the pager itself counts pages from zero.
     */
    private int position = 1; // 当前第几张
 private ImagePreviewPagerAdapter adapter;
/**
 * The image view last long-pressed; the dialog's save action renders whatever view this points to.
 */
private ImageView pv;
MaterialDialog dialog;
    /**
     * Handed to the adapter to choose whether Picasso may use its memory cache.
     */
    private boolean isChache=true;
    /**
     * The dialog callback matches the chosen entry by comparing it with these exact texts, so a
     * label changed here must also be changed there.
     */
    String[] dialogItems = {"保存", "取消"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全屏显示
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_iamge_preview);
        initView();
        initEvent();
        initDialog();
        mkdirs();
    }

    private void initView() {

        rl_back = findViewById(R.id.rl_back);
        tv_number = findViewById(R.id.tv_number);
        vp = findViewById(R.id.vp);
        vp.setNoScroll(false);// 是否可以拖动
        // 获得上一个页面传过来的参数
        imgList = getIntent().getExtras().getStringArrayList("list");
        // Treated as one-based: for position 3 of five images the counter reads "3/5" and the
        // pager opens at index 2.
        position = getIntent().getExtras().getInt("position", 0);
        isChache = getIntent().getExtras().getBoolean("isChache", true);
        tv_number.setText(position + "/" + imgList.size());
         adapter = new ImagePreviewPagerAdapter(this, imgList,isChache);
        adapter.setOnItemLongClickListener(new ImagePreviewPagerAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int postion) {
                pv = (ImageView) view;
                dialog.show();
            }
        });
        adapter.setOnItemClickListener(new ImagePreviewPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                finish();
            }
        });
        vp.setAdapter(adapter);
        // With a single image the pager is left at index 0.
        if (imgList.size() > 1) {
            vp.setCurrentItem(position - 1);
        }
    }

    private void initEvent() {
        vp.addOnPageChangeListener(this);
        rl_back.setOnClickListener(this);
    }

    private void initDialog(){
        dialog = new MaterialDialog.Builder(context).items(dialogItems).itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View view, int p, CharSequence text) {
                    LogUtil.e(tag, "d=p=" + p);
                    // p is the tapped row's index into dialogItems.
                    if (dialogItems[p].equals("取消")) {
                        dialog.dismiss();
                    }else if (dialogItems[p].equals("保存")) {
                        // Without both storage permissions it only shows a toast and returns,
                        // leaving the dialog open.
                        if(!EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)){
                            ToastUtil.shortshow(context,"权限不足,请授予读写权限");
                            return;
                        }
                        // The name is the current time in milliseconds plus ".png", so each save
                        // writes a new file inside PIC_PATH.
                        String path= ConfigInfo.PIC_PATH+System.currentTimeMillis()+".png";
                        if(ImageUtils.save(ImageUtils.view2Bitmap(pv), path, Bitmap.CompressFormat.PNG)) {
                            ToastUtil.shortshow(context, "保存成功,路径:" + ConfigInfo.PIC_PATH);
                        }else{
                            ToastUtil.shortshow(context, "保存失败");
                        }
                        dialog.dismiss();
                    }
                }
            }).build();
    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // 当图片选中时，更新一次图片数量指示器，注意：position是从0开始的
        tv_number.setText(position + 1 + "/" + imgList.size());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
    /**
     * Creates PIC_PATH with any missing parent folders; an existing folder is left as it is.
     */
    public void mkdirs() {
        File file = new File(ConfigInfo.PIC_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
    }
}
