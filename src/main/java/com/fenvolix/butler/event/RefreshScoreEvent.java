package com.fenvolix.butler.event;

//刷新积分
public class RefreshScoreEvent {
}
