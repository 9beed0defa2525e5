/*
 * Holds two storage folder paths, both built from the external storage root when the class first
 * loads.
 */
package com.zj.neibu.config;

import android.os.Environment;

public class ConfigInfo {

    /** 下载的安装包所在目录,OkGo 的 FileCallback 下载到这里 */
    public static final String DOWNLOAD_PATH = Environment.getExternalStorageDirectory() + "/download/";

    /** 保存图片的目录 */
    public static final String PIC_PATH = Environment.getExternalStorageDirectory() + "/neibu/pic/";
}
