// Stand-in for the Tencent IM SDK (old com.tencent API; IM server): log level of the SDK. At
// DEBUG the stand-in reports what it does to the log listener.
package com.tencent;

public enum TIMLogLevel {
    DEBUG
}
