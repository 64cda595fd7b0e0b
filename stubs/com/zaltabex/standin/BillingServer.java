// Stand-in for the maker's billing service, which cannot be had here: every order stays unpaid.
package com.zaltabex.standin;

/**
 * Stand-in for the maker's billing service, which cannot be had here: no payment can be made, so
 * every order answers unpaid.
 */
public final class BillingServer {
    private BillingServer() {
    }

    /**
     * Returns true only when the order was paid.
     */
    public static boolean pay(String goodsName, String price) {
        return false;
    }
}
