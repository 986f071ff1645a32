// Stand-in for the Tencent IM SDK (old com.tencent API; IM server): kind of conversation (C2C is
// one user to one user).
package com.tencent;

public enum TIMConversationType {
    C2C
}
