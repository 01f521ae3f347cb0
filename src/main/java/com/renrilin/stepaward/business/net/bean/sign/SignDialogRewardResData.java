package com.renrilin.stepaward.business.net.bean.sign;

/**
 * The server's reply to a sign-in reward; the page reads nothing from it but that it came.
 */
public class SignDialogRewardResData {
}
