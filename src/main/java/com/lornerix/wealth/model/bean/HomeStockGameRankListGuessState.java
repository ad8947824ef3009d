package com.lornerix.wealth.model.bean;

/**
 * The reply of a guess in a stock game.
 */
public class HomeStockGameRankListGuessState {
    private String type;
    private String userId;

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }
}
