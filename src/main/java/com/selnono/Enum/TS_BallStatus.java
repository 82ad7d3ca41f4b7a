package com.selnono.Enum;

/**   * the status about Ball
  *
*/
public enum TS_BallStatus {
    //未发球
    NoServe,
    //发球
    Serveing,
    //移向A
    MoveA,
    //移向B
    MoveB,
    //结束
    Over,

}
