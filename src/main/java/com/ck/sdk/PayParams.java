/*
 * Mutable holder for one purchase: product id and name, price, an extension string and the order
 * id. CKSDKAdapter.onPaySuccess reports the order id as its success message, so the id must be set
 * before success is signalled.
 */
package com.ck.sdk;

public class PayParams {

	private String productId;
	private String productName;
	private int price;
	private String extension;
	private String orderID;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}
}
