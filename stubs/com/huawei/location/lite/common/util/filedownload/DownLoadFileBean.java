/*
 * Stand-in for the Huawei location kit's description of a file the server offers for download
 * (location lite SDK, Huawei's repository only): its access info carries the server's version.
 */
package com.huawei.location.lite.common.util.filedownload;

public class DownLoadFileBean {
    private FileAccessInfo fileAccessInfo;

    public FileAccessInfo getFileAccessInfo() {
        return fileAccessInfo;
    }

    public void setFileAccessInfo(FileAccessInfo fileAccessInfo) {
        this.fileAccessInfo = fileAccessInfo;
    }

    public static class FileAccessInfo {
        private String version;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
