/*
 * Carries msg, textMsg and imgUrl strings; each setter passes its value through notNull, inherited
 * from Data, before storing it, and toString prints all three fields in single quotes.
 */
package com.lornerix.wealth.model.bean;

public class UpdateImageBean extends Data{
	
	private String msg;
	private String textMsg;
	private String imgUrl;
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = notNull(msg);
	}
	
	public String getTextMsg() {
		return textMsg;
	}
	public void setTextMsg(String textMsg) {
		this.textMsg = notNull(textMsg);
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = notNull(imgUrl);
	}
	@Override
	public String toString() {
		return "UpdateImageBean{" +
				"msg='" + msg + '\'' +
				", textMsg='" + textMsg + '\'' +
				", imgUrl='" + imgUrl + '\'' +
				'}';
	}
}
