/*
 * Holds one code string, which setCode passes through notNull, inherited from Data, before storing
 * it.
 */
package com.lornerix.wealth.model.bean;

public class VerifyImgBean extends Data{
	
	private String code;
	
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = notNull(code);
	}

}
