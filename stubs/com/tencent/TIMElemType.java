// Stand-in for the Tencent IM SDK (old com.tencent API; IM server): kind of a message element.
package com.tencent;

public enum TIMElemType {
    Text
}
