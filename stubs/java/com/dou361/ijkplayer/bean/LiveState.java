// Stand-in for the dou361 ijkplayer live-state event type (not a real implementation): the stand-in player never posts it.
package com.dou361.ijkplayer.bean;

public class LiveState {
}
