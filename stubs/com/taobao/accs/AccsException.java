// Stand-in for the Alibaba ACCS channel error.
package com.taobao.accs;

public class AccsException extends Exception {
}
