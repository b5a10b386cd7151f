// Stand-in for the Tencent COS server-side error.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
}
