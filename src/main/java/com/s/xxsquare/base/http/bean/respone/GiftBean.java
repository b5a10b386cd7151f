/*
 * Holds a coin amount and a list of gift entries parsed from a response; each entry carries its
 * own id, name, icon address and coin price.
 */
package com.s.xxsquare.base.http.bean.respone;

import java.util.List;

public class GiftBean {

  private int coinNum;
  private List<GiftDto> giftList;

  public int getCoinNum() {
    return coinNum;
  }

  public List<GiftDto> getGiftList() {
    return giftList;
  }

  public void setCoinNum(int coinNum) {
    this.coinNum = coinNum;
  }

  public void setGiftList(
      List<GiftDto> giftList) {
    this.giftList = giftList;
  }

  /**
   * Declared as an inner class, so creating one in Java code needs an enclosing GiftBean instance,
   * as in giftBean.new GiftDto().
   */
  public class GiftDto{

    private int id;
    private String productName;
    private String iconUrl;
    private int coinNum;

    public int getCoinNum() {
      return coinNum;
    }

    public String getIconUrl() {
      return iconUrl;
    }

    public int getId() {
      return id;
    }

    public String getProductName() {
      return productName;
    }

    public void setCoinNum(int coinNum) {
      this.coinNum = coinNum;
    }

    public void setIconUrl(String iconUrl) {
      this.iconUrl = iconUrl;
    }

    public void setId(int id) {
      this.id = id;
    }

    public void setProductName(String productName) {
      this.productName = productName;
    }

  }
}
