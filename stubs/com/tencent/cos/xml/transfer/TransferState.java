// Stand-in for the Tencent COS transfer states.
package com.tencent.cos.xml.transfer;

public enum TransferState {
    COMPLETED,
    FAILED
}
