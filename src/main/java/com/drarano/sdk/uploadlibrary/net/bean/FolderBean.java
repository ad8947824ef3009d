/*
 * One folder entry in a folder-list reply, with id and folder_name named as in the JSON.
 */
package com.drarano.sdk.uploadlibrary.net.bean;

import java.io.Serializable;

public class FolderBean implements Serializable {

    /**
     * id:文件夹id
     */

    public String id;

    /**
     * folder_name:文件夹的名字
     */

    public String folder_name;
}
