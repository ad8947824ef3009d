/*
 * Wraps a single isPush flag, set by the constructor and changeable through setPush.
 */
package com.lornerix.wealth.model.bean;

public class UpdatePersonGoldEvent {

	public UpdatePersonGoldEvent(boolean isPush) {
		this.isPush = isPush;
	}
	public boolean isPush() {
		return isPush;
	}

	public void setPush(boolean push) {
		isPush = push;
	}

	private boolean isPush;
}
