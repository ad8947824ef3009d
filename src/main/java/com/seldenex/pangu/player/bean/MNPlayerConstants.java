package com.seldenex.pangu.player.bean;

/**
 * 播放器常量
 */
public class MNPlayerConstants {

    /** 播放器类型：DRARANO 为自带播放核心，TEXTURE 为系统 MediaPlayer + TextureView */
    public enum PlayerType {
        Player_DRARANO,
        Player_TEXTURE
    }
}
