/*
 * Shows the audit details of one merchant and lets staff approve or reject it. onCreate binds the
 * views and sets up four three-column image grids. init then reads the merchant id, name and
 * address from the intent and attaches one adapter per grid. initPopup builds the pass or fail
 * menu, and getData loads the grids from the server, so the adapters exist before any data
 * arrives. Tapping an image opens a full-screen preview of every image in that grid. Passing posts
 * the audit and closes on success. Failing hands the merchant id to TPReasonActivity and closes
 * this screen.
 */
package com.zj.neibu.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseActivity;
import com.zj.neibu.base.BaseRecyclerViewAdapter;
import com.zj.neibu.home.adapter.TPSHXQActivityAdapter;
import com.zj.neibu.home.beans.TPSHXQInfo;
import com.zj.neibu.imagepreview.ImagePreviewActivity;
import com.zj.neibu.manager.UserManager;
import com.zj.neibu.utils.LogUtil;
import com.zj.neibu.utils.ToastUtil;
import com.zj.neibu.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家审核详情
 */
public class TPSHXQDetailActivity extends BaseActivity {

  @BindView(R.id.titleBarView)
  TitleBarView titleBarView;
  @BindView(R.id.sjsh_family)
  TextView sjsh_family;
  @BindView(R.id.tv_sjsh_family)
  TextView tv_sjsh_family;
  @BindView(R.id.tv_sjsh_site)
  TextView tv_sjsh_site;

  @BindView(R.id.xrv_mt)
  XRecyclerView xrv_mt;
  @BindView(R.id.xrv_hj)
  XRecyclerView xrv_hj;
  @BindView(R.id.xrv_cp)
  XRecyclerView xrv_cp;
  @BindView(R.id.xrv_cd)
  XRecyclerView xrv_cd;

  /**
   * Each adapter is filled from its own array in the response: aver, envir, menu and menuprice
   * respectively.
   */
  TPSHXQActivityAdapter mtAdapter;
  TPSHXQActivityAdapter hjAdapter;
  TPSHXQActivityAdapter cpAdapter;
  TPSHXQActivityAdapter cdAdapter;

  AttachListPopupView popup;

  /**
   * Both callbacks are created on first use and then reused for later requests.
   */
  StringCallback callBack;
  StringCallback uploadCallBack;
  String sysid;//列表item传过来的商户id
  /**
   * The name and address are shown as they came from the intent, not from the server response.
   */
  String businessname;
  String businessadd;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sjshxq_detail);
    ButterKnife.bind(this);
    initSystemBar(R.color.yellow_9, false);
    // Each grid gets three columns here, before init attaches its adapter.
    initXRecyclerViewWithGrid(xrv_mt, 3);//将xrecyclerview设置为表格布局
    initXRecyclerViewWithGrid(xrv_hj, 3);
    initXRecyclerViewWithGrid(xrv_cp, 3);
    initXRecyclerViewWithGrid(xrv_cd, 3);
    // init must run before getData because the response handler writes into the adapters it
    // creates. initPopup must also come after view binding because it anchors the menu to the
    // title bar's right text.
    init();
    initPopup();
    getData();
  }

  public void init() {
    // The starting intent must carry extras, since getExtras returns null otherwise. Missing keys
    // fall back to an empty string.
    Bundle bundle = this.getIntent().getExtras();
    sysid = bundle.getString("sysid", "");
    businessname = bundle.getString("businessname", "");
    businessadd = bundle.getString("businessadd", "");

    titleBarView.setLeftListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    titleBarView.setBackgroundColor(getResources().getColor(R.color.yellow_9));
    titleBarView.setRightListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // popup is built by initPopup, which onCreate calls right after init, so it exists before
        // any tap can reach here.
        popup.show();
      }
    });

    mtAdapter = new TPSHXQActivityAdapter(this);
    hjAdapter = new TPSHXQActivityAdapter(this);
    cpAdapter = new TPSHXQActivityAdapter(this);
    cdAdapter = new TPSHXQActivityAdapter(this);

    xrv_mt.setAdapter(mtAdapter);
    xrv_hj.setAdapter(hjAdapter);
    xrv_cp.setAdapter(cpAdapter);
    xrv_cd.setAdapter(cdAdapter);

    xrv_mt.setPullRefreshEnabled(false);
    xrv_mt.setLoadingMoreEnabled(false);

    xrv_hj.setPullRefreshEnabled(false);
    xrv_hj.setLoadingMoreEnabled(false);

    xrv_cp.setPullRefreshEnabled(false);
    xrv_cp.setLoadingMoreEnabled(false);

    xrv_cd.setPullRefreshEnabled(false);
    xrv_cd.setLoadingMoreEnabled(false);

    mtAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // p is position minus one and the extra receives p + 1, so the preview gets the tapped
        // position unchanged; a tap at 2 sends 2.
        int p = position - 1;
        //浏览图片
        ArrayList<String> list = new ArrayList<>();
        // Every image in this grid goes into the list, so the preview can page through the whole
        // category starting at the tapped one.
        for (int i = 0; i < mtAdapter.getList().size(); i++) {
          // Each URL is the fixed server folder path followed by the item's img file name.
          String path = "http://203.0.113.10:8080/FTP/business/" + mtAdapter.getItem(i).getImg();
          list.add(path);
        }

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", list);
        bundle.putInt("position", p + 1);
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
      }
    });
    // This listener, and the two after it, repeat the same steps using their own adapter's items.
    hjAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        int p = position - 1;
        //浏览图片
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < hjAdapter.getList().size(); i++) {
          String path = "http://203.0.113.10:8080/FTP/business/" + hjAdapter.getItem(i).getImg();
          list.add(path);
        }

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", list);
        bundle.putInt("position", p + 1);
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
      }
    });
    cpAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        int p = position - 1;
        //浏览图片
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < cpAdapter.getList().size(); i++) {
          String path = "http://203.0.113.10:8080/FTP/business/" + cpAdapter.getItem(i).getImg();
          list.add(path);
        }

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", list);
        bundle.putInt("position", p + 1);
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
      }
    });
    cdAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        int p = position - 1;
        //浏览图片
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < cdAdapter.getList().size(); i++) {
          String path = "http://203.0.113.10:8080/FTP/business/" + cdAdapter.getItem(i).getImg();
          list.add(path);
        }

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", list);
        bundle.putInt("position", p + 1);
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
      }
    });
  }

  //根据id查item加载图片
  private void getData() {
    // The request sends sysid as bsid. The response carries a count plus four image arrays.
    if (callBack == null) {
      callBack = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          String json = response.body();
          LogUtil.e(tag, json);

          JSONObject obj = JSON.parseObject(json);
          // When onResult reports true, handling stops and nothing on screen changes.
          if (onResult(obj)) {
            return;
          }
          // The count goes into sjsh_family. The two text fields below are filled from the intent
          // extras.
          String count = obj.getString("count");
          sjsh_family.setText(count);
          tv_sjsh_site.setText(businessadd);
          tv_sjsh_family.setText(businessname);
          String aver = obj.getJSONArray("aver").toJSONString();
          // All four grids are cleared before refilling, so a repeated load replaces the old
          // images instead of appending to them.
          mtAdapter.clear();
          hjAdapter.clear();
          cpAdapter.clear();
          cdAdapter.clear();

          List<TPSHXQInfo> mtlist = JSON.parseArray(aver, TPSHXQInfo.class);
          mtAdapter.addDataList(mtlist);
          mtAdapter.notifyDataSetChanged();

          String envir = obj.getJSONArray("envir").toJSONString();
          List<TPSHXQInfo> hjlist = JSON.parseArray(envir, TPSHXQInfo.class);
          hjAdapter.addDataList(hjlist);
          hjAdapter.notifyDataSetChanged();

          String menu = obj.getJSONArray("menu").toJSONString();
          List<TPSHXQInfo> cplist = JSON.parseArray(menu, TPSHXQInfo.class);
          cpAdapter.addDataList(cplist);
          cpAdapter.notifyDataSetChanged();

          String menuPrice = obj.getJSONArray("menuprice").toJSONString();
          List<TPSHXQInfo> cdlist = JSON.parseArray(menuPrice, TPSHXQInfo.class);
          cdAdapter.addDataList(cdlist);
          cdAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);
          ToastUtil.shortshow(context, R.string.net_fail);
        }
      };
    }
    // tag(this) marks the request with this activity so it can be cancelled by that tag.
    OkGo.<String>post("http://203.0.113.10:8081/api/staff/bsAuditDetail?bsid=" + sysid)
            .tag(this)
            .execute(callBack);
  }

  //初始化popu审核通过或者不通过
  public void initPopup() {
    popup = new XPopup.Builder(context)
            .hasShadowBg(true)
            .atView(titleBarView.getTv_right())
            .asAttachList(new String[]{"审核通过", "审核不通过"},
                    null,
                    new OnSelectListener() {
                      @Override
                      public void onSelect(int position, String text) {
                        // Position 0 is the first menu entry and sends audit 0. Position 1 opens
                        // the reason screen with the same merchant id instead of calling the
                        // server.
                        switch (position) {
                          case 0://审核通过
                            uploadData(0);
                            break;
                          case 1://审核不通过
                            Bundle bundle = new Bundle();
                            bundle.putString("sysid", sysid);
                            Intent intent = new Intent(context, TPReasonActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            // This screen is closed, so the reason screen takes its place in the
                            // back stack.
                            finish();
                            break;
                        }
                      }
                    });
    // The colour applies to the menu entries.
    popup.setTextColor(getResources().getColor(R.color.blue_5));
  }

  //修改上传审核数据
  private void uploadData(int type) {
    if (uploadCallBack == null) {
      uploadCallBack = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          String json = response.body();
          JSONObject obj = JSON.parseObject(json);
          if (onResult(obj)) {
            return;
          }
          // The screen closes only after the server accepts the audit. On error a toast appears
          // and the screen stays open.
          ToastUtil.shortshow(context, "审核成功");
          finish();
        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);
          ToastUtil.shortshow(context, R.string.net_fail);
        }
      };
    }
    // The request carries the current user's id as emid, the merchant id as bsid, and the given
    // type as audit. Here type is only ever 0.
    OkGo.<String>post("http://203.0.113.10:8081/api/staff/audit?emid=" + UserManager.getInstance().getUserIdStr() + "&bsid=" + sysid + "&audit=" + type)
            .tag(this)
            .execute(uploadCallBack);
  }
}
