/*
 * Holds msg, textMsg, imgUrl, trueName and cardNumber strings, with toString listing all five.
 * Four of the setters pass their value through notNull, inherited from Data, before storing it.
 */
package com.lornerix.wealth.model.bean;

public class UpdateImgIDBean extends Data{
	
	private String msg;
	private String textMsg;
	private String imgUrl;
	private String trueName;
	private String cardNumber;
	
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
	/**
	 * Here notNull runs on read rather than on write, so toString prints the raw stored trueName
	 * while this getter returns it after notNull.
	 */
	public String getTrueName() {
		return notNull(trueName);
	}
	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}
	public String getCardNumber() {
		return cardNumber;
	}
	public void setCardNumber(String cardNumber) {
		this.cardNumber = notNull(cardNumber);
	}
	@Override
	public String toString() {
		return "UpdateImgIDBean{" +
				"msg='" + msg + '\'' +
				", textMsg='" + textMsg + '\'' +
				", imgUrl='" + imgUrl + '\'' +
				", trueName='" + trueName + '\'' +
				", cardNumber='" + cardNumber + '\'' +
				'}';
	}
}
