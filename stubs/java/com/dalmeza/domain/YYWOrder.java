// Stand-in for the DalmeZa channel SDK (sign-in and billing, not rebuilt here): the order handed to billing; money is in hundredths of a yuan.
package com.dalmeza.domain;

public class YYWOrder {
	public String orderId;
	public String goods;
	public long money;
	public String ext;
	public String goods_id;

	public YYWOrder(String orderId, String goods, long money, String ext) {
		this.orderId = orderId;
		this.goods = goods;
		this.money = money;
		this.ext = ext;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	@Override
	public String toString() {
		return "orderId=" + orderId + " goods=" + goods + " money=" + money + " goods_id=" + goods_id + " ext=" + ext;
	}
}
