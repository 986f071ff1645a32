// Stand-in for the Tencent IM SDK (old com.tencent API; IM server): one element of a message;
// subclasses set their type.
package com.tencent;

public class TIMElem {

    protected TIMElemType type;

    public TIMElemType getType() {
        return type;
    }
}
