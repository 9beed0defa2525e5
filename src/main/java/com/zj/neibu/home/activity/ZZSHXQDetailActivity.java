/*
 * Shows one business's qualification-review record and lets the reviewer pass or reject it.
 * onCreate binds views, reads the sysid extra in init, sets up a three-column list and the
 * title-bar popup, then getData posts a detail request. Its callback fills the text fields, loads
 * five document images and fills the adapter from the img3 array. Tapping a document image opens
 * ImagePreviewActivity with the shared list of five URLs, while tapping a grid item builds a fresh
 * URL list from the adapter. The first popup entry posts an audit value of 0 and closes on
 * success; the second hands sysid to ZZReasonActivity and finishes this screen.
 */
package com.zj.neibu.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.zj.neibu.R;
import com.zj.neibu.base.BaseActivity;
import com.zj.neibu.base.BaseRecyclerViewAdapter;
import com.zj.neibu.home.adapter.ZZSHXQDetailAdapter;
import com.zj.neibu.home.beans.ZZSHXQDetailInfo;
import com.zj.neibu.imagepreview.ImagePreviewActivity;
import com.zj.neibu.manager.UserManager;
import com.zj.neibu.picasso.PicassoUtil;
import com.zj.neibu.utils.ToastUtil;
import com.zj.neibu.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class ZZSHXQDetailActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_sp_mc)
    TextView tv_sp_mc;
    @BindView(R.id.tv_zzshxq_name)
    TextView tv_zzshxq_name;
    @BindView(R.id.tv_zzshxq_sex)
    TextView tv_zzshxq_sex;
    @BindView(R.id.tv_zzshxq_sfzh)
    TextView tv_zzshxq_sfzh;
    /**
     * Bound to the tv_zzshxq_dz view; getData writes the nativePlace value here.
     */
    @BindView(R.id.tv_zzshxq_dz)
    TextView tv_zzshxq_dze;
    @BindView(R.id.zmsfz)
    ImageView zmsfz;
    @BindView(R.id.fmsfz)
    ImageView fmsfz;
    @BindView(R.id.yyzz)
    ImageView yyzz;
    @BindView(R.id.aqzs)
    ImageView aqzs;
    @BindView(R.id.iv_ws)
    ImageView iv_ws;
    @BindView(R.id.xrv)
    XRecyclerView xrv;

    ZZSHXQDetailAdapter adapter;

    /**
     * Read from the Intent extras, then sent as busid in the detail request and as bsid in the
     * audit, and passed on to ZZReasonActivity.
     */
    String sysid;
    String idCardFrontImg, idCardReverseImg, businessLicenseImg, securityCertificateImg, sanitationImg;
    /**
     * getData fills this in the order of the idCardFrontImg, idCardReverseImg, businessLicenseImg,
     * securityCertificateImg and sanitationImg keys, after clearing it so a repeated response does
     * not append. It stays empty until the first response arrives.
     */
    ArrayList<String> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: ButterKnife.bind must run before init, which uses titleBarView and xrv.
        // The popup is built before getData, and getData runs last so the adapter is attached
        // before results arrive.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zzshxq_detail);
        ButterKnife.bind(this);
        initSystemBar(R.color.yellow_9, false);
        init();
        initXRecyclerViewWithGrid(xrv, 3);
        initPopup();
        getData();
    }

    public void init() {
        Bundle bundle = getIntent().getExtras();
        // The caller must supply extras carrying sysid; with no extras bundle is null and
        // getString throws a NullPointerException.
        sysid = bundle.getString("sysid");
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
                // popup is created by initPopup, which onCreate calls right after init, so it
                // exists before any tap can reach this listener.
                popup.show();
            }
        });
        adapter = new ZZSHXQDetailAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The decrement here and the pre-increment below cancel out, so the preview
                // receives the position exactly as the adapter reported it.
                position--;
                ArrayList<String> imagelist = new ArrayList<>();
                // Rebuilds the whole URL list on every tap by prefixing each item's getImg1 value
                // with the server's business file path, so the preview can page through all grid
                // images.
                for (int i = 0; i < adapter.getList().size(); i++) {
                    String s = "http://203.0.113.10:8080/FTP/business/" + adapter.getItem(i).getImg1();
                    imagelist.add(s);
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", imagelist);
                bundle.putInt("position", ++position);
                Intent intent = new Intent(context, ImagePreviewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        xrv.setAdapter(adapter);
        // Paging and pull-to-refresh are off, because getData loads the list once.
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
    }

    @OnClick({R.id.zmsfz, R.id.fmsfz, R.id.yyzz, R.id.aqzs, R.id.iv_ws})
    public void onClick(View view) {
        // Each document image maps to a fixed index from 1 to 5, which imagePreview sends along
        // with the shared list.
        switch (view.getId()) {
            case R.id.zmsfz:
                imagePreview(1);
                break;
            case R.id.fmsfz:
                imagePreview(2);
                break;
            case R.id.yyzz:
                imagePreview(3);
                break;
            case R.id.aqzs:
                imagePreview(4);
                break;
            case R.id.iv_ws:
                imagePreview(5);
                break;
        }
    }

    /**
     * Passes the whole shared list rather than one URL. Because list is a field, it holds whatever
     * the last detail response put there.
     */
    public void imagePreview(int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", list);
        bundle.putInt("position", position);
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Built once and reused, since getData only creates it when null.
     */
    StringCallback callBack;

    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSONObject.parseObject(response.body());
                    // When onResult returns true, the response counts as handled and nothing on
                    // screen changes.
                    if (onResult(json)) {
                        return;
                    }
                    JSONObject jsonObject = json.getJSONObject("business");
                    String businessname = jsonObject.getString("businessname");
                    String realname = jsonObject.getString("realname");
                    // getIntValue gives 0 for a missing key, so an absent sex shows the first
                    // label in the branch below.
                    Integer sex = jsonObject.getIntValue("sex");
                    String nativePlace = jsonObject.getString("nativePlace");
                    String idCard = jsonObject.getString("idCard");

                    // Each URL is the server's business file path plus the key's value. A missing
                    // key appends the text null, because Java string concatenation turns a null
                    // into "null".
                    idCardFrontImg = "http://203.0.113.10:8080/FTP/business/" + jsonObject.getString("idCardFrontImg");
                    idCardReverseImg = "http://203.0.113.10:8080/FTP/business/" + jsonObject.getString("idCardReverseImg");
                    businessLicenseImg = "http://203.0.113.10:8080/FTP/business/" + jsonObject.getString("businessLicenseImg");
                    securityCertificateImg = "http://203.0.113.10:8080/FTP/business/" + jsonObject.getString("securityCertificateImg");
                    sanitationImg = "http://203.0.113.10:8080/FTP/business/" + jsonObject.getString("sanitationImg");

                    list.clear();
                    list.add(idCardFrontImg);
                    list.add(idCardReverseImg);
                    list.add(businessLicenseImg);
                    list.add(securityCertificateImg);
                    list.add(sanitationImg);

                    tv_sp_mc.setText(businessname);
                    tv_zzshxq_name.setText(realname);
                    if (sex == 0) {
                        tv_zzshxq_sex.setText("男");
                    } else {
                        tv_zzshxq_sex.setText("女");
                    }
                    tv_zzshxq_sfzh.setText(idCard);
                    tv_zzshxq_dze.setText(nativePlace);
                    // All five loads skip Picasso's memory cache for both read and write, so every
                    // visit refetches. They are tagged with the callback object, since this refers
                    // to the anonymous class here. Only the first image keeps its natural size;
                    // the rest are resized to 500 by 500.
                    Picasso.get().load(idCardFrontImg).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).tag(this).placeholder(PicassoUtil.placeholder).error(PicassoUtil.error).into(zmsfz);
                    Picasso.get().load(idCardReverseImg).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).tag(this).placeholder(PicassoUtil.placeholder).error(PicassoUtil.error).resize(500, 500).into(fmsfz);
                    Picasso.get().load(businessLicenseImg).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).tag(this).placeholder(PicassoUtil.placeholder).error(PicassoUtil.error).resize(500, 500).into(yyzz);
                    Picasso.get().load(securityCertificateImg).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).tag(this).placeholder(PicassoUtil.error).error(PicassoUtil.error).resize(500, 500).into(aqzs);
                    Picasso.get().load(sanitationImg).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).tag(this).resize(500, 500).into(iv_ws);
                    // The response must carry an img3 array, which is re-serialised and parsed
                    // into ZZSHXQDetailInfo items.
                    String img3Json = json.getJSONArray("img3").toJSONString();
                    // The adapter is cleared first so a repeated response replaces the items
                    // instead of adding to them.
                    adapter.clear();
                    List<ZZSHXQDetailInfo> infos = JSON.parseArray(img3Json, ZZSHXQDetailInfo.class);
                    adapter.addDataList(infos);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // sysid is appended to the URL as given, without encoding, and the request is tagged with
        // the activity.
        OkGo.<String>post("http://203.0.113.10:8081/api/staff/aptiDetail?busid=" + sysid)
                .tag(this)
                .execute(callBack);
    }

    AttachListPopupView popup;

    public void initPopup() {
        // The order of the two entries defines the positions handled below: position 0 audits
        // directly and position 1 opens the reason screen. The popup is anchored to the title
        // bar's right text view.
        popup = new XPopup.Builder(context).hasShadowBg(true).atView(titleBarView.getTv_right()).asAttachList(new String[]{"审核通过", "审核不通过"}, null,
                new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        switch (position) {
                            case 0:
                                uploadData(0);
                                break;
                            case 1:
                                Bundle bundle = new Bundle();
                                bundle.putString("sysid", sysid);
                                Intent intent = new Intent(context, ZZReasonActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                // Finishing here means the user does not come back to this screen
                                // after the reason screen.
                                finish();
                                break;
                            default:
                                break;
                        }
                    }
                });
        popup.setTextColor(getResources().getColor(R.color.blue_5));
    }

    StringCallback uploadCallBack;

    /**
     * i is sent as the audit value, and the popup only ever passes 0. The callback is built once
     * and reused.
     */
    private void uploadData(int i) {
        if (uploadCallBack == null) {
            uploadCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSONObject.parseObject(response.body());
                    if (onResult(json)) {
                        return;
                    }
                    // The screen closes only on success; after an onResult rejection or a network
                    // error it stays open, so the audit can be retried.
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
        // Sends the current user's id as emid, sysid as bsid and i as audit, all as query
        // parameters on a POST.
        OkGo.<String>post("http://203.0.113.10:8081/api/staff/aptiAudit?emid=" + UserManager.getInstance().getUserIdStr() + "&bsid=" + sysid + "&audit=" + i)
                .tag(this)
                .execute(uploadCallBack);
    }
}
