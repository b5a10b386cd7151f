/*
 * One dictionary group decoded by Gson: the group's metadata plus its entries. ConfigBean.initData
 * reads typeCode to decide which slot the group goes into.
 */
package com.s.xxsquare.base.http.bean.respone;

import java.util.List;

public class ConfigItem {

     /**
      * description :
      * dicType : 0
      * id : 0
      * list : [{"dataId":0,"dataLabel":"","dataValue":"","typeCode":""}]
      * typeCode :
      * typeName :
      */

     private String description;
     private int dicType;
     private long id;
     /**
      * Entries of this group; null when the response omits the key, and kept in server order.
      */
     private List<ConfigDataBean> list;
     /**
      * Compared with case-sensitive equals in ConfigBean.initData, so only the exact lowercase
      * codes checked there are recognised.
      */
     private String typeCode;
     private String typeName;

     public String getDescription() {
          return description;
     }

     public int getDicType() {
          return dicType;
     }

     public long getId() {
          return id;
     }

     public List<ConfigDataBean> getList() {
          return list;
     }

     public String getTypeCode() {
          return typeCode;
     }

     public String getTypeName() {
          return typeName;
     }

     public void setDescription(String description) {
          this.description = description;
     }

     public void setDicType(int dicType) {
          this.dicType = dicType;
     }

     public void setId(long id) {
          this.id = id;
     }

     public void setList(List<ConfigDataBean> list) {
          this.list = list;
     }

     public void setTypeCode(String typeCode) {
          this.typeCode = typeCode;
     }

     public void setTypeName(String typeName) {
          this.typeName = typeName;
     }
}
