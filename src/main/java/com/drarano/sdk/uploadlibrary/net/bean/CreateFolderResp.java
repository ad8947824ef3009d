/*
 * Bean for the create-folder reply; Gson puts the JSON data string in data.
 */
package com.drarano.sdk.uploadlibrary.net.bean;

public class CreateFolderResp extends BaseResp {

    public String data;


}
