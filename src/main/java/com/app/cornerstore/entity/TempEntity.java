/*
 * Scratch holder for one int and one double with getters and setters; its fields are
 * package-private and it is not Serializable.
 */
package com.app.cornerstore.entity;

public class TempEntity {
	int tempNumber;
	double tempDouble;
	public double getTempDouble() {
		return tempDouble;
	}
	public int getTempNumber() {
		return tempNumber;
	}
	public void setTempDouble(double tempDouble) {
		this.tempDouble = tempDouble;
	}
	public void setTempNumber(int tempNumber) {
		this.tempNumber = tempNumber;
	}
	
}
