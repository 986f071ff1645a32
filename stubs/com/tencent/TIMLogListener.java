// Stand-in for the Tencent IM SDK (old com.tencent API; IM server): receives the SDK's log lines.
package com.tencent;

public interface TIMLogListener {

    void log(int level, String tag, String msg);
}
