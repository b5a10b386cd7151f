// Stand-in for the Tencent COS set-object-ACL request; objects in the stand-in store are always readable.
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlRequest;

public class PutObjectACLRequest extends CosXmlRequest {
    public PutObjectACLRequest(String bucket, String key) {
    }

    public void setXCOSACL(String acl) {
    }
}
