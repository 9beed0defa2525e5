/*
 * Keeps the logged-in user's profile in one shared instance and mirrors most fields to the private
 * SharedPreferences file "UserAllInfo". init opens that file and has to run before loadData, clear
 * or any setter, since they all use sp, while getInstance alone does not open it. loadData copies
 * stored values into memory only when the login flag is stored as true. Each setter normalizes its
 * input, writes it with a synchronous commit and then updates the field, and clear resets both
 * memory and storage. Getters read only the in-memory fields.
 */
package com.zj.neibu.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.zj.neibu.utils.StringUtil;

/**
 * 用户信息
 */
public class UserManager {

	/**
	 * The single shared instance, created lazily by getInstance or init.
	 */
	private static UserManager user;

	/**
	 * Static and assigned only in init; it is null until init runs, so any method using it would
	 * throw NullPointerException before that.
	 */
	private static SharedPreferences sp;// 用于记录用户信息
	
	/** 是否已经登陆 */
	private boolean isLogin;
	/** 头像URL */
	private String avatarUrl;
	/** 用户token */
	private String token;
	/** 用户ID */
	private int userId;
	/** 用户ID字符串 */
	private String userIdStr;
	/**用户归属站点id*/
	private int siteId;
	/** 用户昵称 */
	private String nickName;
	/** 用户密码 */
	private String password;
	/** 用户类型 */
	private String userType;
	/** 用户名 */
	private String loginName;
	/** 用户登录手机号 */
	private String tel;
	/** 用户性别，默认"0" */
	private String gender;
	/** 用户注册时间 */
	private String registerTime;
	/**用户权限部门id*/
	private String officeId;

	/**
	 * The second null check inside the lock stops two threads that both saw null from each
	 * creating an instance.
	 */
	public static UserManager getInstance() {
		if (user == null) {
			synchronized (UserManager.class) {
				if (user == null) {
					user = new UserManager();
				}
			}
		}
		return user;
	}

	private UserManager() {
	}

	/**
	 * Calling init again reopens the preferences file but keeps the existing instance.
	 */
	public static void init(Context context) {
		sp = context.getSharedPreferences("UserAllInfo", Context.MODE_PRIVATE);
		if (user == null) {
			synchronized (UserManager.class) {
				if (user == null) {
					user = new UserManager();
				}
			}
		}
	}
	/**读取数据*/
	public void loadData() {
		isLogin = sp.getBoolean("isLogin", false);
		// When not logged in, the fields keep their current values, which on a fresh instance are
		// null for strings and 0 for ints.
		if (!isLogin)
			return;
		token = sp.getString("token", "");
		// The default is the four-letter text "null", not a Java null; clear and setAvatarUrl use
		// the same text.
		avatarUrl = sp.getString("avatarUrl", "null");
		userId = sp.getInt("userId", 0);
		siteId=sp.getInt("siteId",0);
		nickName = sp.getString("nickName", "");
		userIdStr=sp.getString("userIdStr", "");
		officeId=sp.getString("officeId","");
		// setPassword never writes this key, so after a restart this yields the empty default.
		password=sp.getString("password","");
		userType=sp.getString("userType","");
		loginName=sp.getString("loginName","");
		tel=sp.getString("tel","");
		gender=sp.getString("gender", "0");
		registerTime=sp.getString("registerTime","");
	}

	/**清空数据*/
	public void clear() {
		// These resets match the defaults loadData falls back to, so memory after logout looks
		// like a fresh load with nothing stored.
		isLogin=false;
		token ="";
		avatarUrl = "null";
		userId = 0;
		userIdStr="";
		officeId="";
		siteId=0;
		nickName = "";
		password="";
		userType="";
		loginName="";
		tel="";
		gender="0";
		registerTime="";
		SharedPreferences.Editor edit = sp.edit();
		// Several keys removed here have no field in this class; removing a key that is absent has
		// no effect.
		edit.remove("isLogin");
		edit.remove("userId");
		edit.remove("userIdStr");
		edit.remove("officeId");// 用户权限部门id
		edit.remove("siteId");
		edit.remove("token");
		edit.remove("avatarUrl");
		edit.remove("detailAddress");
		edit.remove("nickName");
		edit.remove("password");
		edit.remove("userType");
		edit.remove("loginName");
		edit.remove("tel");
		edit.remove("districtId");
		edit.remove("gender");
		edit.remove("isVisitor");
		edit.remove("motto");
		edit.remove("realName");
		edit.remove("registerTime");
		// commit writes synchronously and returns only when the write has finished.
		edit.commit();
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		// Input that StringUtil.isEmpty reports as empty is stored as "", and the same normalizing
		// pattern is used by the string setters below.
		token=StringUtil.isEmpty(token)?"":token;
		// Storage is written before the field is assigned; every setter here follows this order.
		sp.edit().putString("token", token).commit();
		this.token = token;
	}
	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		avatarUrl=StringUtil.isEmpty(avatarUrl)?"null":avatarUrl;
		sp.edit().putString("avatarUrl", avatarUrl).commit();
		this.avatarUrl = avatarUrl;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		sp.edit().putInt("userId", userId).commit();
		this.userId = userId;
	}
	public int getSiteId() {
		return siteId;
	}

	public void setSiteId(int siteId) {
		sp.edit().putInt("siteId", siteId).commit();
		this.siteId = siteId;
	}
	public String getNickname() {
		return nickName;
	}

	public void setNickname(String nickName) {
		nickName=StringUtil.isEmpty(nickName)?"":nickName;
		sp.edit().putString("nickName", nickName).commit();
		this.nickName = nickName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		password=StringUtil.isEmpty(password)?"":password;
		// Removing the key, rather than writing it, also deletes any password stored earlier.
		sp.edit().remove("password").commit();// 密码只留在内存,不写入本地
		this.password = password;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		userType=StringUtil.isEmpty(userType)?"":userType;
		sp.edit().putString("userType", userType).commit();
		this.userType = userType;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		loginName=StringUtil.isEmpty(loginName)?"":loginName;
		sp.edit().putString("loginName", loginName).commit();
		this.loginName = loginName;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		tel=StringUtil.isEmpty(tel)?"":tel;
		sp.edit().putString("tel", tel).commit();
		this.tel = tel;
	}
	public boolean isLogin() {
		return isLogin;
	}

	/**
	 * A saved profile is read back by loadData only while this flag is stored as true.
	 */
	public void setLogin(boolean isLogin) {
		sp.edit().putBoolean("isLogin", isLogin).commit();
		this.isLogin = isLogin;
	}
	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		// An empty gender becomes "0", the same default that loadData and clear use.
		gender=StringUtil.isEmpty(gender)?"0":gender;
		sp.edit().putString("gender", gender).commit();
		this.gender = gender;
	}
	public String getRegisterTime() {
		return registerTime;
	}

	public void setRegisterTime(String registerTime) {
		registerTime=StringUtil.isEmpty(registerTime)?"":registerTime;
		sp.edit().putString("registerTime", registerTime).commit();
		this.registerTime = registerTime;
	}
	public String getOfficeId() {
		return officeId;
	}

	public void setOfficeId(String officeId) {
		officeId=StringUtil.isEmpty(officeId)?"":officeId;
		sp.edit().putString("officeId", officeId).commit();
		this.officeId = officeId;
	}
	public String getUserIdStr() {
		return userIdStr;
	}

	public void setUserIdStr(String userIdStr) {
		userIdStr=StringUtil.isEmpty(userIdStr)?"":userIdStr;
		sp.edit().putString("userIdStr", userIdStr).commit();
		this.userIdStr = userIdStr;
	}
}
