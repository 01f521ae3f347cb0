/*
 * Stand-in for the ad SDK (com.xm.ark): the signed-in user's account as the backend sends it.
 */
package com.xm.ark.base.common.account;

public class UserInfoBean {

    private UserCoin userCoin;

    public UserCoin getUserCoin() {
        return userCoin;
    }

    public void setUserCoin(UserCoin userCoin) {
        this.userCoin = userCoin;
    }

    /** The user's coin balance. */
    public static class UserCoin {

        private int coin;

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }
    }
}
