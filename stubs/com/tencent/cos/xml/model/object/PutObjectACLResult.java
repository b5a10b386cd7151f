// Stand-in for the Tencent COS set-object-ACL result.
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlResult;

public class PutObjectACLResult extends CosXmlResult {
}
