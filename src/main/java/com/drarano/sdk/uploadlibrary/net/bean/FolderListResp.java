/*
 * Folder-list reply; Gson fills data with one FolderBean per JSON array element.
 */
package com.drarano.sdk.uploadlibrary.net.bean;

import java.util.List;

public class FolderListResp extends BaseResp {

    public List<FolderBean> data;
}
