/*
 * Holds a goods id and a cart id as strings, along with the ShopCartAdapter passed in at
 * construction. ShopCartAdapter.allSelect builds one per cart row, and toString prints both ids.
 */
package com.app.cornerstore.adapter;

/**
 * 购物车数据实体
 * 
 */
public class CartItemId {
	private String goodsId;
	private String cartId;
	final ShopCartAdapter owner;
	
	/**
	 * Only the owner is set here; both ids stay null until their setters are called.
	 */
	public CartItemId(ShopCartAdapter shopCartAdapter){
		owner = shopCartAdapter;
	}

	public String getCartId() {
		return cartId;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setCartId(String cartId) {
		this.cartId = cartId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	@Override
	public String toString() {
		return "GoodsId [goodsId=" + goodsId + ", cartId=" + cartId + "]";
	}
	

}
