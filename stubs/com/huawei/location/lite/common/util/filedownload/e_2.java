/*
 * Stand-in for the Huawei location kit's (location lite SDK, Huawei's repository only) file
 * download check (R8 name e_2): asked before a download whether the file is to be fetched.
 */
package com.huawei.location.lite.common.util.filedownload;

public interface e_2 {
    boolean a(DownLoadFileBean downLoadFileBean);
}
