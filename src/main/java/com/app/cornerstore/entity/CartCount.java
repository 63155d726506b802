/*
 * Mutable holder for a single int count: the constructor sets the starting value and setNum
 * replaces it.
 */
package com.app.cornerstore.entity;

/**
 * In-cart count of one goods row, kept by position next to the goods list.
 */
public class CartCount {
	private int num;

	public CartCount(int num) {
		this.num = num;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}
}
