// Stand-in for the Tencent LiteAV SDK (video on demand playback): the settings of a TXVodPlayer.
// The stand-in player fetches and decodes nothing; there is nothing to set.
package com.tencent.rtmp;

public class TXVodPlayConfig {
}
