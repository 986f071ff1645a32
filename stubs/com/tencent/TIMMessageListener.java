// Stand-in for the Tencent IM SDK (old com.tencent API; IM server): receives new incoming
// messages. Returning true stops the later listeners from getting the same messages.
package com.tencent;

import java.util.List;

public interface TIMMessageListener {

    boolean onNewMessages(List<TIMMessage> msgs);
}
