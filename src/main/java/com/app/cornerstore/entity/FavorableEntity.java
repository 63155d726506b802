/*
 * Serializable pair of doubles, startPrice and rabate, with getters, setters and a toString. Both
 * read 0.0 until set, and nothing here relates one to the other.
 */
package com.app.cornerstore.entity;

import java.io.Serializable;

public class FavorableEntity implements Serializable{
	private double startPrice;
	private double rabate;
	public double getRabate() {
		return rabate;
	}
	public double getStartPrice() {
		return startPrice;
	}
	public void setRabate(double rabate) {
		this.rabate = rabate;
	}
	public void setStartPrice(double startPrice) {
		this.startPrice = startPrice;
	}
	@Override
	public String toString() {
		return "FavorableEntity [startPrice=" + startPrice + ", rabate="
				+ rabate + "]";
	}
	
	
}
