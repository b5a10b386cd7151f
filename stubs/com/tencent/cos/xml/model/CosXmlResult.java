// Stand-in for the Tencent COS result base class.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;
}
