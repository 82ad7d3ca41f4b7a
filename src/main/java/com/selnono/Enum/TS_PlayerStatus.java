package com.selnono.Enum;

/**
         * Player动作状态
  */

public enum TS_PlayerStatus {
    /**胜利*/
    Win,
    /**失败*/
    Lose,
    /**站立*/
    Stand,
    /**发球*/
    Serve,
    /**移动*/
    Move,
    /**移动在左侧*/
    MoveLeft,
    /**移动在右侧*/
    MoveRight,
    /**挑球*/
    HitLeft,
    /**杀球*/
    HitRight,
    /**跳起扣杀*/
    JumpLeft,
    /**站立挑球*/
    JumpRight,
}
