/*
 * Serializable holder of three int counters, toConfirm, toPay and toSend, with plain getters and
 * setters. Each reads 0 until set, and toString prints all three.
 */
package com.app.cornerstore.entity;

import java.io.Serializable;

public class CountOrderEntity implements Serializable{
	private int toConfirm;
	private int toPay;	
	private int toSend;
	public int getToConfirm() {
		return toConfirm;
	}
	public int getToPay() {
		return toPay;
	}
	public int getToSend() {
		return toSend;
	}
	public void setToConfirm(int toConfirm) {
		this.toConfirm = toConfirm;
	}
	public void setToPay(int toPay) {
		this.toPay = toPay;
	}
	public void setToSend(int toSend) {
		this.toSend = toSend;
	}
	@Override
	public String toString() {
		return "CountOrderEntity [toConfirm=" + toConfirm + ", toPay=" + toPay
				+ ", toSend=" + toSend + "]";
	}
	
	
}
